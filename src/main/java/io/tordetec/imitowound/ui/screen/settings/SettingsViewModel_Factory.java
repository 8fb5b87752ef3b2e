/*
 * Builds SettingsViewModel for dagger from seventeen providers. They cover the profile, logout,
 * the organization checks, the access token, the pairs of save and get use cases for the
 * simulate-small-storage and pre-fill-assessment settings, subscribing, account deletion, the
 * to-do setting and the admin check, followed by network availability and the background time. The
 * constructor and create only keep the providers. Each get call reads all seventeen in constructor
 * order and passes them to newInstance, which constructs a new view model. Because every value is
 * fetched on each get, creating the factory triggers no use case.
 */
package io.tordetec.imitowound.ui.screen.settings;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationEnabledUseCase;
import io.tordetec.imitowound.data.usecase.settings.DeleteAccountUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetAccessTokenUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.settings.SaveIsPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.settings.SaveIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.todosettingtype.GetToDoSettingUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings across the class; behaviour is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // One provider per view model constructor parameter, declared in that parameter's position:
  // seventeen in all.
  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  // Logout comes second here, right after the profile provider. The other factories shown take it
  // last, and this order follows this view model's constructor.
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Three organization providers follow in different positions: selection here, enabled status at
  // isOrganizationEnabledUseCaseProvider and the supervisor organization near the end.
  private final Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  // The simulate-small-storage setting is reached through a save provider and a get provider, and
  // the view model receives both.
  private final Provider<SaveIsSimulateSmallStorageUseCase> saveIsSimulateSmallStorageUseCaseProvider;

  private final Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider;

  private final Provider<IsOrganizationEnabledUseCase> isOrganizationEnabledUseCaseProvider;

  private final Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  // The pre-fill-assessment setting likewise arrives as a save provider followed by a get
  // provider.
  private final Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider;

  private final Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider;

  private final Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private final Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider;

  // The network and background-time providers come last here. Unlike the other factories shown,
  // they are not followed by logout.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  public SettingsViewModel_Factory(Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<SaveIsSimulateSmallStorageUseCase> saveIsSimulateSmallStorageUseCaseProvider,
      Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider,
      Provider<IsOrganizationEnabledUseCase> isOrganizationEnabledUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider,
      Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    // Assignments only; no provider is called while the factory is built.
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getIsMyOrganizationSelectedUseCaseProvider = getIsMyOrganizationSelectedUseCaseProvider;
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
    this.saveIsSimulateSmallStorageUseCaseProvider = saveIsSimulateSmallStorageUseCaseProvider;
    this.getIsSimulateSmallStorageUseCaseProvider = getIsSimulateSmallStorageUseCaseProvider;
    this.isOrganizationEnabledUseCaseProvider = isOrganizationEnabledUseCaseProvider;
    this.setIsSubscribedUseCaseProvider = setIsSubscribedUseCaseProvider;
    this.saveIsPreFillAssessmentInfoUseCaseProvider = saveIsPreFillAssessmentInfoUseCaseProvider;
    this.getIsPreFillAssessmentInfoUseCaseProvider = getIsPreFillAssessmentInfoUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.getToDoSettingUseCaseProvider = getToDoSettingUseCaseProvider;
    this.isAdminUseCaseProvider = isAdminUseCaseProvider;
    this.getSupervisorOrganizationUseCaseProvider = getSupervisorOrganizationUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Seventeen provider reads per call, in constructor order, and each call returns a new
    // SettingsViewModel. If any provider throws, no view model is made and the exception leaves
    // get.
    return newInstance(getMeProfileUseCaseProvider.get(), logoutUseCaseProvider.get(), getIsMyOrganizationSelectedUseCaseProvider.get(), getAccessTokenUseCaseProvider.get(), saveIsSimulateSmallStorageUseCaseProvider.get(), getIsSimulateSmallStorageUseCaseProvider.get(), isOrganizationEnabledUseCaseProvider.get(), setIsSubscribedUseCaseProvider.get(), saveIsPreFillAssessmentInfoUseCaseProvider.get(), getIsPreFillAssessmentInfoUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), getToDoSettingUseCaseProvider.get(), isAdminUseCaseProvider.get(), getSupervisorOrganizationUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get());
  }

  // Static counterpart of the constructor, with the same seventeen parameters in the same order.
  public static SettingsViewModel_Factory create(Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider,
      Provider<SaveIsSimulateSmallStorageUseCase> saveIsSimulateSmallStorageUseCaseProvider,
      Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider,
      Provider<IsOrganizationEnabledUseCase> isOrganizationEnabledUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<SaveIsPreFillAssessmentInfoUseCase> saveIsPreFillAssessmentInfoUseCaseProvider,
      Provider<GetIsPreFillAssessmentInfoUseCase> getIsPreFillAssessmentInfoUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetToDoSettingUseCase> getToDoSettingUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    return new SettingsViewModel_Factory(getMeProfileUseCaseProvider, logoutUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, getAccessTokenUseCaseProvider, saveIsSimulateSmallStorageUseCaseProvider, getIsSimulateSmallStorageUseCaseProvider, isOrganizationEnabledUseCaseProvider, setIsSubscribedUseCaseProvider, saveIsPreFillAssessmentInfoUseCaseProvider, getIsPreFillAssessmentInfoUseCaseProvider, deleteAccountUseCaseProvider, getToDoSettingUseCaseProvider, isAdminUseCaseProvider, getSupervisorOrganizationUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
  }

  // Takes resolved instances instead of providers, so the view model can be built without the
  // factory. Its parameter list mirrors the order used by get.
  public static SettingsViewModel newInstance(GetMeProfileUseCase getMeProfileUseCase,
      LogoutUseCase logoutUseCase,
      GetIsMyOrganizationSelectedUseCase getIsMyOrganizationSelectedUseCase,
      GetAccessTokenUseCase getAccessTokenUseCase,
      SaveIsSimulateSmallStorageUseCase saveIsSimulateSmallStorageUseCase,
      GetIsSimulateSmallStorageUseCase getIsSimulateSmallStorageUseCase,
      IsOrganizationEnabledUseCase isOrganizationEnabledUseCase,
      SetIsSubscribedUseCase setIsSubscribedUseCase,
      SaveIsPreFillAssessmentInfoUseCase saveIsPreFillAssessmentInfoUseCase,
      GetIsPreFillAssessmentInfoUseCase getIsPreFillAssessmentInfoUseCase,
      DeleteAccountUseCase deleteAccountUseCase, GetToDoSettingUseCase getToDoSettingUseCase,
      IsAdminUseCase isAdminUseCase,
      GetSupervisorOrganizationUseCase getSupervisorOrganizationUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase) {
    // Passes all seventeen arguments to the constructor in the order received; reordering them
    // here would have to match that constructor.
    return new SettingsViewModel(getMeProfileUseCase, logoutUseCase, getIsMyOrganizationSelectedUseCase, getAccessTokenUseCase, saveIsSimulateSmallStorageUseCase, getIsSimulateSmallStorageUseCase, isOrganizationEnabledUseCase, setIsSubscribedUseCase, saveIsPreFillAssessmentInfoUseCase, getIsPreFillAssessmentInfoUseCase, deleteAccountUseCase, getToDoSettingUseCase, isAdminUseCase, getSupervisorOrganizationUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase);
  }
}
