/*
 * Creates DeletePatientUseCase objects on demand for Dagger, each wired to the PatientsRepo that
 * the stored provider yields.
 */
package io.tordetec.imitowound.data.usecase.patients;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PatientsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeletePatientUseCase_Factory implements Factory<DeletePatientUseCase> {
  private final Provider<PatientsRepo> patientsRepoProvider;

  public DeletePatientUseCase_Factory(Provider<PatientsRepo> patientsRepoProvider) {
    this.patientsRepoProvider = patientsRepoProvider;
  }

  // Nothing is cached: two calls give two distinct use cases, though they may share a repo if the
  // provider is scoped.
  @Override
  public DeletePatientUseCase get() {
    return newInstance(patientsRepoProvider.get());
  }

  // Equivalent to calling the constructor, as a static entry point for wiring code.
  public static DeletePatientUseCase_Factory create(
      Provider<PatientsRepo> patientsRepoProvider) {
    return new DeletePatientUseCase_Factory(patientsRepoProvider);
  }

  public static DeletePatientUseCase newInstance(PatientsRepo patientsRepo) {
    return new DeletePatientUseCase(patientsRepo);
  }
}
