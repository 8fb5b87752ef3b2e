/*
 * Builds SaveIsPreFillAssessmentInfoUseCase objects for Dagger from the SettingsRepo its provider
 * returns, the same way the reading counterpart GetIsPreFillAssessmentInfoUseCase is assembled.
 */
package io.tordetec.imitowound.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveIsPreFillAssessmentInfoUseCase_Factory implements Factory<SaveIsPreFillAssessmentInfoUseCase> {
  private final Provider<SettingsRepo> repoProvider;

  public SaveIsPreFillAssessmentInfoUseCase_Factory(Provider<SettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  // Gives a fresh use case per call, asking the provider each time rather than once at
  // construction.
  @Override
  public SaveIsPreFillAssessmentInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static SaveIsPreFillAssessmentInfoUseCase_Factory create(
      Provider<SettingsRepo> repoProvider) {
    return new SaveIsPreFillAssessmentInfoUseCase_Factory(repoProvider);
  }

  // Builds directly from an existing SettingsRepo.
  public static SaveIsPreFillAssessmentInfoUseCase newInstance(SettingsRepo repo) {
    return new SaveIsPreFillAssessmentInfoUseCase(repo);
  }
}
