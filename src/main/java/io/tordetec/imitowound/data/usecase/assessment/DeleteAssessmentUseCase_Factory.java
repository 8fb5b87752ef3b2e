/*
 * Dagger factory producing DeleteAssessmentUseCase from an AssessmentsRepo provider. create and
 * the constructor only store the provider. Work happens in get(), which fetches a repo and hands
 * it to newInstance to construct the use case.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAssessmentUseCase_Factory implements Factory<DeleteAssessmentUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public DeleteAssessmentUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public DeleteAssessmentUseCase get() {
    // The provider is consulted on each call, and a new use case object is returned every time.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static DeleteAssessmentUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new DeleteAssessmentUseCase_Factory(assessmentsRepoProvider);
  }

  public static DeleteAssessmentUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new DeleteAssessmentUseCase(assessmentsRepo);
  }
}
