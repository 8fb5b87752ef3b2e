/*
 * Supplies GetIsMyOrganizationSelectedUseCase objects through Dagger's Factory interface; the only
 * state is the OrganizationRepo provider, which is read on every get().
 */
package io.tordetec.imitowound.data.usecase.organizations;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIsMyOrganizationSelectedUseCase_Factory implements Factory<GetIsMyOrganizationSelectedUseCase> {
  private final Provider<OrganizationRepo> repoProvider;

  public GetIsMyOrganizationSelectedUseCase_Factory(Provider<OrganizationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetIsMyOrganizationSelectedUseCase get() {
    // Nothing is cached: two get() calls yield two distinct use case objects, though they may
    // share one repo if the provider returns the same instance.
    return newInstance(repoProvider.get());
  }

  public static GetIsMyOrganizationSelectedUseCase_Factory create(Provider<OrganizationRepo> repoProvider) {
    return new GetIsMyOrganizationSelectedUseCase_Factory(repoProvider);
  }

  public static GetIsMyOrganizationSelectedUseCase newInstance(OrganizationRepo repo) {
    return new GetIsMyOrganizationSelectedUseCase(repo);
  }
}
