/*
 * Builds SetCurrentVersionUseCase for Dagger, taking an IntroducingRepo from the injected provider
 * each time an instance is asked for.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetCurrentVersionUseCase_Factory implements Factory<SetCurrentVersionUseCase> {
  private final Provider<IntroducingRepo> repoProvider;

  public SetCurrentVersionUseCase_Factory(Provider<IntroducingRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetCurrentVersionUseCase get() {
    // No instance is cached; every call constructs a new use case through newInstance.
    return newInstance(repoProvider.get());
  }

  public static SetCurrentVersionUseCase_Factory create(Provider<IntroducingRepo> repoProvider) {
    return new SetCurrentVersionUseCase_Factory(repoProvider);
  }

  // Entry point for code that already holds the repository.
  public static SetCurrentVersionUseCase newInstance(IntroducingRepo repo) {
    return new SetCurrentVersionUseCase(repo);
  }
}
