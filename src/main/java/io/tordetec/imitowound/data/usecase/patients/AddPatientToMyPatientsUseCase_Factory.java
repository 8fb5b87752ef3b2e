/*
 * Supplies AddPatientToMyPatientsUseCase instances through Dagger's Factory interface and waits
 * until get() runs to look up the PatientsRepo.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPatientToMyPatientsUseCase_Factory implements Factory<AddPatientToMyPatientsUseCase> {
  // Kept unresolved so the repo is fetched only when a use case is actually built.
  private final Provider<PatientsRepo> patientsRepoProvider;

  public AddPatientToMyPatientsUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Resolves the provider and hands the repo to newInstance, so a fresh use case comes back on
  // every call.
  @Override
  public AddPatientToMyPatientsUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static AddPatientToMyPatientsUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new AddPatientToMyPatientsUseCase_Factory(patientsRepoProvider);
  }

  public static AddPatientToMyPatientsUseCase newInstance(PatientsRepo patientsRepo) {
    return new AddPatientToMyPatientsUseCase(patientsRepo);
  }
}
