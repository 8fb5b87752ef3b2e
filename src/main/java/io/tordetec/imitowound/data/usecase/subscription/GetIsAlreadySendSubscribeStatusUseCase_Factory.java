/*
 * Builds GetIsAlreadySendSubscribeStatusUseCase objects for Dagger. Its only state is an
 * IntroducingRepo provider, resolved each time get() runs before newInstance constructs the use
 * case.
 */
package io.tordetec.imitowound.data.usecase.subscription;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsAlreadySendSubscribeStatusUseCase_Factory implements Factory<GetIsAlreadySendSubscribeStatusUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetIsAlreadySendSubscribeStatusUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetIsAlreadySendSubscribeStatusUseCase get() {
    // Returns a new use case per call; the repo may or may not be shared between them, depending
    // on the provider.
    return newInstance(introducingRepoProvider.get());
  }

  public static GetIsAlreadySendSubscribeStatusUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetIsAlreadySendSubscribeStatusUseCase_Factory(introducingRepoProvider);
  }

  public static GetIsAlreadySendSubscribeStatusUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetIsAlreadySendSubscribeStatusUseCase(introducingRepo);
  }
}
