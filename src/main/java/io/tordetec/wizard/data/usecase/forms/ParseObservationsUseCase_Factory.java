/*
 * Supplies ParseObservationsUseCase objects to Dagger. get fetches a repository from the stored
 * FormsRepo provider and hands it to newInstance, which calls the use case's constructor.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParseObservationsUseCase_Factory implements Factory<ParseObservationsUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ParseObservationsUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ParseObservationsUseCase get() {
    // Each call builds a new use case. Nothing stored here changes after construction, so
    // concurrent calls share only the provider.
    return newInstance(formsRepoProvider.get());
  }

  public static ParseObservationsUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new ParseObservationsUseCase_Factory(formsRepoProvider);
  }

  public static ParseObservationsUseCase newInstance(FormsRepo formsRepo) {
    return new ParseObservationsUseCase(formsRepo);
  }
}
