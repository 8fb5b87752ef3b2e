/*
 * Supplies CheckChangesUseCase objects to Dagger. Each get asks the stored FormsRepo provider for
 * a repository and passes it to newInstance, which calls the constructor.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckChangesUseCase_Factory implements Factory<CheckChangesUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public CheckChangesUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public CheckChangesUseCase get() {
    // Nothing is cached, so two calls give two separate use cases; whether they share a repository
    // is up to the provider.
    return newInstance(formsRepoProvider.get());
  }

  public static CheckChangesUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new CheckChangesUseCase_Factory(formsRepoProvider);
  }

  public static CheckChangesUseCase newInstance(FormsRepo formsRepo) {
    return new CheckChangesUseCase(formsRepo);
  }
}
