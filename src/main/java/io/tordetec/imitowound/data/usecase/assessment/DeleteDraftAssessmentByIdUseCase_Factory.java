/*
 * Dagger factory for DeleteDraftAssessmentByIdUseCase, which needs only an AssessmentsRepo. The
 * provider passed to create is kept unchanged. Each get() requests a repo and constructs the use
 * case through newInstance.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteDraftAssessmentByIdUseCase_Factory implements Factory<DeleteDraftAssessmentByIdUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public DeleteDraftAssessmentByIdUseCase_Factory(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public DeleteDraftAssessmentByIdUseCase get() {
    // Each call asks the provider again, so the use case holds whatever repo the provider supplies
    // at that moment.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static DeleteDraftAssessmentByIdUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new DeleteDraftAssessmentByIdUseCase_Factory(assessmentsRepoProvider);
  }

  // Static path to the constructor for callers that already own a repo.
  public static DeleteDraftAssessmentByIdUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new DeleteDraftAssessmentByIdUseCase(assessmentsRepo);
  }
}
