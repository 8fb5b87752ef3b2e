/*
 * Dagger factory for AddNewAssessmentFromDBUseCase, whose only dependency is an AssessmentsRepo.
 * create stores the repo provider once. Each get() then asks that provider for a repo and passes
 * it to newInstance, which calls the constructor.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewAssessmentFromDBUseCase_Factory implements Factory<AddNewAssessmentFromDBUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public AddNewAssessmentFromDBUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public AddNewAssessmentFromDBUseCase get() {
    // A repo is requested on every call, and the use case is built fresh with the new operator.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static AddNewAssessmentFromDBUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new AddNewAssessmentFromDBUseCase_Factory(assessmentsRepoProvider);
  }

  // Static entry that skips the provider, for example when a repo is already at hand.
  public static AddNewAssessmentFromDBUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new AddNewAssessmentFromDBUseCase(assessmentsRepo);
  }
}
