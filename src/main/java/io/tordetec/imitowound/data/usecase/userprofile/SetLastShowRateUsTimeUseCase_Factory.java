/*
 * Supplies SetLastShowRateUsTimeUseCase objects to Dagger from a MyProfileRepo provider; get()
 * resolves a repo on every call and newInstance builds the use case around it.
 */
package io.tordetec.imitowound.data.usecase.userprofile;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MyProfileRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetLastShowRateUsTimeUseCase_Factory implements Factory<SetLastShowRateUsTimeUseCase> {
  private final Provider<MyProfileRepo> repoProvider;

  public SetLastShowRateUsTimeUseCase_Factory(Provider<MyProfileRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetLastShowRateUsTimeUseCase get() {
    return newInstance(repoProvider.get());
  }

  // Only wraps the provider; no repo is fetched until get() runs.
  public static SetLastShowRateUsTimeUseCase_Factory create(Provider<MyProfileRepo> repoProvider) {
    return new SetLastShowRateUsTimeUseCase_Factory(repoProvider);
  }

  public static SetLastShowRateUsTimeUseCase newInstance(MyProfileRepo repo) {
    return new SetLastShowRateUsTimeUseCase(repo);
  }
}
