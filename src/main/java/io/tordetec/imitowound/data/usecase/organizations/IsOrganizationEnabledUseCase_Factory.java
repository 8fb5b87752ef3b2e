/*
 * Builds IsOrganizationEnabledUseCase objects for Dagger. The factory keeps an OrganizationRepo
 * provider, and get() resolves it and delegates construction to newInstance.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsOrganizationEnabledUseCase_Factory implements Factory<IsOrganizationEnabledUseCase> {
  private final Provider<OrganizationRepo> repoProvider;

  public IsOrganizationEnabledUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public IsOrganizationEnabledUseCase get() {
    // Each call produces a fresh use case; only the repo's lifetime depends on how the provider is
    // scoped.
    return newInstance(repoProvider.get());
  }

  public static IsOrganizationEnabledUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new IsOrganizationEnabledUseCase_Factory(repoProvider);
  }

  public static IsOrganizationEnabledUseCase newInstance(OrganizationRepo repo) {
    return new IsOrganizationEnabledUseCase(repo);
  }
}
