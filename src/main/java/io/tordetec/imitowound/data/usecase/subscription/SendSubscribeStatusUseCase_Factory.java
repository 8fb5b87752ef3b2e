/*
 * Supplies SendSubscribeStatusUseCase instances to Dagger. Its dependency is an OrganizationRepo
 * provider rather than an IntroducingRepo; get() resolves it and newInstance builds the use case.
 */
package io.tordetec.imitowound.data.usecase.subscription;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.OrganizationRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendSubscribeStatusUseCase_Factory implements Factory<SendSubscribeStatusUseCase> {
  private final Provider<OrganizationRepo> organizationRepoProvider;

  public SendSubscribeStatusUseCase_Factory(Provider<OrganizationRepo> organizationRepoProvider) {
    this.organizationRepoProvider = organizationRepoProvider;
  }

  @Override
  public SendSubscribeStatusUseCase get() {
    // The repo lookup happens on every call, so each use case gets whatever the provider returns
    // at that moment.
    return newInstance(organizationRepoProvider.get());
  }

  public static SendSubscribeStatusUseCase_Factory create(Provider<OrganizationRepo> organizationRepoProvider) {
    return new SendSubscribeStatusUseCase_Factory(organizationRepoProvider);
  }

  public static SendSubscribeStatusUseCase newInstance(OrganizationRepo organizationRepo) {
    return new SendSubscribeStatusUseCase(organizationRepo);
  }
}
