/*
 * Builds AddNewPatientUseCase objects for Dagger, pulling the PatientsRepo from a provider only
 * when each use case is requested, not when the factory is made.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewPatientUseCase_Factory implements Factory<AddNewPatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public AddNewPatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Every call makes a new use case; whether the repo behind them is shared depends on how the
  // provider is scoped.
  @Override
  public AddNewPatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static AddNewPatientUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new AddNewPatientUseCase_Factory(patientsRepoProvider);
  }

  // Static path for callers that already hold a repo and need no provider.
  public static AddNewPatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new AddNewPatientUseCase(patientsRepo);
  }
}
