/*
 * Creates MarkDetectViewModel instances for Dagger from six stored providers: the
 * pixel-per-centimetre and angle-check use cases, plus the network, background-time and logout
 * dependencies that the other view models in this package set also take. create or the constructor
 * records the providers. get then resolves each one, in the view model's parameter order, and
 * passes the values through newInstance to the constructor. The factory shares no state between
 * calls apart from the providers, so any reuse of objects comes from provider scoping.
 */
package io.tordetec.imitowound.ui.screen.markdetect;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.measurement.CheckIsAngleBadUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase;

import javax.inject.Provider;

/**
 * Warning suppression only; it changes nothing at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkDetectViewModel_Factory implements Factory<MarkDetectViewModel> {
  // Kept as a provider so that the use case is created, or fetched from its scope, only when a
  // view model is requested.
  private final Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private final Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores the six providers without calling any of them; a null one fails only later, inside get.
  public MarkDetectViewModel_Factory(Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getPxInCmUseCaseProvider = getPxInCmUseCaseProvider;
    this.checkIsAngleBadUseCaseProvider = checkIsAngleBadUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MarkDetectViewModel get() {
    // Resolves the six providers in order and builds a fresh view model on each call; an exception
    // from any provider stops construction and propagates.
    return newInstance(getPxInCmUseCaseProvider.get(), checkIsAngleBadUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static shortcut for the constructor; it takes the same arguments and does nothing more.
  public static MarkDetectViewModel_Factory create(Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<CheckIsAngleBadUseCase> checkIsAngleBadUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MarkDetectViewModel_Factory(getPxInCmUseCaseProvider, checkIsAngleBadUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Lets callers pass already built dependencies straight to the MarkDetectViewModel constructor,
  // in the same order, without providers.
  public static MarkDetectViewModel newInstance(GetPxInCmUseCase getPxInCmUseCase,
      CheckIsAngleBadUseCase checkIsAngleBadUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new MarkDetectViewModel(getPxInCmUseCase, checkIsAngleBadUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
