/*
 * Creates SetIsSubscribedUseCase for Dagger, obtaining its IntroducingRepo through the injected
 * provider only when get() is called.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetIsSubscribedUseCase_Factory implements Factory<SetIsSubscribedUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public SetIsSubscribedUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public SetIsSubscribedUseCase get() {
    // Each call resolves the repository again and passes it through newInstance, so a fresh use
    // case object is returned every time.
    return newInstance(introducingRepoProvider.get());
  }

  public static SetIsSubscribedUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new SetIsSubscribedUseCase_Factory(introducingRepoProvider);
  }

  // Direct construction from a given repository.
  public static SetIsSubscribedUseCase newInstance(IntroducingRepo introducingRepo) {
    return new SetIsSubscribedUseCase(introducingRepo);
  }
}
