/*
 * Builds CheckIsAngleBadUseCase for Dagger from a MeasurementRepo taken out of the stored provider
 * on each get() call.
 */
package io.tordetec.imitowound.data.usecase.measurement;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.MeasurementRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckIsAngleBadUseCase_Factory implements Factory<CheckIsAngleBadUseCase> {
  private final Provider<MeasurementRepo> repoProvider;

  public CheckIsAngleBadUseCase_Factory(Provider<MeasurementRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckIsAngleBadUseCase get() {
    // A new use case object per call; the factory holds only the provider.
    return newInstance(repoProvider.get());
  }

  public static CheckIsAngleBadUseCase_Factory create(Provider<MeasurementRepo> repoProvider) {
    return new CheckIsAngleBadUseCase_Factory(repoProvider);
  }

  // Same construction step, for callers that already hold the repository.
  public static CheckIsAngleBadUseCase newInstance(MeasurementRepo repo) {
    return new CheckIsAngleBadUseCase(repo);
  }
}
