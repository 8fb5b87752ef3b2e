/*
 * Builds WoundTypeViewModel instances for Dagger from five providers: the wound-types use case,
 * network availability, saving background time, reading background time, and logout. The
 * constructor and create store the providers untouched. get() resolves them in parameter order and
 * passes the values to newInstance, the only caller of the ViewModel constructor.
 */
package io.tordetec.imitowound.ui.screen.woundtype;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.wound.GetWoundTypesUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WoundTypeViewModel_Factory implements Factory<WoundTypeViewModel> {
  // The screen-specific use case comes first, followed by the four dependencies shared with
  // WoundBoundaryViewModel_Factory in the same order, ending with logout.
  private final Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Holds the providers without resolving them, and none of them is null-checked.
  public WoundTypeViewModel_Factory(Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getWoundTypesUseCaseProvider = getWoundTypesUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  // Returns a new ViewModel per call, asking the five providers left to right, and a throwing
  // provider stops the rest from being asked.
  @Override
  public WoundTypeViewModel get() {
    return newInstance(getWoundTypesUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static WoundTypeViewModel_Factory create(Provider<GetWoundTypesUseCase> getWoundTypesUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Returns a new factory each time over the given providers.
    return new WoundTypeViewModel_Factory(getWoundTypesUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Direct path from already-resolved dependencies to the ViewModel, used by get().
  public static WoundTypeViewModel newInstance(GetWoundTypesUseCase getWoundTypesUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new WoundTypeViewModel(getWoundTypesUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
