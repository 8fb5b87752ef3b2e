/*
 * Dagger factory that constructs SetIsFirstTimeUseCase from an IntroducingRepo supplied by the
 * stored provider at the time of each get() call.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetIsFirstTimeUseCase_Factory implements Factory<SetIsFirstTimeUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public SetIsFirstTimeUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public SetIsFirstTimeUseCase get() {
    // Two calls give two separate use case objects; the factory keeps no instance of its own.
    return newInstance(introducingRepoProvider.get());
  }

  public static SetIsFirstTimeUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new SetIsFirstTimeUseCase_Factory(introducingRepoProvider);
  }

  // Bypasses the provider when the repository is already known.
  public static SetIsFirstTimeUseCase newInstance(IntroducingRepo introducingRepo) {
    return new SetIsFirstTimeUseCase(introducingRepo);
  }
}
