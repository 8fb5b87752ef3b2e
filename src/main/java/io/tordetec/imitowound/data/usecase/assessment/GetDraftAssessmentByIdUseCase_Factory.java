/*
 * Dagger factory for GetDraftAssessmentByIdUseCase, built from an AssessmentsRepo provider. The
 * provider from create is stored. Each get() requests a repo and constructs the use case through
 * newInstance.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDraftAssessmentByIdUseCase_Factory implements Factory<GetDraftAssessmentByIdUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetDraftAssessmentByIdUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetDraftAssessmentByIdUseCase get() {
    // The provider is called anew each time, and each call returns a separate use case object.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetDraftAssessmentByIdUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetDraftAssessmentByIdUseCase_Factory(assessmentsRepoProvider);
  }

  // Static path for callers that already have a repo.
  public static GetDraftAssessmentByIdUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetDraftAssessmentByIdUseCase(assessmentsRepo);
  }
}
