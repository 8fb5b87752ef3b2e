/*
 * Builds CheckZohoSubscribesUseCase instances for Dagger, resolving an OrganizationRepo from the
 * stored provider each time get() runs and constructing through newInstance.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckZohoSubscribesUseCase_Factory implements Factory<CheckZohoSubscribesUseCase> {
  // Kept as a provider rather than a repo, so the lookup happens at get() time rather than when
  // the factory is built.
  private final Provider<OrganizationRepo> repoProvider;

  public CheckZohoSubscribesUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CheckZohoSubscribesUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static CheckZohoSubscribesUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new CheckZohoSubscribesUseCase_Factory(repoProvider);
  }

  public static CheckZohoSubscribesUseCase newInstance(OrganizationRepo repo) {
    return new CheckZohoSubscribesUseCase(repo);
  }
}
