/*
 * Dagger Factory for IsSubscribedUseCase, resolving its IntroducingRepo dependency through the
 * stored provider at each get() call.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsSubscribedUseCase_Factory implements Factory<IsSubscribedUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public IsSubscribedUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public IsSubscribedUseCase get() {
    return newInstance(introducingRepoProvider.get());
  }

  // Wraps the provider without touching it; the first repository lookup waits for get().
  public static IsSubscribedUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new IsSubscribedUseCase_Factory(introducingRepoProvider);
  }

  // Builds a new use case from a given repository, the same step get() ends with.
  public static IsSubscribedUseCase newInstance(IntroducingRepo introducingRepo) {
    return new IsSubscribedUseCase(introducingRepo);
  }
}
