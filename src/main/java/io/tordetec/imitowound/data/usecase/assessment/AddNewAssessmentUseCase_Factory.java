/*
 * Dagger factory that turns a provider of AssessmentsRepo into AddNewAssessmentUseCase objects.
 * The provider is kept from create or the constructor. get() fetches a repo from it each time and
 * forwards that repo to newInstance.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewAssessmentUseCase_Factory implements Factory<AddNewAssessmentUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public AddNewAssessmentUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public AddNewAssessmentUseCase get() {
    // Every get() yields a separate use case, because newInstance always runs the constructor.
    return newInstance(assessmentsRepoProvider.get());
  }

  public static AddNewAssessmentUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new AddNewAssessmentUseCase_Factory(assessmentsRepoProvider);
  }

  public static AddNewAssessmentUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new AddNewAssessmentUseCase(assessmentsRepo);
  }
}
