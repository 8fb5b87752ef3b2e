/*
 * Supplies GetTranslationsMapUseCase objects to Dagger. The constructor and create only store the
 * FormsRepo provider; get fetches a repository from it and passes it through newInstance to the
 * use case's constructor.
 */
package io.tordetec.wizard.data.usecase.forms;

import dagger.internal.Factory;

import io.tordetec.wizard.data.repo.FormsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTranslationsMapUseCase_Factory implements Factory<GetTranslationsMapUseCase> {
  private final Provider<FormsRepo> formsRepoProvider;

  public GetTranslationsMapUseCase_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public GetTranslationsMapUseCase get() {
    // The provider is called again on every get, and every call returns a new use case.
    return newInstance(formsRepoProvider.get());
  }

  public static GetTranslationsMapUseCase_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new GetTranslationsMapUseCase_Factory(formsRepoProvider);
  }

  public static GetTranslationsMapUseCase newInstance(FormsRepo formsRepo) {
    return new GetTranslationsMapUseCase(formsRepo);
  }
}
