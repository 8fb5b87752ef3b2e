/*
 * Supplies SearchPatientViewModel to dagger from seven providers. Three are use cases for the
 * patient list, the user's profile and whether the user's organization is selected. The other four
 * are the network, background-time and logout dependencies. The constructor and create only store
 * the providers. get reads one value from each provider, in constructor order, and passes them to
 * newInstance, which builds a new view model on every call. Because nothing is read before get, a
 * provider that cannot supply its value fails only when a view model is requested.
 */
package io.tordetec.imitowound.ui.screen.mypatients.search;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.patients.GetMyPatientsUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings across the class without changing behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchPatientViewModel_Factory implements Factory<SearchPatientViewModel> {
  // Each provider is held unresolved and read only inside get.
  private final Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider;

  private final Provider<GetMeProfileUseCase> getMyProfileUseCaseProvider;

  private final Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public SearchPatientViewModel_Factory(Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider,
      Provider<GetMeProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Assignments only; building the factory calls no provider.
    this.getMyPatientsUseCaseProvider = getMyPatientsUseCaseProvider;
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
    this.getIsMyOrganizationSelectedUseCaseProvider = getIsMyOrganizationSelectedUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SearchPatientViewModel get() {
    // Seven provider reads per call, in the order of newInstance's parameters. Whether the view
    // models share dependency instances depends on what each provider returns.
    return newInstance(getMyPatientsUseCaseProvider.get(), getMyProfileUseCaseProvider.get(), getIsMyOrganizationSelectedUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static counterpart of the constructor, with identical parameters and order.
  public static SearchPatientViewModel_Factory create(Provider<GetMyPatientsUseCase> getMyPatientsUseCaseProvider,
      Provider<GetMeProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SearchPatientViewModel_Factory(getMyPatientsUseCaseProvider, getMyProfileUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Takes resolved instances instead of providers, so the view model can be built without the
  // factory.
  public static SearchPatientViewModel newInstance(GetMyPatientsUseCase getMyPatientsUseCase,
      GetMeProfileUseCase getMyProfileUseCase,
      GetIsMyOrganizationSelectedUseCase getIsMyOrganizationSelectedUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Passes the seven arguments to the constructor in the order received.
    return new SearchPatientViewModel(getMyPatientsUseCase, getMyProfileUseCase, getIsMyOrganizationSelectedUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
