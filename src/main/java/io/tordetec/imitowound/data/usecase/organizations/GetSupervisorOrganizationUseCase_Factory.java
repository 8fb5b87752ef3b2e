/*
 * Creates GetSupervisorOrganizationUseCase objects for Dagger. create() stores an OrganizationRepo
 * provider, and get() turns it into a repo that is passed to the use case constructor via
 * newInstance.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSupervisorOrganizationUseCase_Factory implements Factory<GetSupervisorOrganizationUseCase> {
  private final Provider<OrganizationRepo> repoProvider;

  public GetSupervisorOrganizationUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSupervisorOrganizationUseCase get() {
    // The factory neither checks nor catches what the provider returns; an exception from the
    // provider leaves get() unchanged.
    return newInstance(repoProvider.get());
  }

  public static GetSupervisorOrganizationUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new GetSupervisorOrganizationUseCase_Factory(repoProvider);
  }

  public static GetSupervisorOrganizationUseCase newInstance(OrganizationRepo repo) {
    return new GetSupervisorOrganizationUseCase(repo);
  }
}
