/*
 * Dagger factory for EditAssessmentFromDBUseCase. It stores one AssessmentsRepo provider. On each
 * get() it takes a repo from that provider and builds the use case through newInstance.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditAssessmentFromDBUseCase_Factory implements Factory<EditAssessmentFromDBUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public EditAssessmentFromDBUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public EditAssessmentFromDBUseCase get() {
    // The repo lookup is repeated on every call, and a new use case is constructed each time.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static EditAssessmentFromDBUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new EditAssessmentFromDBUseCase_Factory(assessmentsRepoProvider);
  }

  // Static constructor route for callers that hold a repo and need no provider.
  public static EditAssessmentFromDBUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new EditAssessmentFromDBUseCase(assessmentsRepo);
  }
}
