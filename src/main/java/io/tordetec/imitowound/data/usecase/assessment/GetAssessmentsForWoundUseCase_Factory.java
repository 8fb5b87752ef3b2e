/*
 * Dagger factory for GetAssessmentsForWoundUseCase, which needs both an AssessmentsRepo and a
 * DateTimeManager. Both providers are stored together. Each get() draws one value from each
 * provider and passes them to newInstance, in the same order the use case constructor declares
 * them.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;
import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAssessmentsForWoundUseCase_Factory implements Factory<GetAssessmentsForWoundUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public GetAssessmentsForWoundUseCase_Factory(
      Provider<AssessmentsRepo> assessmentsRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public GetAssessmentsForWoundUseCase get() {
    // Java evaluates arguments left to right, so the repo is fetched before the DateTimeManager.
    // Every call asks both providers again.
    return newInstance(assessmentsRepoProvider.get(), dateTimeManagerProvider.get());
  }

  public static GetAssessmentsForWoundUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new GetAssessmentsForWoundUseCase_Factory(assessmentsRepoProvider, dateTimeManagerProvider);
  }

  // The parameter order here must follow the use case constructor: repo first, then the date-time
  // manager.
  public static GetAssessmentsForWoundUseCase newInstance(AssessmentsRepo assessmentsRepo,
      DateTimeManager dateTimeManager) {
    return new GetAssessmentsForWoundUseCase(assessmentsRepo, dateTimeManager);
  }
}
