/*
 * Creates GetSizeUnitsUseCase for Dagger, taking a MeasurementRepo from the injected provider at
 * the time of each get() call.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSizeUnitsUseCase_Factory implements Factory<GetSizeUnitsUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetSizeUnitsUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetSizeUnitsUseCase get() {
    // Lookup and construction happen on every call, so callers receive a distinct use case object
    // each time; the factory caches nothing.
    return newInstance(measurementRepoProvider.get());
  }

  public static GetSizeUnitsUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetSizeUnitsUseCase_Factory(measurementRepoProvider);
  }

  // Skips the provider and builds from the repository given.
  public static GetSizeUnitsUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetSizeUnitsUseCase(measurementRepo);
  }
}
