/*
 * Supplies GetLocalImageProcessedUseCase to Dagger, constructing it from whatever ImageRepo the
 * injected provider returns at the moment of each get() call.
 */
package io.tordetec.imitowound.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.ImageRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLocalImageProcessedUseCase_Factory implements Factory<GetLocalImageProcessedUseCase> {
  private final Provider<ImageRepo> imageRepoProvider;

  public GetLocalImageProcessedUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public GetLocalImageProcessedUseCase get() {
    return newInstance(imageRepoProvider.get());
  }

  // Static entry point that only wraps the provider; no repository is requested until get() runs.
  public static GetLocalImageProcessedUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new GetLocalImageProcessedUseCase_Factory(imageRepoProvider);
  }

  // Skips the provider entirely and builds from a given repository.
  public static GetLocalImageProcessedUseCase newInstance(ImageRepo imageRepo) {
    return new GetLocalImageProcessedUseCase(imageRepo);
  }
}
