/*
 * Creates GetZohoInactiveSubscriptionStatusUseCase objects for Dagger, backed by an
 * IntroducingRepo provider that get() queries on each call; the resolved repo goes straight into
 * newInstance.
 */
package io.tordetec.imitowound.data.usecase.subscription;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetZohoInactiveSubscriptionStatusUseCase_Factory implements Factory<GetZohoInactiveSubscriptionStatusUseCase> {
  // Final and assigned once in the constructor; the factory holds no other state, so repeated
  // get() calls need no setup between them.
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetZohoInactiveSubscriptionStatusUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetZohoInactiveSubscriptionStatusUseCase get() {
    return newInstance(introducingRepoProvider.get());
  }

  public static GetZohoInactiveSubscriptionStatusUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetZohoInactiveSubscriptionStatusUseCase_Factory(introducingRepoProvider);
  }

  public static GetZohoInactiveSubscriptionStatusUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetZohoInactiveSubscriptionStatusUseCase(introducingRepo);
  }
}
