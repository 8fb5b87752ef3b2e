/*
 * Creates IsMyPatientUseCase objects for Dagger and waits until each get() call to look up the
 * PatientsRepo.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsMyPatientUseCase_Factory implements Factory<IsMyPatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public IsMyPatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Feeds the provider's result into newInstance, so both ways of building share one constructor
  // call.
  @Override
  public IsMyPatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  // Static alternative to the public constructor that produces an identical factory.
  public static IsMyPatientUseCase_Factory create(Provider<PatientsRepo> patientsRepoProvider) {
    return new IsMyPatientUseCase_Factory(patientsRepoProvider);
  }

  public static IsMyPatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new IsMyPatientUseCase(patientsRepo);
  }
}
