/*
 * Builds GetCurrentVersionUseCase for Dagger from an IntroducingRepo obtained through the injected
 * provider on every get() call.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentVersionUseCase_Factory implements Factory<GetCurrentVersionUseCase> {
  private final Provider<IntroducingRepo> repoProvider;

  public GetCurrentVersionUseCase_Factory(Provider<IntroducingRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCurrentVersionUseCase get() {
    // A new use case object per call; the factory holds only the provider, never a built instance.
    return newInstance(repoProvider.get());
  }

  public static GetCurrentVersionUseCase_Factory create(Provider<IntroducingRepo> repoProvider) {
    return new GetCurrentVersionUseCase_Factory(repoProvider);
  }

  // Usable without a provider when an IntroducingRepo is already at hand.
  public static GetCurrentVersionUseCase newInstance(IntroducingRepo repo) {
    return new GetCurrentVersionUseCase(repo);
  }
}
