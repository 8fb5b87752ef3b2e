/*
 * Supplies GetPatientContentUseCase instances through Dagger, each built around the PatientsRepo
 * the provider returns when requested.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPatientContentUseCase_Factory implements Factory<GetPatientContentUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public GetPatientContentUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Returns a new use case on every call; the factory keeps no state beyond the provider
  // reference.
  @Override
  public GetPatientContentUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  public static GetPatientContentUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new GetPatientContentUseCase_Factory(patientsRepoProvider);
  }

  // Usable without a factory when a PatientsRepo is already at hand.
  public static GetPatientContentUseCase newInstance(PatientsRepo patientsRepo) {
    return new GetPatientContentUseCase(patientsRepo);
  }
}
