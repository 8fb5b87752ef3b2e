/*
 * Dagger factory for SetAssessmentPhotoPathUseCase, depending only on an AssessmentsRepo. The
 * provider given to create is stored. Each get() fetches a repo and passes it to newInstance,
 * which constructs the use case.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetAssessmentPhotoPathUseCase_Factory implements Factory<SetAssessmentPhotoPathUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SetAssessmentPhotoPathUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SetAssessmentPhotoPathUseCase get() {
    // A repo is requested and a separate use case is built on every call.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SetAssessmentPhotoPathUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SetAssessmentPhotoPathUseCase_Factory(assessmentsRepoProvider);
  }

  // Static helper for callers holding a repo, with no factory needed.
  public static SetAssessmentPhotoPathUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SetAssessmentPhotoPathUseCase(assessmentsRepo);
  }
}
