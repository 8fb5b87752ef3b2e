/*
 * Creates LoadImageUseCase for Dagger by pulling an ImageRepo from the stored provider and handing
 * it to the constructor in newInstance.
 */
package io.tordetec.imitowound.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.ImageRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadImageUseCase_Factory implements Factory<LoadImageUseCase> {
  // Held instead of a repository so the repository is looked up only when get() is called, not
  // when the factory is created.
  private final Provider<ImageRepo> imageRepoProvider;

  public LoadImageUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  public static LoadImageUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new LoadImageUseCase_Factory(imageRepoProvider);
  }

  public static LoadImageUseCase newInstance(ImageRepo imageRepo) {
    return new LoadImageUseCase(imageRepo);
  }
}
