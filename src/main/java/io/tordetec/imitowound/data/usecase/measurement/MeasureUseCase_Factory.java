/*
 * Supplies MeasureUseCase to Dagger, constructing it from a MeasurementRepo that the injected
 * provider returns whenever get() is called.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasureUseCase_Factory implements Factory<MeasureUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public MeasureUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public MeasureUseCase get() {
    // Each call builds a separate use case object; the factory keeps only the provider between
    // calls.
    return newInstance(measurementRepoProvider.get());
  }

  public static MeasureUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new MeasureUseCase_Factory(measurementRepoProvider);
  }

  // Same constructor call, without a provider.
  public static MeasureUseCase newInstance(MeasurementRepo measurementRepo) {
    return new MeasureUseCase(measurementRepo);
  }
}
