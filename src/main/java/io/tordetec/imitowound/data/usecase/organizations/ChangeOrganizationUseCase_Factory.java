/*
 * Builds ChangeOrganizationUseCase instances for Dagger from an OrganizationRepo provider.
 * create() wraps the provider in a factory, and get() resolves the repo and hands it to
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
public final class ChangeOrganizationUseCase_Factory implements Factory<ChangeOrganizationUseCase> {
  private final Provider<OrganizationRepo> repoProvider;

  public ChangeOrganizationUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeOrganizationUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static ChangeOrganizationUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new ChangeOrganizationUseCase_Factory(repoProvider);
  }

  // Static path for callers that already hold a repo, skipping the provider; get() routes through
  // it too.
  public static ChangeOrganizationUseCase newInstance(OrganizationRepo repo) {
    return new ChangeOrganizationUseCase(repo);
  }
}
