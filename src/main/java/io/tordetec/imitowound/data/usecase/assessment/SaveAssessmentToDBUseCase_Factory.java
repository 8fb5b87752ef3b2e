/*
 * Dagger factory for SaveAssessmentToDBUseCase. It keeps the AssessmentsRepo provider passed to
 * create. Each get() obtains a repo from it and hands it to newInstance to build the use case.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveAssessmentToDBUseCase_Factory implements Factory<SaveAssessmentToDBUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public SaveAssessmentToDBUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public SaveAssessmentToDBUseCase get() {
    // Runs the provider and the constructor on every call, returning a new object each time.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static SaveAssessmentToDBUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new SaveAssessmentToDBUseCase_Factory(assessmentsRepoProvider);
  }

  // Static route to the constructor when a repo is supplied directly.
  public static SaveAssessmentToDBUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new SaveAssessmentToDBUseCase(assessmentsRepo);
  }
}
