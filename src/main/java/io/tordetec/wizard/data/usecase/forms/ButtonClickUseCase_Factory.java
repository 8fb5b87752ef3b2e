/*
 * Supplies ButtonClickUseCase objects to Dagger. The factory keeps a FormsRepo provider, and each
 * get asks it for a repository and passes that to newInstance, which calls the use case's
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
public final class ButtonClickUseCase_Factory implements Factory<ButtonClickUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public ButtonClickUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public ButtonClickUseCase get() {
    // A new use case is built on every call, and nothing is cached here; whether calls share one
    // repository depends on what the provider returns.
    return newInstance(formsRepoProvider.get());
  }

  public static ButtonClickUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new ButtonClickUseCase_Factory(formsRepoProvider);
  }

  public static ButtonClickUseCase newInstance(FormsRepo formsRepo) {
    return new ButtonClickUseCase(formsRepo);
  }
}
