/*
 * Supplies HideOrganizationInfoBoxUseCase instances to Dagger from a single OrganizationRepo
 * provider. create() and the public constructor are equivalent ways to build the factory. get()
 * resolves the repo on each call, and newInstance performs the construction.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HideOrganizationInfoBoxUseCase_Factory implements Factory<HideOrganizationInfoBoxUseCase> {
  private final Provider<OrganizationRepo> organizationRepoProvider;

  public HideOrganizationInfoBoxUseCase_Factory(Provider<OrganizationRepo> organizationRepoProvider) {
    this.organizationRepoProvider = organizationRepoProvider;
  }

  @Override
  public HideOrganizationInfoBoxUseCase get() {
    return newInstance(organizationRepoProvider.get());
  }

  public static HideOrganizationInfoBoxUseCase_Factory create(Provider<OrganizationRepo> organizationRepoProvider) {
    return new HideOrganizationInfoBoxUseCase_Factory(organizationRepoProvider);
  }

  // Lets a caller build the use case around a repo it already holds, without any provider.
  public static HideOrganizationInfoBoxUseCase newInstance(OrganizationRepo organizationRepo) {
    return new HideOrganizationInfoBoxUseCase(organizationRepo);
  }
}
