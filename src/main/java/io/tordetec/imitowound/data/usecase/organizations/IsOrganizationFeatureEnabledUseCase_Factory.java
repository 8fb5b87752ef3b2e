/*
 * Creates IsOrganizationFeatureEnabledUseCase instances on Dagger's request. The factory's single
 * field is an OrganizationRepo provider. get() asks it for a repo at call time and passes the repo
 * to newInstance, the one place the constructor is invoked.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsOrganizationFeatureEnabledUseCase_Factory implements Factory<IsOrganizationFeatureEnabledUseCase> {
  // Final and set once in the constructor, so a factory stays bound to one provider for its
  // lifetime.
  private final Provider<OrganizationRepo> organizationRepoProvider;

  public IsOrganizationFeatureEnabledUseCase_Factory(Provider<OrganizationRepo> organizationRepoProvider) {
    this.organizationRepoProvider = organizationRepoProvider;
  }

  @Override
  public IsOrganizationFeatureEnabledUseCase get() {
    return newInstance(organizationRepoProvider.get());
  }

  public static IsOrganizationFeatureEnabledUseCase_Factory create(Provider<OrganizationRepo> organizationRepoProvider) {
    return new IsOrganizationFeatureEnabledUseCase_Factory(organizationRepoProvider);
  }

  public static IsOrganizationFeatureEnabledUseCase newInstance(OrganizationRepo organizationRepo) {
    return new IsOrganizationFeatureEnabledUseCase(organizationRepo);
  }
}
