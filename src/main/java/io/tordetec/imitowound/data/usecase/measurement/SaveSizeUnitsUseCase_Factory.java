/*
 * Dagger Factory for SaveSizeUnitsUseCase that keeps a Provider of MeasurementRepo and resolves it
 * afresh every time get() builds an instance.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveSizeUnitsUseCase_Factory implements Factory<SaveSizeUnitsUseCase> {
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public SaveSizeUnitsUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public SaveSizeUnitsUseCase get() {
    // Goes through newInstance, so construction is the same whether Dagger calls get() or code
    // calls newInstance directly; each call returns a new object.
    return newInstance(measurementRepoProvider.get());
  }

  public static SaveSizeUnitsUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new SaveSizeUnitsUseCase_Factory(measurementRepoProvider);
  }

  public static SaveSizeUnitsUseCase newInstance(MeasurementRepo measurementRepo) {
    return new SaveSizeUnitsUseCase(measurementRepo);
  }
}
