/*
 * Lets Dagger create GetIsPreFillAssessmentInfoUseCase objects, each built on the SettingsRepo the
 * stored provider yields when asked.
 */
package io.tordetec.imitowound.data.usecase.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.repo.SettingsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsPreFillAssessmentInfoUseCase_Factory implements Factory<GetIsPreFillAssessmentInfoUseCase> {
  // Named repoProvider, but it supplies the same SettingsRepo type as the other settings
  // factories.
  private final Provider<SettingsRepo> repoProvider;

  public GetIsPreFillAssessmentInfoUseCase_Factory(Provider<SettingsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  // Resolves and then constructs; no instance is cached between calls.
  @Override
  public GetIsPreFillAssessmentInfoUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetIsPreFillAssessmentInfoUseCase_Factory create(
      Provider<SettingsRepo> repoProvider) {
    return new GetIsPreFillAssessmentInfoUseCase_Factory(repoProvider);
  }

  // Builds from a ready SettingsRepo without a provider.
  public static GetIsPreFillAssessmentInfoUseCase newInstance(SettingsRepo repo) {
    return new GetIsPreFillAssessmentInfoUseCase(repo);
  }
}
