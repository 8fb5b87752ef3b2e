/*
 * Supplies GetPxInCmUseCase to Dagger, constructing it around a MeasurementRepo resolved from the
 * injected provider whenever an instance is requested.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPxInCmUseCase_Factory implements Factory<GetPxInCmUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetPxInCmUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetPxInCmUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  // Stores the provider without calling it; the repository lookup waits until get().
  public static GetPxInCmUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetPxInCmUseCase_Factory(measurementRepoProvider);
  }

  // Returns a new object each time it is called.
  public static GetPxInCmUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetPxInCmUseCase(measurementRepo);
  }
}
