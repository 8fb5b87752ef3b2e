/*
 * Builds GetMyPatientsUseCase objects for Dagger from two providers, a PatientsRepo and a
 * DateTimeManager, both resolved when get() is called. The two providers pass through create, the
 * constructor and newInstance in the same order, repo first.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;
import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMyPatientsUseCase_Factory implements Factory<GetMyPatientsUseCase> {
  private final Provider<PatientsRepo> myPatientsRepoProvider;

  // Kept alongside the repo provider, and both are needed for every build.
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public GetMyPatientsUseCase_Factory(Provider<PatientsRepo> myPatientsRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.myPatientsRepoProvider = myPatientsRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  // Asks the repo provider before the date-time one, because Java evaluates arguments left to
  // right; if the first throws, the second is never asked.
  @Override
  public GetMyPatientsUseCase get() {
    return newInstance(myPatientsRepoProvider.get(), dateTimeManagerProvider.get());
  }

  public static GetMyPatientsUseCase_Factory create(
      Provider<PatientsRepo> myPatientsRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new GetMyPatientsUseCase_Factory(myPatientsRepoProvider, dateTimeManagerProvider);
  }

  // Builds directly from ready objects and bypasses both providers.
  public static GetMyPatientsUseCase newInstance(PatientsRepo myPatientsRepo,
      DateTimeManager dateTimeManager) {
    return new GetMyPatientsUseCase(myPatientsRepo, dateTimeManager);
  }
}
