/*
 * Creates EditWoundUseCase instances for Dagger; the stored WoundRepo provider is read in get()
 * and the repo is passed to newInstance.
 */
package io.tordetec.imitowound.data.usecase.wound;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.WoundRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditWoundUseCase_Factory implements Factory<EditWoundUseCase> {
  private final Provider<WoundRepo> woundListRepoProvider;

  public EditWoundUseCase_Factory(Provider<WoundRepo> woundListRepoProvider) {
    this.woundListRepoProvider = woundListRepoProvider;
  }

  @Override
  public EditWoundUseCase get() {
    // Every call constructs a new use case; only the repo may be shared, depending on the
    // provider.
    return newInstance(woundListRepoProvider.get());
  }

  public static EditWoundUseCase_Factory create(Provider<WoundRepo> woundListRepoProvider) {
    return new EditWoundUseCase_Factory(woundListRepoProvider);
  }

  public static EditWoundUseCase newInstance(WoundRepo woundListRepo) {
    return new EditWoundUseCase(woundListRepo);
  }
}
