/*
 * Dagger factory for GetAssessmentPhotoPathUseCase, whose sole dependency is an AssessmentsRepo.
 * create keeps the provider. Each get() asks the provider for a repo and passes it to newInstance,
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
public final class GetAssessmentPhotoPathUseCase_Factory implements Factory<GetAssessmentPhotoPathUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetAssessmentPhotoPathUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetAssessmentPhotoPathUseCase get() {
    // A new use case results from each call, while the repo comes from whatever the provider
    // returns.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetAssessmentPhotoPathUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetAssessmentPhotoPathUseCase_Factory(assessmentsRepoProvider);
  }

  // Static helper that lets a repo be supplied by hand.
  public static GetAssessmentPhotoPathUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetAssessmentPhotoPathUseCase(assessmentsRepo);
  }
}
