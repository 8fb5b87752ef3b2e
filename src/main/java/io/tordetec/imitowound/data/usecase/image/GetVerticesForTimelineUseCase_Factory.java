/*
 * Dagger Factory producing GetVerticesForTimelineUseCase; it stores only a Provider of ImageRepo
 * and resolves it lazily, once per get() call.
 */
package io.tordetec.imitowound.data.usecase.image;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.ImageRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetVerticesForTimelineUseCase_Factory implements Factory<GetVerticesForTimelineUseCase> {
  private final Provider<ImageRepo> imageRepoProvider;

  public GetVerticesForTimelineUseCase_Factory(Provider<ImageRepo> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public GetVerticesForTimelineUseCase get() {
    // No caching here: two get() calls yield two separate use case objects, each built through
    // newInstance with the repository the provider returns then.
    return newInstance(imageRepoProvider.get());
  }

  public static GetVerticesForTimelineUseCase_Factory create(Provider<ImageRepo> imageRepoProvider) {
    return new GetVerticesForTimelineUseCase_Factory(imageRepoProvider);
  }

  public static GetVerticesForTimelineUseCase newInstance(ImageRepo imageRepo) {
    return new GetVerticesForTimelineUseCase(imageRepo);
  }
}
