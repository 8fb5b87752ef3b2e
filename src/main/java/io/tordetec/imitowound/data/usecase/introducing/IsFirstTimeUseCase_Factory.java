/*
 * Creates IsFirstTimeUseCase for Dagger: the stored provider supplies an IntroducingRepo on each
 * get() call and newInstance passes it to the constructor.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsFirstTimeUseCase_Factory implements Factory<IsFirstTimeUseCase> {
  // Kept as a provider so the repository is resolved on demand; the factory holds no use case
  // between calls, so each get() returns a new one.
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public IsFirstTimeUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public IsFirstTimeUseCase get() {
    return newInstance(introducingRepoProvider.get());
  }

  public static IsFirstTimeUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new IsFirstTimeUseCase_Factory(introducingRepoProvider);
  }

  public static IsFirstTimeUseCase newInstance(IntroducingRepo introducingRepo) {
    return new IsFirstTimeUseCase(introducingRepo);
  }
}
