/*
 * Builds MyPatientsViewModel instances for javax.inject-style dependency injection. The
 * constructor stores twenty-three Providers, one for each constructor argument of the view model,
 * and does not resolve any of them. Each call to get() resolves every Provider in a fixed order
 * and passes the results to newInstance, which calls the view model constructor. The static create
 * method is another way to build the factory, and newInstance lets callers that already hold the
 * use case objects skip Providers entirely. The same parameter order is repeated in the fields,
 * constructor, create, get and newInstance, and it must match the MyPatientsViewModel constructor.
 */
package io.tordetec.imitowound.ui.screen.mypatients;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.CheckZohoSubscribesUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetSupervisorOrganizationUseCase;
import io.tordetec.imitowound.data.usecase.organizations.HideOrganizationInfoBoxUseCase;
import io.tordetec.imitowound.data.usecase.organizations.ShowOrganizationInfoBoxUseCase;
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsPagingUseCase;
import io.tordetec.imitowound.data.usecase.patients.RemovePatientFromMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetCountryCodeUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadySendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetIsAlreadyShowedExpiringSubscriptionPopupUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.SendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.subscription.SetIsAlreadySendSubscribeStatusUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings for the whole class, so any such warnings from the
 * Provider and Factory generics are not reported.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPatientsViewModel_Factory implements Factory<MyPatientsViewModel> {
  // Each field holds a Provider, not a resolved object, so the dependency is only fetched when
  // get() runs. Whether repeated get() calls share one instance depends on how the Provider passed
  // in is scoped.
  private final Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  // This field and getMyProfileUseCaseProvider have the same type, GetMeProfileUseCase. They reach
  // the view model only by position, as its second and eighth constructor arguments. Swapping them
  // would still compile, so their order has to be checked by hand.
  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<SendSubscribeStatusUseCase> sendSubscribeStatusUseCaseProvider;

  // Unlike most fields here, this name has no UseCase before Provider, while its type is
  // SetIsAlreadySendSubscribeStatusUseCase. The getter counterpart on the next field follows the
  // same pattern.
  private final Provider<SetIsAlreadySendSubscribeStatusUseCase> setIsAlreadySendSubscribeStatusProvider;

  private final Provider<GetIsAlreadySendSubscribeStatusUseCase> getIsAlreadySendSubscribeStatusProvider;

  private final Provider<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider;

  private final Provider<RemovePatientFromMyPatientsUseCase> removePatientFromMyPatientsUseCaseProvider;

  // This is a second Provider of GetMeProfileUseCase, separate from getMeProfileUseCaseProvider.
  // get() calls each one on its own, so with an unscoped Provider the view model can receive two
  // different objects.
  private final Provider<GetMeProfileUseCase> getMyProfileUseCaseProvider;

  private final Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider;

  private final Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider;

  private final Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider;

  private final Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  private final Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private final Provider<GetMyPatientsPagingUseCase> getMyPatientsPagingUseCaseProvider;

  private final Provider<ShowOrganizationInfoBoxUseCase> showOrganizationInfoBoxUseCaseProvider;

  private final Provider<HideOrganizationInfoBoxUseCase> hideOrganizationInfoBoxUseCaseProvider;

  private final Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider;

  private final Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider;

  // This is the only dependency of a manager type rather than a use case; it is resolved in
  // twentieth position like the others.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  // This is the last constructor argument. Adding a dependency means adding a field, constructor
  // and create parameter, a get() call and a newInstance parameter, all at the matching position.
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Only stores the Providers and never calls them. Building the factory is cheap and cannot fail
  // on a dependency that is not yet ready, and any such failure shows up on the first get().
  public MyPatientsViewModel_Factory(Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<SendSubscribeStatusUseCase> sendSubscribeStatusUseCaseProvider,
      Provider<SetIsAlreadySendSubscribeStatusUseCase> setIsAlreadySendSubscribeStatusProvider,
      Provider<GetIsAlreadySendSubscribeStatusUseCase> getIsAlreadySendSubscribeStatusProvider,
      Provider<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider,
      Provider<RemovePatientFromMyPatientsUseCase> removePatientFromMyPatientsUseCaseProvider,
      Provider<GetMeProfileUseCase> getMyProfileUseCaseProvider,
      Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetMyPatientsPagingUseCase> getMyPatientsPagingUseCaseProvider,
      Provider<ShowOrganizationInfoBoxUseCase> showOrganizationInfoBoxUseCaseProvider,
      Provider<HideOrganizationInfoBoxUseCase> hideOrganizationInfoBoxUseCaseProvider,
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider,
      Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Each assignment copies one parameter into the field of the same name. No null check is made,
    // so a null Provider fails only later, when get() dereferences it.
    this.deletePatientUseCaseProvider = deletePatientUseCaseProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.sendSubscribeStatusUseCaseProvider = sendSubscribeStatusUseCaseProvider;
    this.setIsAlreadySendSubscribeStatusProvider = setIsAlreadySendSubscribeStatusProvider;
    this.getIsAlreadySendSubscribeStatusProvider = getIsAlreadySendSubscribeStatusProvider;
    this.getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider = getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider;
    this.removePatientFromMyPatientsUseCaseProvider = removePatientFromMyPatientsUseCaseProvider;
    // The second GetMeProfileUseCase Provider goes to its own field here. Mixing it up with the
    // assignment at the top would swap the two arguments without any error.
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
    this.isSubscribedUseCaseProvider = isSubscribedUseCaseProvider;
    this.getZohoInactiveSubscriptionStatusUseCaseProvider = getZohoInactiveSubscriptionStatusUseCaseProvider;
    this.checkZohoSubscribesUseCaseProvider = checkZohoSubscribesUseCaseProvider;
    this.setIsSubscribedUseCaseProvider = setIsSubscribedUseCaseProvider;
    this.getIsMyOrganizationSelectedUseCaseProvider = getIsMyOrganizationSelectedUseCaseProvider;
    this.isAdminUseCaseProvider = isAdminUseCaseProvider;
    this.getMyPatientsPagingUseCaseProvider = getMyPatientsPagingUseCaseProvider;
    this.showOrganizationInfoBoxUseCaseProvider = showOrganizationInfoBoxUseCaseProvider;
    this.hideOrganizationInfoBoxUseCaseProvider = hideOrganizationInfoBoxUseCaseProvider;
    this.getCountryCodeUseCaseProvider = getCountryCodeUseCaseProvider;
    this.getSupervisorOrganizationUseCaseProvider = getSupervisorOrganizationUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    // Once this last assignment is done the factory is fully set up. All fields are final, so the
    // Provider set cannot change after construction.
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  // Meets the Factory contract: every call returns a new MyPatientsViewModel built from freshly
  // resolved dependencies.
  @Override
  public MyPatientsViewModel get() {
    // Java evaluates arguments left to right, so the Providers are called in declaration order,
    // from deletePatientUseCaseProvider to logoutUseCaseProvider. If one throws, the ones after it
    // are not called and no view model is built. The twenty-three results go straight into
    // newInstance with nothing cached.
    return newInstance(deletePatientUseCaseProvider.get(), getMeProfileUseCaseProvider.get(), sendSubscribeStatusUseCaseProvider.get(), setIsAlreadySendSubscribeStatusProvider.get(), getIsAlreadySendSubscribeStatusProvider.get(), getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider.get(), removePatientFromMyPatientsUseCaseProvider.get(), getMyProfileUseCaseProvider.get(), isSubscribedUseCaseProvider.get(), getZohoInactiveSubscriptionStatusUseCaseProvider.get(), checkZohoSubscribesUseCaseProvider.get(), setIsSubscribedUseCaseProvider.get(), getIsMyOrganizationSelectedUseCaseProvider.get(), isAdminUseCaseProvider.get(), getMyPatientsPagingUseCaseProvider.get(), showOrganizationInfoBoxUseCaseProvider.get(), hideOrganizationInfoBoxUseCaseProvider.get(), getCountryCodeUseCaseProvider.get(), getSupervisorOrganizationUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor with the same parameters in the same order. It lets
  // callers build the factory without naming the constructor, and like the constructor it resolves
  // nothing.
  public static MyPatientsViewModel_Factory create(
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<SendSubscribeStatusUseCase> sendSubscribeStatusUseCaseProvider,
      Provider<SetIsAlreadySendSubscribeStatusUseCase> setIsAlreadySendSubscribeStatusProvider,
      Provider<GetIsAlreadySendSubscribeStatusUseCase> getIsAlreadySendSubscribeStatusProvider,
      Provider<GetIsAlreadyShowedExpiringSubscriptionPopupUseCase> getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider,
      Provider<RemovePatientFromMyPatientsUseCase> removePatientFromMyPatientsUseCaseProvider,
      Provider<GetMeProfileUseCase> getMyProfileUseCaseProvider,
      Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<CheckZohoSubscribesUseCase> checkZohoSubscribesUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetMyPatientsPagingUseCase> getMyPatientsPagingUseCaseProvider,
      Provider<ShowOrganizationInfoBoxUseCase> showOrganizationInfoBoxUseCaseProvider,
      Provider<HideOrganizationInfoBoxUseCase> hideOrganizationInfoBoxUseCaseProvider,
      Provider<GetCountryCodeUseCase> getCountryCodeUseCaseProvider,
      Provider<GetSupervisorOrganizationUseCase> getSupervisorOrganizationUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Passes every Provider through unchanged and in the same positions. A mismatch here between
    // the two same-typed GetMeProfileUseCase parameters would not be caught at compile time.
    return new MyPatientsViewModel_Factory(deletePatientUseCaseProvider, getMeProfileUseCaseProvider, sendSubscribeStatusUseCaseProvider, setIsAlreadySendSubscribeStatusProvider, getIsAlreadySendSubscribeStatusProvider, getIsAlreadyShowedExpiringSubscriptionPopupUseCaseProvider, removePatientFromMyPatientsUseCaseProvider, getMyProfileUseCaseProvider, isSubscribedUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, checkZohoSubscribesUseCaseProvider, setIsSubscribedUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, isAdminUseCaseProvider, getMyPatientsPagingUseCaseProvider, showOrganizationInfoBoxUseCaseProvider, hideOrganizationInfoBoxUseCaseProvider, getCountryCodeUseCaseProvider, getSupervisorOrganizationUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model from objects that are already resolved, with no Provider involved. get()
  // goes through this method, and callers that already hold the use cases can call it directly.
  // The parameter list mirrors the fields, so getMeProfileUseCase and getMyProfileUseCase take the
  // second and eighth positions.
  public static MyPatientsViewModel newInstance(DeletePatientUseCase deletePatientUseCase,
      GetMeProfileUseCase getMeProfileUseCase, SendSubscribeStatusUseCase sendSubscribeStatusUseCase,
      SetIsAlreadySendSubscribeStatusUseCase setIsAlreadySendSubscribeStatus,
      GetIsAlreadySendSubscribeStatusUseCase getIsAlreadySendSubscribeStatus,
      GetIsAlreadyShowedExpiringSubscriptionPopupUseCase getIsAlreadyShowedExpiringSubscriptionPopupUseCase,
      RemovePatientFromMyPatientsUseCase removePatientFromMyPatientsUseCase,
      GetMeProfileUseCase getMyProfileUseCase, IsSubscribedUseCase isSubscribedUseCase,
      GetZohoInactiveSubscriptionStatusUseCase getZohoInactiveSubscriptionStatusUseCase,
      CheckZohoSubscribesUseCase checkZohoSubscribesUseCase,
      SetIsSubscribedUseCase setIsSubscribedUseCase,
      GetIsMyOrganizationSelectedUseCase getIsMyOrganizationSelectedUseCase,
      IsAdminUseCase isAdminUseCase, GetMyPatientsPagingUseCase getMyPatientsPagingUseCase,
      ShowOrganizationInfoBoxUseCase showOrganizationInfoBoxUseCase,
      HideOrganizationInfoBoxUseCase hideOrganizationInfoBoxUseCase,
      GetCountryCodeUseCase getCountryCodeUseCase,
      GetSupervisorOrganizationUseCase getSupervisorOrganizationUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Hands all arguments to the MyPatientsViewModel constructor by position, so this order
    // defines what the view model receives. For example, logoutUseCase is the twenty-third
    // argument, and saveBackgroundTimeUseCase and getBackgroundTimeUseCase are the twenty-first
    // and twenty-second.
    return new MyPatientsViewModel(deletePatientUseCase, getMeProfileUseCase, sendSubscribeStatusUseCase, setIsAlreadySendSubscribeStatus, getIsAlreadySendSubscribeStatus, getIsAlreadyShowedExpiringSubscriptionPopupUseCase, removePatientFromMyPatientsUseCase, getMyProfileUseCase, isSubscribedUseCase, getZohoInactiveSubscriptionStatusUseCase, checkZohoSubscribesUseCase, setIsSubscribedUseCase, getIsMyOrganizationSelectedUseCase, isAdminUseCase, getMyPatientsPagingUseCase, showOrganizationInfoBoxUseCase, hideOrganizationInfoBoxUseCase, getCountryCodeUseCase, getSupervisorOrganizationUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
