/*
 * Supplies GetObservationJsonUseCase objects to Dagger. The stored FormsRepo provider is asked for
 * a repository only when get runs, and that repository goes to newInstance, which calls the
 * constructor.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetObservationJsonUseCase_Factory implements Factory<GetObservationJsonUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public GetObservationJsonUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public GetObservationJsonUseCase get() {
    // Each call builds a fresh use case, so holders of earlier instances are unaffected.
    return newInstance(formsRepoProvider.get());
  }

  public static GetObservationJsonUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new GetObservationJsonUseCase_Factory(formsRepoProvider);
  }

  public static GetObservationJsonUseCase newInstance(FormsRepo formsRepo) {
    return new GetObservationJsonUseCase(formsRepo);
  }
}
