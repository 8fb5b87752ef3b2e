/*
 * Supplies WoundListViewModel instances to Dagger from fifteen providers covering patient
 * ownership, the wound list, stoma data and creation, admin, organization and subscription checks,
 * the user profile, network availability, background time and logout. Construction, whether direct
 * or through create, only records the providers. get() resolves every provider in parameter order
 * and passes the values to newInstance, the one place that calls the ViewModel constructor.
 * Besides the final provider fields there is no state, so one factory can produce any number of
 * independent ViewModels.
 */
package io.tordetec.imitowound.ui.screen.woundlist;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.patients.AddPatientToMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.patients.IsMyPatientUseCase;
import io.tordetec.imitowound.data.usecase.stoma.CreateStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.GetStomaJsonUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundListUseCase;

import javax.inject.Provider;

/**
 * Only silences javac's unchecked and raw-type warnings and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WoundListViewModel_Factory implements Factory<WoundListViewModel> {
  private final Provider<IsMyPatientUseCase> isMyPatientUseCaseProvider;

  private final Provider<AddPatientToMyPatientsUseCase> addPatientToMyPatientsUseCaseProvider;

  private final Provider<GetWoundListUseCase> getWoundListUseCaseProvider;

  private final Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider;

  private final Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private final Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider;

  private final Provider<CreateStomaUseCase> createStomaUseCaseProvider;

  // Of the screen factories here, only this one takes IsSubscribedUseCase and
  // SetIsSubscribedUseCase.
  private final Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider;

  private final Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores each provider as given and neither resolves nor null-checks it, so a null provider only
  // shows up as a NullPointerException when get() runs.
  public WoundListViewModel_Factory(Provider<IsMyPatientUseCase> isMyPatientUseCaseProvider,
      Provider<AddPatientToMyPatientsUseCase> addPatientToMyPatientsUseCaseProvider,
      Provider<GetWoundListUseCase> getWoundListUseCaseProvider,
      Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<CreateStomaUseCase> createStomaUseCaseProvider,
      Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Plain assignments: the factory neither wraps nor caches the providers, so caching behaviour
    // comes from the providers themselves.
    this.isMyPatientUseCaseProvider = isMyPatientUseCaseProvider;
    this.addPatientToMyPatientsUseCaseProvider = addPatientToMyPatientsUseCaseProvider;
    this.getWoundListUseCaseProvider = getWoundListUseCaseProvider;
    this.getStomaJsonUseCaseProvider = getStomaJsonUseCaseProvider;
    this.isAdminUseCaseProvider = isAdminUseCaseProvider;
    this.getIsMyOrganizationSelectedUseCaseProvider = getIsMyOrganizationSelectedUseCaseProvider;
    this.getZohoInactiveSubscriptionStatusUseCaseProvider = getZohoInactiveSubscriptionStatusUseCaseProvider;
    this.createStomaUseCaseProvider = createStomaUseCaseProvider;
    this.isSubscribedUseCaseProvider = isSubscribedUseCaseProvider;
    this.setIsSubscribedUseCaseProvider = setIsSubscribedUseCaseProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  // Each call yields a new WoundListViewModel and asks all fifteen providers again.
  @Override
  public WoundListViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in this order, and if one
    // throws, the rest are skipped and no ViewModel is returned; all fifteen parameter types are
    // distinct, so a misordered argument fails to compile rather than swapping dependencies.
    return newInstance(isMyPatientUseCaseProvider.get(), addPatientToMyPatientsUseCaseProvider.get(), getWoundListUseCaseProvider.get(), getStomaJsonUseCaseProvider.get(), isAdminUseCaseProvider.get(), getIsMyOrganizationSelectedUseCaseProvider.get(), getZohoInactiveSubscriptionStatusUseCaseProvider.get(), createStomaUseCaseProvider.get(), isSubscribedUseCaseProvider.get(), setIsSubscribedUseCaseProvider.get(), getMeProfileUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor that returns a new factory over the same provider
  // references on each call.
  public static WoundListViewModel_Factory create(Provider<IsMyPatientUseCase> isMyPatientUseCaseProvider,
      Provider<AddPatientToMyPatientsUseCase> addPatientToMyPatientsUseCaseProvider,
      Provider<GetWoundListUseCase> getWoundListUseCaseProvider,
      Provider<GetStomaJsonUseCase> getStomaJsonUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<CreateStomaUseCase> createStomaUseCaseProvider,
      Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new WoundListViewModel_Factory(isMyPatientUseCaseProvider, addPatientToMyPatientsUseCaseProvider, getWoundListUseCaseProvider, getStomaJsonUseCaseProvider, isAdminUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, createStomaUseCaseProvider, isSubscribedUseCaseProvider, setIsSubscribedUseCaseProvider, getMeProfileUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the ViewModel from already-resolved dependencies without any provider; get() delegates
  // here so the constructor is called in one place.
  public static WoundListViewModel newInstance(IsMyPatientUseCase isMyPatientUseCase,
      AddPatientToMyPatientsUseCase addPatientToMyPatientsUseCase,
      GetWoundListUseCase getWoundListUseCase, GetStomaJsonUseCase getStomaJsonUseCase,
      IsAdminUseCase isAdminUseCase,
      GetIsMyOrganizationSelectedUseCase getIsMyOrganizationSelectedUseCase,
      GetZohoInactiveSubscriptionStatusUseCase getZohoInactiveSubscriptionStatusUseCase,
      CreateStomaUseCase createStomaUseCase, IsSubscribedUseCase isSubscribedUseCase,
      SetIsSubscribedUseCase setIsSubscribedUseCase, GetMeProfileUseCase getMeProfileUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Passes the arguments through unchanged, so a change to WoundListViewModel's constructor must
    // be mirrored here, in get(), in create and in the factory constructor.
    return new WoundListViewModel(isMyPatientUseCase, addPatientToMyPatientsUseCase, getWoundListUseCase, getStomaJsonUseCase, isAdminUseCase, getIsMyOrganizationSelectedUseCase, getZohoInactiveSubscriptionStatusUseCase, createStomaUseCase, isSubscribedUseCase, setIsSubscribedUseCase, getMeProfileUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
