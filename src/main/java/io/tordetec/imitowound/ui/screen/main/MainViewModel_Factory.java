/*
 * Creates MainViewModel instances from nine injected Providers. The providers are captured once,
 * at construction or through create. Every get() then resolves each of them in turn and hands the
 * results to newInstance, which invokes the MainViewModel constructor directly. Because the lookup
 * happens per call, the factory holds no view model itself and every request gets a new one.
 * Callers that already have the nine dependencies can use newInstance and skip the providers.
 */
package io.tordetec.imitowound.ui.screen.main;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.imitowound.data.usecase.introducing.GetIsNeedFirstShowSubscriptionUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.localise.GetPoeditorTranslationsUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings class-wide; behaviour is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each field is final, assigned exactly once in the constructor, and read only inside get().
  private final Provider<GetPoeditorTranslationsUseCase> getPoeditorTranslationsUseCaseProvider;

  // Unlike its siblings, this field name lacks the UseCase suffix, but it is still the provider
  // for GetIsNeedFirstShowSubscriptionUseCase and feeds the second constructor argument.
  private final Provider<GetIsNeedFirstShowSubscriptionUseCase> getIsNeedFirstShowSubscriptionProvider;

  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private final Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  // The logout provider comes last here, whereas the login factory passes it fifth. The position
  // follows MainViewModel's own constructor, not a shared convention, so it must not be aligned
  // with other factories.
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MainViewModel_Factory(Provider<GetPoeditorTranslationsUseCase> getPoeditorTranslationsUseCaseProvider,
      Provider<GetIsNeedFirstShowSubscriptionUseCase> getIsNeedFirstShowSubscriptionProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Plain field assignments with no null checks; a null provider surfaces as a
    // NullPointerException on the first get(), not here.
    this.getPoeditorTranslationsUseCaseProvider = getPoeditorTranslationsUseCaseProvider;
    this.getIsNeedFirstShowSubscriptionProvider = getIsNeedFirstShowSubscriptionProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.getDraftAssessmentsUseCaseProvider = getDraftAssessmentsUseCaseProvider;
    this.setIsSubscribedUseCaseProvider = setIsSubscribedUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // The nine providers are queried left to right in declaration order. An exception from any of
    // them stops the chain before the constructor runs. Each call allocates a new MainViewModel.
    return newInstance(getPoeditorTranslationsUseCaseProvider.get(), getIsNeedFirstShowSubscriptionProvider.get(), getMeProfileUseCaseProvider.get(), getDraftAssessmentsUseCaseProvider.get(), setIsSubscribedUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static entry point equivalent to calling the constructor with the same nine providers.
  public static MainViewModel_Factory create(Provider<GetPoeditorTranslationsUseCase> getPoeditorTranslationsUseCaseProvider,
      Provider<GetIsNeedFirstShowSubscriptionUseCase> getIsNeedFirstShowSubscriptionProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MainViewModel_Factory(getPoeditorTranslationsUseCaseProvider, getIsNeedFirstShowSubscriptionProvider, getMeProfileUseCaseProvider, getDraftAssessmentsUseCaseProvider, setIsSubscribedUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  public static MainViewModel newInstance(GetPoeditorTranslationsUseCase getPoeditorTranslationsUseCase,
      GetIsNeedFirstShowSubscriptionUseCase getIsNeedFirstShowSubscription,
      GetMeProfileUseCase getMeProfileUseCase,
      GetDraftAssessmentsUseCase getDraftAssessmentsUseCase,
      SetIsSubscribedUseCase setIsSubscribedUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // Parameters map one-to-one, in order, onto the MainViewModel constructor. The nine types are
    // all distinct, so a misordered argument is a compile error, not a wrong binding.
    return new MainViewModel(getPoeditorTranslationsUseCase, getIsNeedFirstShowSubscription, getMeProfileUseCase, getDraftAssessmentsUseCase, setIsSubscribedUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
