/*
 * Supplies GetIntroListUseCase to Dagger, constructing it with an IntroducingRepo taken from the
 * injected provider each time get() runs.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIntroListUseCase_Factory implements Factory<GetIntroListUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetIntroListUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetIntroListUseCase get() {
    // Repository lookup and construction both happen per call, so every call returns a distinct
    // use case object; whether the repository is shared depends on the provider's scope.
    return newInstance(introducingRepoProvider.get());
  }

  public static GetIntroListUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetIntroListUseCase_Factory(introducingRepoProvider);
  }

  public static GetIntroListUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetIntroListUseCase(introducingRepo);
  }
}
