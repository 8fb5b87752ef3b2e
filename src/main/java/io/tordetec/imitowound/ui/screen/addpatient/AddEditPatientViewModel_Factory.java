/*
 * Builds AddEditPatientViewModel from eight providers: four patient use cases (add, edit, delete
 * and admin check), then the network manager, background-time and logout dependencies that the
 * other view model factories also pass. The constructor or create stores the providers. get reads
 * each provider once per call and forwards the results to newInstance, which calls the view model
 * constructor. No instance is kept between calls, so each get returns a new view model.
 */
package io.tordetec.imitowound.ui.screen.addpatient;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.patients.AddNewPatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.DeletePatientUseCase;
import io.tordetec.imitowound.data.usecase.patients.EditPatientUseCase;
import io.tordetec.imitowound.data.usecase.userprofile.IsAdminUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEditPatientViewModel_Factory implements Factory<AddEditPatientViewModel> {
  private final Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider;

  private final Provider<EditPatientUseCase> editPatientUseCaseProvider;

  private final Provider<DeletePatientUseCase> deletePatientUseCaseProvider;

  private final Provider<IsAdminUseCase> isAdminUseCaseProvider;

  // From here on the providers match the other view model factories in type and order, so in this
  // class these four come last in every argument list.
  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AddEditPatientViewModel_Factory(Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider,
      Provider<EditPatientUseCase> editPatientUseCaseProvider,
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.addNewPatientUseCaseProvider = addNewPatientUseCaseProvider;
    this.editPatientUseCaseProvider = editPatientUseCaseProvider;
    this.deletePatientUseCaseProvider = deletePatientUseCaseProvider;
    this.isAdminUseCaseProvider = isAdminUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public AddEditPatientViewModel get() {
    // The provider get calls run left to right in the listed order before the constructor runs; a
    // provider that throws stops the build, and no view model is created.
    return newInstance(addNewPatientUseCaseProvider.get(), editPatientUseCaseProvider.get(), deletePatientUseCaseProvider.get(), isAdminUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  // Static entry point used instead of the constructor; it only stores the providers and calls
  // none of them, so nothing is built until get.
  public static AddEditPatientViewModel_Factory create(Provider<AddNewPatientUseCase> addNewPatientUseCaseProvider,
      Provider<EditPatientUseCase> editPatientUseCaseProvider,
      Provider<DeletePatientUseCase> deletePatientUseCaseProvider,
      Provider<IsAdminUseCase> isAdminUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AddEditPatientViewModel_Factory(addNewPatientUseCaseProvider, editPatientUseCaseProvider, deletePatientUseCaseProvider, isAdminUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Eight parameters of eight different types are forwarded in the same order. Adding a view model
  // dependency means adding it here, in get, in create, in the constructor and as a field.
  public static AddEditPatientViewModel newInstance(AddNewPatientUseCase addNewPatientUseCase,
      EditPatientUseCase editPatientUseCase, DeletePatientUseCase deletePatientUseCase,
      IsAdminUseCase isAdminUseCase, NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new AddEditPatientViewModel(addNewPatientUseCase, editPatientUseCase, deletePatientUseCase, isAdminUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
