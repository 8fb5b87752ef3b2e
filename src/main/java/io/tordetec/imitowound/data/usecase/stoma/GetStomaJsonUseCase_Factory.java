/*
 * Creates GetStomaJsonUseCase objects on demand for Dagger; its one field is the StomaRepo
 * provider, read when get() runs.
 */
package io.tordetec.imitowound.data.usecase.stoma;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.StomaRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetStomaJsonUseCase_Factory implements Factory<GetStomaJsonUseCase> {
  private final Provider<StomaRepo> repoProvider;

  public GetStomaJsonUseCase_Factory(Provider<StomaRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetStomaJsonUseCase get() {
    // Each call builds a new use case; whether two use cases share a repo depends on the
    // provider's scope.
    return newInstance(repoProvider.get());
  }

  public static GetStomaJsonUseCase_Factory create(Provider<StomaRepo> repoProvider) {
    return new GetStomaJsonUseCase_Factory(repoProvider);
  }

  public static GetStomaJsonUseCase newInstance(StomaRepo repo) {
    return new GetStomaJsonUseCase(repo);
  }
}
