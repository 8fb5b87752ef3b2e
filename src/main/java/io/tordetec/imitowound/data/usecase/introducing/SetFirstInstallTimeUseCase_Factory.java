/*
 * Supplies SetFirstInstallTimeUseCase to Dagger: get() pulls an IntroducingRepo from the stored
 * provider and newInstance passes it to the use case constructor.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetFirstInstallTimeUseCase_Factory implements Factory<SetFirstInstallTimeUseCase> {
  // The provider, not a repository, is kept, so nothing is resolved until get() runs and each run
  // resolves again.
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public SetFirstInstallTimeUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public SetFirstInstallTimeUseCase get() {
    return newInstance(introducingRepoProvider.get());
  }

  public static SetFirstInstallTimeUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new SetFirstInstallTimeUseCase_Factory(introducingRepoProvider);
  }

  // Yields a new object on each call.
  public static SetFirstInstallTimeUseCase newInstance(IntroducingRepo introducingRepo) {
    return new SetFirstInstallTimeUseCase(introducingRepo);
  }
}
