package io.tordetec.imitowound.data.usecase.todosettingtype;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.ToDoSettingRepo;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetToDoSettingUseCase_Factory implements Factory<GetToDoSettingUseCase> {
  private final Provider<ToDoSettingRepo> toDoSettingRepoProvider;

  public GetToDoSettingUseCase_Factory(Provider<ToDoSettingRepo> toDoSettingRepoProvider) {
    this.toDoSettingRepoProvider = toDoSettingRepoProvider;
  }

  @Override
  public GetToDoSettingUseCase get() {
    // There is no memoization: every call constructs a new use case around a freshly requested
    // repo.
    return newInstance(toDoSettingRepoProvider.get());
  }

  public static GetToDoSettingUseCase_Factory create(Provider<ToDoSettingRepo> toDoSettingRepoProvider) {
    return new GetToDoSettingUseCase_Factory(toDoSettingRepoProvider);
  }

  public static GetToDoSettingUseCase newInstance(ToDoSettingRepo toDoSettingRepo) {
    return new GetToDoSettingUseCase(toDoSettingRepo);
  }
}
