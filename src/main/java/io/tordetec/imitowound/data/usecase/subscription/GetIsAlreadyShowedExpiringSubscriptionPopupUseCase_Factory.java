/*
 * Supplies GetIsAlreadyShowedExpiringSubscriptionPopupUseCase instances to Dagger from an
 * IntroducingRepo provider. create() or the constructor stores the provider. get() resolves a repo
 * at request time and delegates to newInstance, the single spot where the use case constructor is
 * called.
 */
package io.tordetec.imitowound.data.usecase.subscription;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.IntroducingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory implements Factory<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> {
  private final Provider<IntroducingRepo> introducingRepoProvider;

  public GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory(Provider<IntroducingRepo> introducingRepoProvider) {
    this.introducingRepoProvider = introducingRepoProvider;
  }

  @Override
  public GetIsAlreadyShowedExpiringSubscriptionPopupUseCase get() {
    // Any exception from the provider propagates out of get() unchanged, since nothing here
    // catches it.
    return newInstance(introducingRepoProvider.get());
  }

  public static GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory create(Provider<IntroducingRepo> introducingRepoProvider) {
    return new GetIsAlreadyShowedExpiringSubscriptionPopupUseCase_Factory(introducingRepoProvider);
  }

  public static GetIsAlreadyShowedExpiringSubscriptionPopupUseCase newInstance(IntroducingRepo introducingRepo) {
    return new GetIsAlreadyShowedExpiringSubscriptionPopupUseCase(introducingRepo);
  }
}
