/*
 * Builds TimelineViewModel instances for Dagger from twenty-nine stored providers, the largest
 * dependency set among these factories. The constructor and create only keep the providers in
 * final fields. Each get() call resolves all twenty-nine in field order and hands the results to
 * newInstance, which invokes the TimelineViewModel constructor and returns a new object. The
 * dependencies cover images, assessments, wounds, stomas, organizations, subscriptions, profile
 * and rate-us timing. The last four are the network-availability, background-time and logout set
 * that every other factory in this document also takes.
 */
package io.tordetec.imitowound.ui.screen.timeline;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.CheckIsNeedAskPreFillAssessmentInfoUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DownloadPDFUseCase;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.imitowound.data.usecase.assessment.IsAuthorUseCase;
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase;
import io.tordetec.imitowound.data.usecase.introducing.IsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.introducing.SetIsSubscribedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.organizations.IsOrganizationFeatureEnabledUseCase;
import io.tordetec.imitowound.data.usecase.settings.GetIsSimulateSmallStorageUseCase;
import io.tordetec.imitowound.data.usecase.stoma.EditStomaUseCase;
import io.tordetec.imitowound.data.usecase.stoma.PrepareStomaForEditUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.CheckNeedShowRateUsUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.SetLastShowRateUsTimeUseCase;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.GetWoundByIdUseCase;
import io.tordetec.imitowound.data.usecase.wound.VerifyIfStalledUseCase;
import io.tordetec.wizard.data.usecase.forms.GetTranslationsMapUseCase;
import io.tordetec.wizard.data.usecase.forms.ParseObservationsUseCase;

import javax.inject.Provider;

/**
 * Because the suppression is on the class, every member here, including any added later, has its
 * unchecked and raw-type warnings hidden.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
  // The providers are declared in the same order as the constructor parameters, the get()
  // arguments and the newInstance parameters. Keeping these four lists aligned is what makes each
  // value reach the matching view model parameter.
  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  // Like every field here, this provider is read only in get() and is never called while the
  // factory is built, so a failing dependency affects view model creation, not factory creation.
  private final Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider;

  private final Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  // The observation parser and the translations-map provider come from the io.tordetec.wizard
  // package rather than the io.tordetec.imitowound one. They are stored and resolved exactly like
  // the others.
  private final Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider;

  // The wound lookup, wound edit, stall check and wound delete providers are spread across the
  // list rather than grouped. A new parameter has to go at the same position in all four lists,
  // not simply next to related types.
  private final Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider;

  // The admin and author checks, at positions six and fourteen, are resolved like any other
  // dependency. The factory applies no permission logic of its own.
  private final Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private final Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider;

  // This subscription-status provider and the subscription flags further down are stored
  // independently. The factory only resolves them in field order and does nothing with their
  // values.
  private final Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider;

  private final Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider;

  private final Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider;

  private final Provider<DownloadPDFUseCase> downloadPDFUseCaseProvider;

  private final Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider;

  private final Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;

  private final Provider<IsAuthorUseCase> isAuthorUseCaseProvider;

  private final Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider;

  private final Provider<EditWoundUseCase> editWoundUseCaseProvider;

  // The rate-us check and the rate-us time setter are separate providers. The setter type is also
  // one of the splash factory's dependencies.
  private final Provider<CheckNeedShowRateUsUseCase> checkNeedShowRateUsUseCaseProvider;

  private final Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider;

  // Stoma preparation and stoma edit are two separate providers. Resolving one does not resolve
  // the other, and both are called on every get().
  private final Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider;

  private final Provider<EditStomaUseCase> editStomaUseCaseProvider;

  private final Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  // IsSubscribedUseCase and SetIsSubscribedUseCase are distinct types at positions twenty-two and
  // twenty-four, with the organization-selection provider between them. The setter type is also
  // injected by the splash factory.
  private final Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider;

  private final Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider;

  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  // These four are the same types, in the same order, that lead the supervisor-setting factory and
  // make up the entire subscription and measure-support factories.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Stores the twenty-nine providers without invoking any, so creating the factory never
  // constructs a dependency. Nothing is null-checked, and a null provider surfaces as a
  // NullPointerException only when get() reaches it.
  public TimelineViewModel_Factory(Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider,
      Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider,
      Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<DownloadPDFUseCase> downloadPDFUseCaseProvider,
      Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider,
      Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider,
      Provider<IsAuthorUseCase> isAuthorUseCaseProvider,
      Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<CheckNeedShowRateUsUseCase> checkNeedShowRateUsUseCaseProvider,
      Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider,
      Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider,
      Provider<EditStomaUseCase> editStomaUseCaseProvider,
      Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider,
      Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Each assignment copies one reference, and no provider's get() runs before the first
    // TimelineViewModel is requested.
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.getIsSimulateSmallStorageUseCaseProvider = getIsSimulateSmallStorageUseCaseProvider;
    this.getAssessmentsForWoundUseCaseProvider = getAssessmentsForWoundUseCaseProvider;
    this.parseObservationsUseCaseProvider = parseObservationsUseCaseProvider;
    this.getWoundByIdUseCaseProvider = getWoundByIdUseCaseProvider;
    this.isAdminUseCaseProvider = isAdminUseCaseProvider;
    this.deleteAssessmentUseCaseProvider = deleteAssessmentUseCaseProvider;
    this.getZohoInactiveSubscriptionStatusUseCaseProvider = getZohoInactiveSubscriptionStatusUseCaseProvider;
    this.isOrganizationFeatureEnabledUseCaseProvider = isOrganizationFeatureEnabledUseCaseProvider;
    this.getTranslationsMapUseCaseProvider = getTranslationsMapUseCaseProvider;
    this.downloadPDFUseCaseProvider = downloadPDFUseCaseProvider;
    this.editAssessmentUseCaseProvider = editAssessmentUseCaseProvider;
    this.checkIsNeedAskPreFillAssessmentInfoUseCaseProvider = checkIsNeedAskPreFillAssessmentInfoUseCaseProvider;
    this.isAuthorUseCaseProvider = isAuthorUseCaseProvider;
    this.verifyIfStalledUseCaseProvider = verifyIfStalledUseCaseProvider;
    this.editWoundUseCaseProvider = editWoundUseCaseProvider;
    this.checkNeedShowRateUsUseCaseProvider = checkNeedShowRateUsUseCaseProvider;
    this.setLastShowRateUsTimeUseCaseProvider = setLastShowRateUsTimeUseCaseProvider;
    this.prepareStomaForEditUseCaseProvider = prepareStomaForEditUseCaseProvider;
    this.editStomaUseCaseProvider = editStomaUseCaseProvider;
    this.deleteWoundUseCaseProvider = deleteWoundUseCaseProvider;
    this.isSubscribedUseCaseProvider = isSubscribedUseCaseProvider;
    this.getIsMyOrganizationSelectedUseCaseProvider = getIsMyOrganizationSelectedUseCaseProvider;
    this.setIsSubscribedUseCaseProvider = setIsSubscribedUseCaseProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  // Implements Factory.get(), the method Dagger's wiring calls whenever it needs a
  // TimelineViewModel from this factory.
  @Override
  public TimelineViewModel get() {
    // Java evaluates these arguments left to right, so providers run in field order from the image
    // loader to logout, twenty-nine calls per get(). If one throws, all before it have already
    // been called and the exception leaves get() with no view model. Calling get() twice builds
    // two distinct TimelineViewModel objects, and whether they share dependency instances is up to
    // each provider.
    return newInstance(loadImageUseCaseProvider.get(), getIsSimulateSmallStorageUseCaseProvider.get(), getAssessmentsForWoundUseCaseProvider.get(), parseObservationsUseCaseProvider.get(), getWoundByIdUseCaseProvider.get(), isAdminUseCaseProvider.get(), deleteAssessmentUseCaseProvider.get(), getZohoInactiveSubscriptionStatusUseCaseProvider.get(), isOrganizationFeatureEnabledUseCaseProvider.get(), getTranslationsMapUseCaseProvider.get(), downloadPDFUseCaseProvider.get(), editAssessmentUseCaseProvider.get(), checkIsNeedAskPreFillAssessmentInfoUseCaseProvider.get(), isAuthorUseCaseProvider.get(), verifyIfStalledUseCaseProvider.get(), editWoundUseCaseProvider.get(), checkNeedShowRateUsUseCaseProvider.get(), setLastShowRateUsTimeUseCaseProvider.get(), prepareStomaForEditUseCaseProvider.get(), editStomaUseCaseProvider.get(), deleteWoundUseCaseProvider.get(), isSubscribedUseCaseProvider.get(), getIsMyOrganizationSelectedUseCaseProvider.get(), setIsSubscribedUseCaseProvider.get(), getMeProfileUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Does exactly what the constructor does, with identical parameter order. When a dependency is
  // added or removed, keep this method, the constructor, get() and newInstance in step.
  public static TimelineViewModel_Factory create(Provider<LoadImageUseCase> loadImageUseCaseProvider,
      Provider<GetIsSimulateSmallStorageUseCase> getIsSimulateSmallStorageUseCaseProvider,
      Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider,
      Provider<ParseObservationsUseCase> parseObservationsUseCaseProvider,
      Provider<GetWoundByIdUseCase> getWoundByIdUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<DeleteAssessmentUseCase> deleteAssessmentUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<IsOrganizationFeatureEnabledUseCase> isOrganizationFeatureEnabledUseCaseProvider,
      Provider<GetTranslationsMapUseCase> getTranslationsMapUseCaseProvider,
      Provider<DownloadPDFUseCase> downloadPDFUseCaseProvider,
      Provider<EditAssessmentUseCase> editAssessmentUseCaseProvider,
      Provider<CheckIsNeedAskPreFillAssessmentInfoUseCase> checkIsNeedAskPreFillAssessmentInfoUseCaseProvider,
      Provider<IsAuthorUseCase> isAuthorUseCaseProvider,
      Provider<VerifyIfStalledUseCase> verifyIfStalledUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<CheckNeedShowRateUsUseCase> checkNeedShowRateUsUseCaseProvider,
      Provider<SetLastShowRateUsTimeUseCase> setLastShowRateUsTimeUseCaseProvider,
      Provider<PrepareStomaForEditUseCase> prepareStomaForEditUseCaseProvider,
      Provider<EditStomaUseCase> editStomaUseCaseProvider,
      Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider,
      Provider<IsSubscribedUseCase> isSubscribedUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<SetIsSubscribedUseCase> setIsSubscribedUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Passes the providers straight through in the order they were received.
    return new TimelineViewModel_Factory(loadImageUseCaseProvider, getIsSimulateSmallStorageUseCaseProvider, getAssessmentsForWoundUseCaseProvider, parseObservationsUseCaseProvider, getWoundByIdUseCaseProvider, isAdminUseCaseProvider, deleteAssessmentUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, isOrganizationFeatureEnabledUseCaseProvider, getTranslationsMapUseCaseProvider, downloadPDFUseCaseProvider, editAssessmentUseCaseProvider, checkIsNeedAskPreFillAssessmentInfoUseCaseProvider, isAuthorUseCaseProvider, verifyIfStalledUseCaseProvider, editWoundUseCaseProvider, checkNeedShowRateUsUseCaseProvider, setLastShowRateUsTimeUseCaseProvider, prepareStomaForEditUseCaseProvider, editStomaUseCaseProvider, deleteWoundUseCaseProvider, isSubscribedUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, setIsSubscribedUseCaseProvider, getMeProfileUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Accepts ready dependencies instead of providers, so a caller that already has all twenty-nine
  // can build a view model without going through get(). get() itself also ends here.
  public static TimelineViewModel newInstance(LoadImageUseCase loadImageUseCase,
      GetIsSimulateSmallStorageUseCase getIsSimulateSmallStorageUseCase,
      GetAssessmentsForWoundUseCase getAssessmentsForWoundUseCase,
      ParseObservationsUseCase parseObservationsUseCase, GetWoundByIdUseCase getWoundByIdUseCase,
      IsAdminUseCase isAdminUseCase, DeleteAssessmentUseCase deleteAssessmentUseCase,
      GetZohoInactiveSubscriptionStatusUseCase getZohoInactiveSubscriptionStatusUseCase,
      IsOrganizationFeatureEnabledUseCase isOrganizationFeatureEnabledUseCase,
      GetTranslationsMapUseCase getTranslationsMapUseCase, DownloadPDFUseCase downloadPDFUseCase,
      EditAssessmentUseCase editAssessmentUseCase,
      CheckIsNeedAskPreFillAssessmentInfoUseCase checkIsNeedAskPreFillAssessmentInfoUseCase,
      IsAuthorUseCase isAuthorUseCase, VerifyIfStalledUseCase verifyIfStalledUseCase,
      EditWoundUseCase editWoundUseCase, CheckNeedShowRateUsUseCase checkNeedShowRateUsUseCase,
      SetLastShowRateUsTimeUseCase setLastShowRateUsTimeUseCase,
      PrepareStomaForEditUseCase prepareStomaForEditUseCase, EditStomaUseCase editStomaUseCase,
      DeleteWoundUseCase deleteWoundUseCase, IsSubscribedUseCase isSubscribedUseCase,
      GetIsMyOrganizationSelectedUseCase getIsMyOrganizationSelectedUseCase,
      SetIsSubscribedUseCase setIsSubscribedUseCase, GetMeProfileUseCase getMeProfileUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    // The argument order must match the TimelineViewModel constructor, and each call makes a new
    // object with new, never a cached one.
    return new TimelineViewModel(loadImageUseCase, getIsSimulateSmallStorageUseCase, getAssessmentsForWoundUseCase, parseObservationsUseCase, getWoundByIdUseCase, isAdminUseCase, deleteAssessmentUseCase, getZohoInactiveSubscriptionStatusUseCase, isOrganizationFeatureEnabledUseCase, getTranslationsMapUseCase, downloadPDFUseCase, editAssessmentUseCase, checkIsNeedAskPreFillAssessmentInfoUseCase, isAuthorUseCase, verifyIfStalledUseCase, editWoundUseCase, checkNeedShowRateUsUseCase, setLastShowRateUsTimeUseCase, prepareStomaForEditUseCase, editStomaUseCase, deleteWoundUseCase, isSubscribedUseCase, getIsMyOrganizationSelectedUseCase, setIsSubscribedUseCase, getMeProfileUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
