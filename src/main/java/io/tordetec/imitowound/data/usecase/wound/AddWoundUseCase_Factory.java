/*
 * Builds AddWoundUseCase instances for Dagger from a WoundRepo provider, which get() resolves
 * before calling newInstance.
 */
package io.tordetec.imitowound.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.WoundRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddWoundUseCase_Factory implements Factory<AddWoundUseCase> {
  // Set once in the constructor; get() reads it on every call, so a repo is looked up for each new
  // use case.
  private final Provider<WoundRepo> woundListRepoProvider;

  public AddWoundUseCase_Factory(Provider<WoundRepo> woundListRepoProvider) {
    this.woundListRepoProvider = woundListRepoProvider;
  }

  @Override
  public AddWoundUseCase get() {
    return newInstance(woundListRepoProvider.get());
  }

  public static AddWoundUseCase_Factory create(Provider<WoundRepo> woundListRepoProvider) {
    return new AddWoundUseCase_Factory(woundListRepoProvider);
  }

  public static AddWoundUseCase newInstance(WoundRepo woundListRepo) {
    return new AddWoundUseCase(woundListRepo);
  }
}
