/*
 * Lets Dagger obtain EditPatientUseCase instances, each built from the PatientsRepo the provider
 * returns at request time.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditPatientUseCase_Factory implements Factory<EditPatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public EditPatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Fetches the repo and constructs in one step; if the provider throws, the exception reaches the
  // caller and no use case is made.
  @Override
  public EditPatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static EditPatientUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new EditPatientUseCase_Factory(patientsRepoProvider);
  }

  // Direct construction for code that already holds a PatientsRepo.
  public static EditPatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new EditPatientUseCase(patientsRepo);
  }
}
