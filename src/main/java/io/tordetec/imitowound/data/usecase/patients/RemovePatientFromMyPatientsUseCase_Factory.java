/*
 * Provides RemovePatientFromMyPatientsUseCase instances to Dagger, each built on the PatientsRepo
 * that its stored provider hands back at request time.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemovePatientFromMyPatientsUseCase_Factory implements Factory<RemovePatientFromMyPatientsUseCase> {
  // Final and set once in the constructor, so a given factory always draws from the same provider.
  private final Provider<PatientsRepo> patientsRepoProvider;

  public RemovePatientFromMyPatientsUseCase_Factory(
      Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Never reuses an earlier result; each call goes through newInstance.
  @Override
  public RemovePatientFromMyPatientsUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static RemovePatientFromMyPatientsUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new RemovePatientFromMyPatientsUseCase_Factory(patientsRepoProvider);
  }

  // Builds the use case directly from a repo the caller already holds.
  public static RemovePatientFromMyPatientsUseCase newInstance(PatientsRepo patientsRepo) {
    return new RemovePatientFromMyPatientsUseCase(patientsRepo);
  }
}
