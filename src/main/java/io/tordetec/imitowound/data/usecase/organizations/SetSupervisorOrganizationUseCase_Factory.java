/*
 * Produces SetSupervisorOrganizationUseCase objects for Dagger from an OrganizationRepo provider,
 * resolving the repo in get() and constructing through the static newInstance.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetSupervisorOrganizationUseCase_Factory implements Factory<SetSupervisorOrganizationUseCase> {
  private final Provider<OrganizationRepo> repoProvider;

  public SetSupervisorOrganizationUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetSupervisorOrganizationUseCase get() {
    // The repo is obtained before construction, so if the provider throws, no use case is created.
    return newInstance(repoProvider.get());
  }

  public static SetSupervisorOrganizationUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new SetSupervisorOrganizationUseCase_Factory(repoProvider);
  }

  public static SetSupervisorOrganizationUseCase newInstance(OrganizationRepo repo) {
    return new SetSupervisorOrganizationUseCase(repo);
  }
}
