/*
 * Dagger factory for IsAuthorUseCase, holding an AssessmentsRepo provider named repoProvider. Each
 * get() fetches a repo and constructs the use case through newInstance.
 */
package io.tordetec.imitowound.data.usecase.assessment;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.AssessmentsRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsAuthorUseCase_Factory implements Factory<IsAuthorUseCase> {
  private final Provider<AssessmentsRepo> repoProvider;

  public IsAuthorUseCase_Factory(Provider<AssessmentsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public IsAuthorUseCase get() {
    // The provider is asked again on every call, so no repo is cached here.
    return newInstance(repoProvider.get());
  }

  public static IsAuthorUseCase_Factory create(Provider<AssessmentsRepo> repoProvider) {
    return new IsAuthorUseCase_Factory(repoProvider);
  }

  public static IsAuthorUseCase newInstance(AssessmentsRepo repo) {
    return new IsAuthorUseCase(repo);
  }
}
