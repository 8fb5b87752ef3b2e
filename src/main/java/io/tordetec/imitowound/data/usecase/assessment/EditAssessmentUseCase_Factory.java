/*
 * Dagger factory creating EditAssessmentUseCase around an AssessmentsRepo. The repo provider is
 * held from create onward. get() obtains a repo and hands it to newInstance for construction.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditAssessmentUseCase_Factory implements Factory<EditAssessmentUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public EditAssessmentUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public EditAssessmentUseCase get() {
    // Runs on every request, fetching a repo and building a separate use case object.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static EditAssessmentUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new EditAssessmentUseCase_Factory(assessmentsRepoProvider);
  }

  // Bypasses the provider, so callers can pass any repo directly.
  public static EditAssessmentUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new EditAssessmentUseCase(assessmentsRepo);
  }
}
