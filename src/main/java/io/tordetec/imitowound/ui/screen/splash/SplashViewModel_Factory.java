/*
 * Builds SplashViewModel instances for Dagger by holding one javax.inject Provider per dependency
 * and resolving them only when a view model is requested. The constructor and the static create
 * method only store the fourteen providers. get() then asks each provider for its value in field
 * order and hands the results to newInstance, which calls the SplashViewModel constructor. Because
 * newInstance takes plain objects rather than providers, code that already has the dependencies
 * can build a view model without any Provider, and the final provider fields are the only state
 * the factory keeps.
 */
package io.tordetec.imitowound.ui.screen.splash;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.introducing.GetCurrentVersionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetFirstInstallTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIntroListUseCase;
import io.tordetec.imitowound.data.usecase.introducing.IsFirstTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetCurrentVersionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetFirstInstallTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsFirstTimeUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAuthUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase;

import javax.inject.Provider;

/**
 * The suppression covers the whole class, so unchecked or raw-type warnings in any member here,
 * including members added later, will not be reported.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Each provider field is read only in get(), and nothing here caches what a provider returns, so
  // whether two view models share a dependency instance depends on the provider bound for that
  // type, not on this factory.
  private final Provider<IsAuthUseCase> isAuthUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetIntroListUseCase> getIntroListUseCaseProvider;

  private final Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  private final Provider<SetIsFirstTimeUseCase> setIsFirstTimeUseCaseProvider;

  private final Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider;

  private final Provider<GetFirstInstallTimeUseCase> getFirstInstallTimeUseCaseProvider;

  private final Provider<SetFirstInstallTimeUseCase> setFirstInstallTimeUseCaseProvider;

  private final Provider<GetCurrentVersionUseCase> getCurrentVersionUseCaseProvider;

  private final Provider<SetCurrentVersionUseCase> setCurrentVersionUseCaseProvider;

  private final Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  // Stores the providers without calling them, so no dependency is created or looked up until
  // get() runs. A null provider is not checked here and only shows up as a NullPointerException
  // when get() reaches it.
  public SplashViewModel_Factory(Provider<IsAuthUseCase> isAuthUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetIntroListUseCase> getIntroListUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<SetIsFirstTimeUseCase> setIsFirstTimeUseCaseProvider,
      Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider,
      Provider<GetFirstInstallTimeUseCase> getFirstInstallTimeUseCaseProvider,
      Provider<SetFirstInstallTimeUseCase> setFirstInstallTimeUseCaseProvider,
      Provider<GetCurrentVersionUseCase> getCurrentVersionUseCaseProvider,
      Provider<SetCurrentVersionUseCase> setCurrentVersionUseCaseProvider,
      Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    this.isAuthUseCaseProvider = isAuthUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getIntroListUseCaseProvider = getIntroListUseCaseProvider;
    this.setIsSubscribedUseCaseProvider = setIsSubscribedUseCaseProvider;
    this.setIsFirstTimeUseCaseProvider = setIsFirstTimeUseCaseProvider;
    this.isFirstTimeUseCaseProvider = isFirstTimeUseCaseProvider;
    this.getFirstInstallTimeUseCaseProvider = getFirstInstallTimeUseCaseProvider;
    this.setFirstInstallTimeUseCaseProvider = setFirstInstallTimeUseCaseProvider;
    this.getCurrentVersionUseCaseProvider = getCurrentVersionUseCaseProvider;
    this.setCurrentVersionUseCaseProvider = setCurrentVersionUseCaseProvider;
    this.setLastShowRateUsTimeUseCaseProvider = setLastShowRateUsTimeUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // from the auth check first to the background-time reader last. If one throws, the earlier
    // ones have already run, the exception leaves get() and no view model is returned. Each call
    // makes fourteen provider calls and a new SplashViewModel, so calling get() twice yields two
    // distinct view models.
    return newInstance(isAuthUseCaseProvider.get(), logoutUseCaseProvider.get(), getIntroListUseCaseProvider.get(), setIsSubscribedUseCaseProvider.get(), setIsFirstTimeUseCaseProvider.get(), isFirstTimeUseCaseProvider.get(), getFirstInstallTimeUseCaseProvider.get(), setFirstInstallTimeUseCaseProvider.get(), getCurrentVersionUseCaseProvider.get(), setCurrentVersionUseCaseProvider.get(), setLastShowRateUsTimeUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get());
  }

  // Has the same effect as the public constructor and keeps its parameter order, which is also the
  // order get() reads the providers and newInstance passes the values on. When a dependency is
  // added or removed, all four lists have to change together.
  public static SplashViewModel_Factory create(Provider<IsAuthUseCase> isAuthUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetIntroListUseCase> getIntroListUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<SetIsFirstTimeUseCase> setIsFirstTimeUseCaseProvider,
      Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider,
      Provider<GetFirstInstallTimeUseCase> getFirstInstallTimeUseCaseProvider,
      Provider<SetFirstInstallTimeUseCase> setFirstInstallTimeUseCaseProvider,
      Provider<GetCurrentVersionUseCase> getCurrentVersionUseCaseProvider,
      Provider<SetCurrentVersionUseCase> setCurrentVersionUseCaseProvider,
      Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    return new SplashViewModel_Factory(isAuthUseCaseProvider, logoutUseCaseProvider, getIntroListUseCaseProvider, setIsSubscribedUseCaseProvider, setIsFirstTimeUseCaseProvider, isFirstTimeUseCaseProvider, getFirstInstallTimeUseCaseProvider, setFirstInstallTimeUseCaseProvider, getCurrentVersionUseCaseProvider, setCurrentVersionUseCaseProvider, setLastShowRateUsTimeUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
  }

  // Builds a view model directly from ready dependencies. It is the only place in this factory
  // that calls the SplashViewModel constructor, so both get() and any direct caller go through it.
  public static SplashViewModel newInstance(IsAuthUseCase isAuthUseCase,
      LogoutUseCase logoutUseCase, GetIntroListUseCase getIntroListUseCase,
      SetIsSubscribedUseCase setIsSubscribedUseCase, SetIsFirstTimeUseCase setIsFirstTimeUseCase,
      IsFirstTimeUseCase isFirstTimeUseCase, GetFirstInstallTimeUseCase getFirstInstallTimeUseCase,
      SetFirstInstallTimeUseCase setFirstInstallTimeUseCase,
      GetCurrentVersionUseCase getCurrentVersionUseCase,
      SetCurrentVersionUseCase setCurrentVersionUseCase,
      SetLastShowRateUsTimeUseCase setLastShowRateUsTimeUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase) {
    // The argument order here must follow the SplashViewModel constructor's parameter order, and
    // each call creates a fresh object with new, never a cached one.
    return new SplashViewModel(isAuthUseCase, logoutUseCase, getIntroListUseCase, setIsSubscribedUseCase, setIsFirstTimeUseCase, isFirstTimeUseCase, getFirstInstallTimeUseCase, setFirstInstallTimeUseCase, getCurrentVersionUseCase, setCurrentVersionUseCase, setLastShowRateUsTimeUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase);
  }
}
