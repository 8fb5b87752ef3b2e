/*
 * Supplies ObservationsToJsonUseCase objects to Dagger. get takes a repository from the stored
 * FormsRepo provider and passes it to newInstance. newInstance can also be called directly with a
 * ready repository, without any provider.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservationsToJsonUseCase_Factory implements Factory<ObservationsToJsonUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ObservationsToJsonUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ObservationsToJsonUseCase get() {
    // This runs on every call and caches nothing, so each caller gets its own use case.
    return newInstance(formsRepoProvider.get());
  }

  public static ObservationsToJsonUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new ObservationsToJsonUseCase_Factory(formsRepoProvider);
  }

  public static ObservationsToJsonUseCase newInstance(FormsRepo formsRepo) {
    return new ObservationsToJsonUseCase(formsRepo);
  }
}
