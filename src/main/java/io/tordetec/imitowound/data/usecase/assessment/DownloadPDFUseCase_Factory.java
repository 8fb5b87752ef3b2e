/*
 * Dagger factory for DownloadPDFUseCase, wired to an AssessmentsRepo provider. get() pulls a repo
 * from that provider and passes it to newInstance, which invokes the constructor. Each get()
 * therefore returns its own use case object.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadPDFUseCase_Factory implements Factory<DownloadPDFUseCase> {
  private final Provider<AssessmentsRepo> assessmentsRepoProvider;

  public DownloadPDFUseCase_Factory(Provider<AssessmentsRepo> assessmentsRepoProvider) {
    this.assessmentsRepoProvider = assessmentsRepoProvider;
  }

  @Override
  public DownloadPDFUseCase get() {
    return newInstance(assessmentsRepoProvider.get());
  }

  public static DownloadPDFUseCase_Factory create(
      Provider<AssessmentsRepo> assessmentsRepoProvider) {
    return new DownloadPDFUseCase_Factory(assessmentsRepoProvider);
  }

  // Usable without a factory instance when a repo is supplied directly.
  public static DownloadPDFUseCase newInstance(AssessmentsRepo assessmentsRepo) {
    return new DownloadPDFUseCase(assessmentsRepo);
  }
}
