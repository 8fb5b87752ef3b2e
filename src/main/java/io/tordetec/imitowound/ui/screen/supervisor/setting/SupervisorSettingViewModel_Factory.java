/*
 * Builds SupervisorSettingViewModel instances for Dagger from nine stored providers. The first
 * four are network availability, background-time save and read, and logout, the same set and order
 * that the subscription and measure-support factories take alone. The other five cover
 * organization change, organization selection, the supervisor organization and the user profile.
 * Construction and create only store the providers, and each get() call resolves all nine in field
 * order and passes them to newInstance, which calls the view model constructor and returns a new
 * object.
 */
package io.tordetec.imitowound.ui.screen.supervisor.setting;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.organizations.ChangeOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.SetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.SetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;

import javax.inject.Provider;

/**
 * This class-wide suppression hides unchecked and raw-type warnings for every member, including
 * ones added later.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupervisorSettingViewModel_Factory implements Factory<SupervisorSettingViewModel> {
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // The organization-related providers are stored like the rest and read only inside get(). This
  // factory never calls them on its own or inspects what they return.
  private final Provider<ChangeOrganizationUseCase> changeOrganizationUseCaseProvider;

  private final Provider<SetIsMyOrganizationSelectedUseCase> setIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<SetSupervisorOrganizationUseCase> setSupervisorOrganizationUseCaseProvider;

  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider;

  // Saves each provider in a final field without invoking it, so building the factory does not
  // depend on any dependency being available. A null provider is accepted here and fails only when
  // get() dereferences it.
  public SupervisorSettingViewModel_Factory(Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ChangeOrganizationUseCase> changeOrganizationUseCaseProvider,
      Provider<SetIsMyOrganizationSelectedUseCase> setIsMyOrganizationSelectedUseCaseProvider,
      Provider<SetSupervisorOrganizationUseCase> setSupervisorOrganizationUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider) {
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.changeOrganizationUseCaseProvider = changeOrganizationUseCaseProvider;
    this.setIsMyOrganizationSelectedUseCaseProvider = setIsMyOrganizationSelectedUseCaseProvider;
    this.setSupervisorOrganizationUseCaseProvider = setSupervisorOrganizationUseCaseProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.getSupervisorOrganizationUseCaseProvider = getSupervisorOrganizationUseCaseProvider;
  }

  @Override
  public SupervisorSettingViewModel get() {
    // Providers are called left to right in field order, nine calls per get(), and a new
    // SupervisorSettingViewModel is returned every time. Whether dependency instances are shared
    // between view models is decided by the providers, not here. If any provider throws, the
    // earlier ones have already run and the exception leaves get().
    return newInstance(networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get(), changeOrganizationUseCaseProvider.get(), setIsMyOrganizationSelectedUseCaseProvider.get(), setSupervisorOrganizationUseCaseProvider.get(), getMeProfileUseCaseProvider.get(), getSupervisorOrganizationUseCaseProvider.get());
  }

  // Equivalent to the constructor and uses the same parameter order, so callers can use either
  // route without reordering arguments.
  public static SupervisorSettingViewModel_Factory create(Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ChangeOrganizationUseCase> changeOrganizationUseCaseProvider,
      Provider<SetIsMyOrganizationSelectedUseCase> setIsMyOrganizationSelectedUseCaseProvider,
      Provider<SetSupervisorOrganizationUseCase> setSupervisorOrganizationUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider) {
    return new SupervisorSettingViewModel_Factory(networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider, changeOrganizationUseCaseProvider, setIsMyOrganizationSelectedUseCaseProvider, setSupervisorOrganizationUseCaseProvider, getMeProfileUseCaseProvider, getSupervisorOrganizationUseCaseProvider);
  }

  // Lets a caller that already holds the nine dependencies build a view model with no providers
  // involved. get() also ends up here.
  public static SupervisorSettingViewModel newInstance(NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase,
      ChangeOrganizationUseCase changeOrganizationUseCase,
      SetIsMyOrganizationSelectedUseCase setIsMyOrganizationSelectedUseCase,
      SetSupervisorOrganizationUseCase setSupervisorOrganizationUseCase,
      GetMeProfileUseCase getMeProfileUseCase,
      GetSupervisorOrganizationUseCase getSupervisorOrganizationUseCase) {
    // The argument order must match the SupervisorSettingViewModel constructor's parameter order.
    return new SupervisorSettingViewModel(networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase, changeOrganizationUseCase, setIsMyOrganizationSelectedUseCase, setSupervisorOrganizationUseCase, getMeProfileUseCase, getSupervisorOrganizationUseCase);
  }
}
