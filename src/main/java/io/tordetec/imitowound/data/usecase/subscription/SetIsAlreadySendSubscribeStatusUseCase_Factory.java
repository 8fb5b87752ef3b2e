/*
 * Builds SetIsAlreadySendSubscribeStatusUseCase objects for Dagger, with an IntroducingRepo
 * provider as its only state. get() resolves the repo on each call, and newInstance constructs the
 * use case.
 */
package io.tordetec.imitowound.data.usecase.subscription;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetIsAlreadySendSubscribeStatusUseCase_Factory implements Factory<SetIsAlreadySendSubscribeStatusUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public SetIsAlreadySendSubscribeStatusUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public SetIsAlreadySendSubscribeStatusUseCase get() {
    return newInstance(introducingRepoProvider.get());
  }

  public static SetIsAlreadySendSubscribeStatusUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new SetIsAlreadySendSubscribeStatusUseCase_Factory(introducingRepoProvider);
  }

  public static SetIsAlreadySendSubscribeStatusUseCase newInstance(IntroducingRepo introducingRepo) {
    // Accepts the repo directly, so a caller can build the use case without going through a
    // provider.
    return new SetIsAlreadySendSubscribeStatusUseCase(introducingRepo);
  }
}
