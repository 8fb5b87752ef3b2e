/*
 * Supplies DeleteWoundUseCase objects to Dagger, keeping a WoundRepo provider and resolving it
 * inside get() when construction is requested.
 */
package io.tordetec.imitowound.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.WoundRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteWoundUseCase_Factory implements Factory<DeleteWoundUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  public DeleteWoundUseCase_Factory(Provider<WoundRepo> woundRepoProvider) {
    this.woundRepoProvider = woundRepoProvider;
  }

  @Override
  public DeleteWoundUseCase get() {
    return newInstance(woundRepoProvider.get());
  }

  public static DeleteWoundUseCase_Factory create(Provider<WoundRepo> woundRepoProvider) {
    return new DeleteWoundUseCase_Factory(woundRepoProvider);
  }

  // Static construction path that takes a ready WoundRepo; get() uses it as well.
  public static DeleteWoundUseCase newInstance(WoundRepo woundRepo) {
    return new DeleteWoundUseCase(woundRepo);
  }
}
