/*
 * Supplies SaveSizeUseCase objects to Dagger. The factory holds a MeasurementRepo provider; get()
 * asks it for a repo and passes that to newInstance, which calls the constructor.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveSizeUseCase_Factory implements Factory<SaveSizeUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public SaveSizeUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public SaveSizeUseCase get() {
    // The repo is fetched on every call, not once in the constructor, so the provider's scoping
    // decides whether instances share a repo.
    return newInstance(measurementRepoProvider.get());
  }

  public static SaveSizeUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new SaveSizeUseCase_Factory(measurementRepoProvider);
  }

  public static SaveSizeUseCase newInstance(MeasurementRepo measurementRepo) {
    return new SaveSizeUseCase(measurementRepo);
  }
}
