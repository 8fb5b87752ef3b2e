/*
 * Dagger factory for GetScaleUseCase: get() fetches a MeasurementRepo from the stored provider and
 * hands it to newInstance, which calls the constructor.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetScaleUseCase_Factory implements Factory<GetScaleUseCase> {
  // A provider rather than a repository, so the dependency is resolved per get() call and never
  // held by the factory itself.
  private final Provider<MeasurementRepo> measurementRepoProvider;

  public GetScaleUseCase_Factory(Provider<MeasurementRepo> measurementRepoProvider) {
    this.measurementRepoProvider = measurementRepoProvider;
  }

  @Override
  public GetScaleUseCase get() {
    return newInstance(measurementRepoProvider.get());
  }

  public static GetScaleUseCase_Factory create(Provider<MeasurementRepo> measurementRepoProvider) {
    return new GetScaleUseCase_Factory(measurementRepoProvider);
  }

  public static GetScaleUseCase newInstance(MeasurementRepo measurementRepo) {
    return new GetScaleUseCase(measurementRepo);
  }
}
