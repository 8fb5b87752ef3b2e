/*
 * Supplies GetWoundByIdUseCase objects to Dagger from three providers: a WoundRepo, a
 * DateTimeManager and an Android Context. get() resolves all three and newInstance passes them to
 * the constructor. The constructor, create() and newInstance all use the same order: repo,
 * manager, context.
 */
package io.tordetec.imitowound.data.usecase.wound;

import android.content.Context;

import dagger.internal.Factory;

import io.tordetec.imitowound.data.repo.WoundRepo;
import io.tordetec.imitowound.managers.DateTimeManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetWoundByIdUseCase_Factory implements Factory<GetWoundByIdUseCase> {
  private final Provider<WoundRepo> woundRepoProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<Context> contextProvider;

  public GetWoundByIdUseCase_Factory(Provider<WoundRepo> woundRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<Context> contextProvider) {
    this.woundRepoProvider = woundRepoProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetWoundByIdUseCase get() {
    // Java evaluates the arguments left to right, so the repo is obtained first, then the
    // DateTimeManager, then the Context. If an earlier provider throws, the later ones are never
    // called and no use case is built.
    return newInstance(woundRepoProvider.get(), dateTimeManagerProvider.get(), contextProvider.get());
  }

  public static GetWoundByIdUseCase_Factory create(Provider<WoundRepo> woundRepoProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<Context> contextProvider) {
    return new GetWoundByIdUseCase_Factory(woundRepoProvider, dateTimeManagerProvider, contextProvider);
  }

  // Parameter order matches the use case constructor; because each parameter has a distinct type,
  // a reordered call would not compile.
  public static GetWoundByIdUseCase newInstance(WoundRepo woundRepo,
      DateTimeManager dateTimeManager, Context context) {
    return new GetWoundByIdUseCase(woundRepo, dateTimeManager, context);
  }
}
