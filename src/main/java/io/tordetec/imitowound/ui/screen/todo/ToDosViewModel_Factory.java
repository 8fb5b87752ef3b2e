package io.tordetec.imitowound.ui.screen.todo;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.assessment.AddNewAssessmentFromDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.DeleteDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.EditAssessmentFromDBUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetAssessmentsForWoundUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentByIdUseCase;
import io.tordetec.imitowound.data.usecase.assessment.GetDraftAssessmentsUseCase;
import io.tordetec.imitowound.data.usecase.assessment.SetAssessmentPhotoPathUseCase;
import io.tordetec.imitowound.data.usecase.organizations.GetIsMyOrganizationSelectedUseCase;
import io.tordetec.imitowound.data.usecase.subscription.GetZohoInactiveSubscriptionStatusUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.GetMeProfileUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;

import javax.inject.Provider;

/**
 * Silences javac's unchecked and raw-type warnings for the whole class and has no effect at run
 * time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToDosViewModel_Factory implements Factory<ToDosViewModel> {
  // Provider fields are final and assigned once in the constructor, and their order mirrors the
  // ViewModel's constructor parameters, which here start with logout rather than ending with it as
  // in the other screen factories.
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider;

  private final Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider;

  private final Provider<GetDraftAssessmentByIdUseCase> getDraftAssessmentByIdUseCaseProvider;

  // WoundListViewModel_Factory takes the same subscription-status use case type, and each factory
  // holds its own Provider reference, so whether both screens end up with one shared instance
  // depends on how that Provider is scoped.
  private final Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider;

  private final Provider<AddNewAssessmentFromDBUseCase> addNewAssessmentFromDBUseCaseProvider;

  private final Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider;

  private final Provider<IsAdminUseCase> isAdminUseCaseProvider;

  private final Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider;

  private final Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider;

  private final Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider;

  private final Provider<EditAssessmentFromDBUseCase> editAssessmentFromDBUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  // Takes the providers in the ViewModel's parameter order and never calls them, so constructing
  // the factory resolves no dependency; no argument is null-checked, and a null provider only
  // fails with a NullPointerException once get() reaches it.
  public ToDosViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<GetDraftAssessmentByIdUseCase> getDraftAssessmentByIdUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<AddNewAssessmentFromDBUseCase> addNewAssessmentFromDBUseCaseProvider,
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<EditAssessmentFromDBUseCase> editAssessmentFromDBUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    // These are plain assignments: the providers are not wrapped or cached, so any caching comes
    // from the providers themselves.
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getAssessmentsForWoundUseCaseProvider = getAssessmentsForWoundUseCaseProvider;
    this.deleteDraftAssessmentByIdUseCaseProvider = deleteDraftAssessmentByIdUseCaseProvider;
    this.getDraftAssessmentByIdUseCaseProvider = getDraftAssessmentByIdUseCaseProvider;
    this.getZohoInactiveSubscriptionStatusUseCaseProvider = getZohoInactiveSubscriptionStatusUseCaseProvider;
    this.addNewAssessmentFromDBUseCaseProvider = addNewAssessmentFromDBUseCaseProvider;
    this.getDraftAssessmentsUseCaseProvider = getDraftAssessmentsUseCaseProvider;
    this.isAdminUseCaseProvider = isAdminUseCaseProvider;
    this.getIsMyOrganizationSelectedUseCaseProvider = getIsMyOrganizationSelectedUseCaseProvider;
    this.setAssessmentPhotoPathUseCaseProvider = setAssessmentPhotoPathUseCaseProvider;
    this.getMeProfileUseCaseProvider = getMeProfileUseCaseProvider;
    this.editAssessmentFromDBUseCaseProvider = editAssessmentFromDBUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
  }

  @Override
  public ToDosViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in this order,
    // and if one throws, the later ones are never asked and no ViewModel is built; all fifteen
    // parameter types are distinct, so a misordered argument fails to compile rather than silently
    // swapping dependencies.
    return newInstance(logoutUseCaseProvider.get(), getAssessmentsForWoundUseCaseProvider.get(), deleteDraftAssessmentByIdUseCaseProvider.get(), getDraftAssessmentByIdUseCaseProvider.get(), getZohoInactiveSubscriptionStatusUseCaseProvider.get(), addNewAssessmentFromDBUseCaseProvider.get(), getDraftAssessmentsUseCaseProvider.get(), isAdminUseCaseProvider.get(), getIsMyOrganizationSelectedUseCaseProvider.get(), setAssessmentPhotoPathUseCaseProvider.get(), getMeProfileUseCaseProvider.get(), editAssessmentFromDBUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get());
  }

  // Static entry point that wraps the constructor, returning a new factory on each call that, like
  // the constructor, resolves nothing until get().
  public static ToDosViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetAssessmentsForWoundUseCase> getAssessmentsForWoundUseCaseProvider,
      Provider<DeleteDraftAssessmentByIdUseCase> deleteDraftAssessmentByIdUseCaseProvider,
      Provider<GetDraftAssessmentByIdUseCase> getDraftAssessmentByIdUseCaseProvider,
      Provider<GetZohoInactiveSubscriptionStatusUseCase> getZohoInactiveSubscriptionStatusUseCaseProvider,
      Provider<AddNewAssessmentFromDBUseCase> addNewAssessmentFromDBUseCaseProvider,
      Provider<GetDraftAssessmentsUseCase> getDraftAssessmentsUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<GetIsMyOrganizationSelectedUseCase> getIsMyOrganizationSelectedUseCaseProvider,
      Provider<SetAssessmentPhotoPathUseCase> setAssessmentPhotoPathUseCaseProvider,
      Provider<GetMeProfileUseCase> getMeProfileUseCaseProvider,
      Provider<EditAssessmentFromDBUseCase> editAssessmentFromDBUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider) {
    // Forwards the providers positionally, so the order must stay identical to the constructor's
    // parameters.
    return new ToDosViewModel_Factory(logoutUseCaseProvider, getAssessmentsForWoundUseCaseProvider, deleteDraftAssessmentByIdUseCaseProvider, getDraftAssessmentByIdUseCaseProvider, getZohoInactiveSubscriptionStatusUseCaseProvider, addNewAssessmentFromDBUseCaseProvider, getDraftAssessmentsUseCaseProvider, isAdminUseCaseProvider, getIsMyOrganizationSelectedUseCaseProvider, setAssessmentPhotoPathUseCaseProvider, getMeProfileUseCaseProvider, editAssessmentFromDBUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider);
  }

  public static ToDosViewModel newInstance(LogoutUseCase logoutUseCase,
      GetAssessmentsForWoundUseCase getAssessmentsForWoundUseCase,
      DeleteDraftAssessmentByIdUseCase deleteDraftAssessmentByIdUseCase,
      GetDraftAssessmentByIdUseCase getDraftAssessmentByIdUseCase,
      GetZohoInactiveSubscriptionStatusUseCase getZohoInactiveSubscriptionStatusUseCase,
      AddNewAssessmentFromDBUseCase addNewAssessmentFromDBUseCase,
      GetDraftAssessmentsUseCase getDraftAssessmentsUseCase, IsAdminUseCase isAdminUseCase,
      GetIsMyOrganizationSelectedUseCase getIsMyOrganizationSelectedUseCase,
      SetAssessmentPhotoPathUseCase setAssessmentPhotoPathUseCase,
      GetMeProfileUseCase getMeProfileUseCase,
      EditAssessmentFromDBUseCase editAssessmentFromDBUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase) {
    return new ToDosViewModel(logoutUseCase, getAssessmentsForWoundUseCase, deleteDraftAssessmentByIdUseCase, getDraftAssessmentByIdUseCase, getZohoInactiveSubscriptionStatusUseCase, addNewAssessmentFromDBUseCase, getDraftAssessmentsUseCase, isAdminUseCase, getIsMyOrganizationSelectedUseCase, setAssessmentPhotoPathUseCase, getMeProfileUseCase, editAssessmentFromDBUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase);
  }
}
