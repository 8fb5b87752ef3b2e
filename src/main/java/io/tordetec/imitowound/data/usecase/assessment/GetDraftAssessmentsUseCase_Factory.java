/*
 * Dagger factory for GetDraftAssessmentsUseCase. It holds one AssessmentsRepo provider. get()
 * takes a repo from it on each call and forwards that repo to newInstance, which runs the
 * constructor.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDraftAssessmentsUseCase_Factory implements Factory<GetDraftAssessmentsUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public GetDraftAssessmentsUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public GetDraftAssessmentsUseCase get() {
    // Each call yields a distinct use case object with the repo just supplied.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static GetDraftAssessmentsUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new GetDraftAssessmentsUseCase_Factory(assessmentsRepoProvider);
  }

  // Lets tests or other code build the use case without a provider.
  public static GetDraftAssessmentsUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new GetDraftAssessmentsUseCase(assessmentsRepo);
  }
}
