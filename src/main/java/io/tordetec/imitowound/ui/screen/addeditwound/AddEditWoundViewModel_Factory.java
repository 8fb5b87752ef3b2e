/*
 * Constructs AddEditWoundViewModel for Dagger from seven providers: the add, edit and delete wound
 * use cases, the network availability manager, the save and get background-time use cases and the
 * logout use case. get resolves each provider at call time and passes the results to newInstance,
 * which calls the view model constructor in that fixed order. create is the static way to build
 * the factory, and newInstance can be called directly with dependencies already resolved.
 */
package io.tordetec.imitowound.ui.screen.addeditwound;

import dagger.internal.Factory;

import io.tordetec.common.data.usecase.auth.LogoutUseCase;
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase;
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase;
import io.tordetec.common.managers.network.NetworkAvailabilityManager;
import io.tordetec.imitowound.data.usecase.wound.AddWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.DeleteWoundUseCase;
import io.tordetec.imitowound.data.usecase.wound.EditWoundUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEditWoundViewModel_Factory implements Factory<AddEditWoundViewModel> {
  // Providers rather than instances are kept, so dependencies are resolved on every get call
  // instead of once when the factory is built.
  private final Provider<AddWoundUseCase> addWoundUseCaseProvider;

  private final Provider<EditWoundUseCase> editWoundUseCaseProvider;

  private final Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider;

  private final Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider;

  private final Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider;

  private final Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public AddEditWoundViewModel_Factory(Provider<AddWoundUseCase> addWoundUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.addWoundUseCaseProvider = addWoundUseCaseProvider;
    this.editWoundUseCaseProvider = editWoundUseCaseProvider;
    this.deleteWoundUseCaseProvider = deleteWoundUseCaseProvider;
    this.networkAvailabilityManagerProvider = networkAvailabilityManagerProvider;
    this.saveBackgroundTimeUseCaseProvider = saveBackgroundTimeUseCaseProvider;
    this.getBackgroundTimeUseCaseProvider = getBackgroundTimeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public AddEditWoundViewModel get() {
    // Every call builds a new AddEditWoundViewModel; whether the use cases inside it are fresh or
    // shared depends on the providers. The arguments follow newInstance's parameter order, and
    // because all seven types differ, a mistaken order fails to compile.
    return newInstance(addWoundUseCaseProvider.get(), editWoundUseCaseProvider.get(), deleteWoundUseCaseProvider.get(), networkAvailabilityManagerProvider.get(), saveBackgroundTimeUseCaseProvider.get(), getBackgroundTimeUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static AddEditWoundViewModel_Factory create(Provider<AddWoundUseCase> addWoundUseCaseProvider,
      Provider<EditWoundUseCase> editWoundUseCaseProvider,
      Provider<DeleteWoundUseCase> deleteWoundUseCaseProvider,
      Provider<NetworkAvailabilityManager> networkAvailabilityManagerProvider,
      Provider<SaveBackgroundTimeUseCase> saveBackgroundTimeUseCaseProvider,
      Provider<GetBackgroundTimeUseCase> getBackgroundTimeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AddEditWoundViewModel_Factory(addWoundUseCaseProvider, editWoundUseCaseProvider, deleteWoundUseCaseProvider, networkAvailabilityManagerProvider, saveBackgroundTimeUseCaseProvider, getBackgroundTimeUseCaseProvider, logoutUseCaseProvider);
  }

  // Any change to the view model's constructor needs matching changes here, in the fields, in the
  // constructor and in create, keeping the same order.
  public static AddEditWoundViewModel newInstance(AddWoundUseCase addWoundUseCase,
      EditWoundUseCase editWoundUseCase, DeleteWoundUseCase deleteWoundUseCase,
      NetworkAvailabilityManager networkAvailabilityManager,
      SaveBackgroundTimeUseCase saveBackgroundTimeUseCase,
      GetBackgroundTimeUseCase getBackgroundTimeUseCase, LogoutUseCase logoutUseCase) {
    return new AddEditWoundViewModel(addWoundUseCase, editWoundUseCase, deleteWoundUseCase, networkAvailabilityManager, saveBackgroundTimeUseCase, getBackgroundTimeUseCase, logoutUseCase);
  }
}
