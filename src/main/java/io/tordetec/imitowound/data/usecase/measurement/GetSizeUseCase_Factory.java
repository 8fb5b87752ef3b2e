/*
 * Builds GetSizeUseCase for Dagger: the stored provider yields a MeasurementRepo on each get()
 * call and newInstance wraps it in a new use case.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSizeUseCase_Factory implements Factory<GetSizeUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetSizeUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetSizeUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  // Wraps the provider only; no repository is requested until get() runs.
  public static GetSizeUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetSizeUseCase_Factory(measurementRepoProvider);
  }

  // Direct path for a repository already in hand.
  public static GetSizeUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetSizeUseCase(measurementRepo);
  }
}
