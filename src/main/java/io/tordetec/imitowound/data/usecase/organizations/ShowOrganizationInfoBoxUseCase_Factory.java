/*
 * Supplies ShowOrganizationInfoBoxUseCase instances to Dagger. It holds one OrganizationRepo
 * provider; get() pulls a repo from it and hands it to newInstance. Each request therefore yields
 * a new use case object over whatever repo the provider returns.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowOrganizationInfoBoxUseCase_Factory implements Factory<ShowOrganizationInfoBoxUseCase> {
  // Held as a provider rather than a repo, so the lookup waits until a use case is actually
  // requested.
  private final Provider<OrganizationRepo> organizationRepoProvider;

  public ShowOrganizationInfoBoxUseCase_Factory(Provider<OrganizationRepo> organizationRepoProvider) {
    this.organizationRepoProvider = organizationRepoProvider;
  }

  @Override
  public ShowOrganizationInfoBoxUseCase get() {
    return newInstance(organizationRepoProvider.get());
  }

  public static ShowOrganizationInfoBoxUseCase_Factory create(Provider<OrganizationRepo> organizationRepoProvider) {
    return new ShowOrganizationInfoBoxUseCase_Factory(organizationRepoProvider);
  }

  public static ShowOrganizationInfoBoxUseCase newInstance(OrganizationRepo organizationRepo) {
    return new ShowOrganizationInfoBoxUseCase(organizationRepo);
  }
}
