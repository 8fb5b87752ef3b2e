/*
 * Supplies ToShowSaveTodoButtonUseCase objects to Dagger. The stored FormsRepo provider is read
 * only inside get, and its repository goes through newInstance to the use case's constructor.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToShowSaveTodoButtonUseCase_Factory implements Factory<ToShowSaveTodoButtonUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ToShowSaveTodoButtonUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ToShowSaveTodoButtonUseCase get() {
    // A new use case is returned on every call; the factory keeps no instance of its own.
    return newInstance(formsRepoProvider.get());
  }

  public static ToShowSaveTodoButtonUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new ToShowSaveTodoButtonUseCase_Factory(formsRepoProvider);
  }

  public static ToShowSaveTodoButtonUseCase newInstance(FormsRepo formsRepo) {
    return new ToShowSaveTodoButtonUseCase(formsRepo);
  }
}
