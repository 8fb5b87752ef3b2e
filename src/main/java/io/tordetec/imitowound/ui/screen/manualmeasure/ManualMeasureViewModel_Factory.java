/*
 * Builds ManualMeasureViewModel objects for Dagger by keeping one javax.inject Provider for each
 * of the nine constructor dependencies. A factory is made once through create or the constructor,
 * and it only stores the providers. Each call to get asks all nine providers for a value, in
 * constructor order, and passes the results to newInstance, which runs the view model constructor.
 * The factory keeps no other state. Whether two view models share a use case depends only on how
 * each provider is scoped. newInstance can also be called directly with ready-made objects,
 * without any provider.
 */
package io.tordetec.imitowound.ui.screen.manualmeasure;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.measurement.GetPxInCmUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUnitsUseCase;
import io.tordetec.imitowound.data.usecase.measurement.GetSizeUseCase;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUnitsUseCase;
import io.tordetec.imitowound.data.usecase.measurement.SaveSizeUseCase;

import javax.inject.Provider;

/**
 * Silences raw-type and unchecked warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualMeasureViewModel_Factory implements Factory<ManualMeasureViewModel> {
  // Providers are held instead of their values, so no dependency is resolved until get runs; each
  // field is final and assigned once.
  private final Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider;

  private final Provider<GetSizeUseCase> getSizeUseCaseProvider;

  private final Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider;

  private final Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider;

  private final Provider<SaveSizeUseCase> saveSizeUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Only stores the providers. A null provider is not rejected here; it would throw a
  // NullPointerException when get first calls it.
  public ManualMeasureViewModel_Factory(Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<GetSizeUseCase> getSizeUseCaseProvider,
      Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider,
      Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider,
      Provider<SaveSizeUseCase> saveSizeUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getPxInCmUseCaseProvider = getPxInCmUseCaseProvider;
    this.getSizeUseCaseProvider = getSizeUseCaseProvider;
    this.getSizeUnitsUseCaseProvider = getSizeUnitsUseCaseProvider;
    this.saveSizeUnitsUseCaseProvider = saveSizeUnitsUseCaseProvider;
    this.saveSizeUseCaseProvider = saveSizeUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ManualMeasureViewModel get() {
    // Every call resolves all nine providers again and returns a new view model; if any provider
    // throws, no view model is built and the exception reaches the caller.
    return newInstance(getPxInCmUseCaseProvider.get(), getSizeUseCaseProvider.get(), getSizeUnitsUseCaseProvider.get(), saveSizeUnitsUseCaseProvider.get(), saveSizeUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static form of the constructor with the same parameter order; it adds no checks or caching.
  public static ManualMeasureViewModel_Factory create(Provider<GetPxInCmUseCase> getPxInCmUseCaseProvider,
      Provider<GetSizeUseCase> getSizeUseCaseProvider,
      Provider<GetSizeUnitsUseCase> getSizeUnitsUseCaseProvider,
      Provider<SaveSizeUnitsUseCase> saveSizeUnitsUseCaseProvider,
      Provider<SaveSizeUseCase> saveSizeUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ManualMeasureViewModel_Factory(getPxInCmUseCaseProvider, getSizeUseCaseProvider, getSizeUnitsUseCaseProvider, saveSizeUnitsUseCaseProvider, saveSizeUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Builds the view model straight from resolved objects and bypasses the providers, so tests or
  // other factories can supply their own instances; the argument order matches the view model
  // constructor one to one.
  public static ManualMeasureViewModel newInstance(GetPxInCmUseCase getPxInCmUseCase,
      GetSizeUseCase getSizeUseCase, GetSizeUnitsUseCase getSizeUnitsUseCase,
      SaveSizeUnitsUseCase saveSizeUnitsUseCase, SaveSizeUseCase saveSizeUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new ManualMeasureViewModel(getPxInCmUseCase, getSizeUseCase, getSizeUnitsUseCase, saveSizeUnitsUseCase, saveSizeUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
