/*
 * Supplies SetIsMyOrganizationSelectedUseCase objects to Dagger, pairing each one with an
 * OrganizationRepo obtained from the stored provider when get() is called.
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetIsMyOrganizationSelectedUseCase_Factory implements Factory<SetIsMyOrganizationSelectedUseCase> {
  private final Provider<OrganizationRepo> repoProvider;

  public SetIsMyOrganizationSelectedUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetIsMyOrganizationSelectedUseCase get() {
    return newInstance(repoProvider.get());
  }

  // Gives the same result as calling the constructor; only the provider is captured here, and no
  // repo is resolved yet.
  public static SetIsMyOrganizationSelectedUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new SetIsMyOrganizationSelectedUseCase_Factory(repoProvider);
  }

  public static SetIsMyOrganizationSelectedUseCase newInstance(OrganizationRepo repo) {
    return new SetIsMyOrganizationSelectedUseCase(repo);
  }
}
