package io.tordetec.imitowound.data.usecase.todosettingtype;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.ToDoSettingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetToDoSettingUseCase_Factory implements Factory<SetToDoSettingUseCase> {
  private final Provider<ToDoSettingRepo> toDoSettingRepoProvider;

  public SetToDoSettingUseCase_Factory(Provider<ToDoSettingRepo> toDoSettingRepoProvider) {
    this.toDoSettingRepoProvider = toDoSettingRepoProvider;
  }

  @Override
  public SetToDoSettingUseCase get() {
    return newInstance(toDoSettingRepoProvider.get());
  }

  // Gives the same outcome as the constructor; only the provider is captured, and nothing is
  // resolved yet.
  public static SetToDoSettingUseCase_Factory create(Provider<ToDoSettingRepo> toDoSettingRepoProvider) {
    return new SetToDoSettingUseCase_Factory(toDoSettingRepoProvider);
  }

  public static SetToDoSettingUseCase newInstance(ToDoSettingRepo toDoSettingRepo) {
    return new SetToDoSettingUseCase(toDoSettingRepo);
  }
}
