/*
 * Dagger factory that builds GetIsNeedFirstShowSubscriptionUseCase around an IntroducingRepo,
 * fetching the repository from the stored provider when an instance is requested rather than when
 * the factory is created.
 */
package io.tordetec.imitowound.data.usecase.introducing;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsNeedFirstShowSubscriptionUseCase_Factory implements Factory<GetIsNeedFirstShowSubscriptionUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetIsNeedFirstShowSubscriptionUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetIsNeedFirstShowSubscriptionUseCase get() {
    // Each call goes through newInstance and yields a new use case object; the factory keeps none.
    return newInstance(introducingRepoProvider.get());
  }

  public static GetIsNeedFirstShowSubscriptionUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetIsNeedFirstShowSubscriptionUseCase_Factory(introducingRepoProvider);
  }

  // Also callable directly with a repository already in hand.
  public static GetIsNeedFirstShowSubscriptionUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetIsNeedFirstShowSubscriptionUseCase(introducingRepo);
  }
}
