/*
 * Dagger Factory for GetPoeditorTranslationsUseCase: it keeps a Provider of PoeditorRepo and asks
 * it for a repository each time get() builds a use case.
 */
package io.tordetec.imitowound.data.usecase.localise;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.PoeditorRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPoeditorTranslationsUseCase_Factory implements Factory<GetPoeditorTranslationsUseCase> {
  private final Provider<PoeditorRepo> poeditorRepoProvider;

  public GetPoeditorTranslationsUseCase_Factory(Provider<PoeditorRepo> poeditorRepoProvider) {
    this.poeditorRepoProvider = poeditorRepoProvider;
  }

  @Override
  public GetPoeditorTranslationsUseCase get() {
    // No instance is cached here, so every call returns a separate use case object built by
    // newInstance.
    return newInstance(poeditorRepoProvider.get());
  }

  public static GetPoeditorTranslationsUseCase_Factory create(Provider<PoeditorRepo> poeditorRepoProvider) {
    return new GetPoeditorTranslationsUseCase_Factory(poeditorRepoProvider);
  }

  // Usable without a provider when a PoeditorRepo is at hand.
  public static GetPoeditorTranslationsUseCase newInstance(PoeditorRepo poeditorRepo) {
    return new GetPoeditorTranslationsUseCase(poeditorRepo);
  }
}
