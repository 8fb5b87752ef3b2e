/*
 * Builds the ImageRepo from a Context, the main API, an ImageRoomDatabase and a DateTimeManager.
 * These are resolved in that order on each get() and handed to RepositoryModule.provideImageRepo.
 * ImageRepo, API and DateTimeManager also appear among the AssessmentsRepo factory's inputs, so
 * changing what this produces affects that repo as well. The static create method wires the four
 * providers, and the static provide method runs the module call.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.api.API;
import io.tordetec.imitowound.data.repo.ImageRepo;
import io.tordetec.imitowound.managers.DateTimeManager;
import io.tordetec.imitowound.storage.db.ImageRoomDatabase;

import javax.inject.Provider;

public final class RepositoryModule_ProvideImageRepoFactory implements Factory<ImageRepo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<API> apiProvider;

  /**
   * Only the provider is held, so the database instance is not requested until get() runs.
   */
  private final Provider<ImageRoomDatabase> imageRoomDatabaseProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public RepositoryModule_ProvideImageRepoFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<API> apiProvider,
      Provider<ImageRoomDatabase> imageRoomDatabaseProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.imageRoomDatabaseProvider = imageRoomDatabaseProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public ImageRepo get() {
    // If any provider throws, for example the database one, the call stops before provideImageRepo
    // and no ImageRepo is returned.
    return provideImageRepo(this.module, this.contextProvider.get(), this.apiProvider.get(), this.imageRoomDatabaseProvider.get(), this.dateTimeManagerProvider.get());
  }

  public static RepositoryModule_ProvideImageRepoFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<API> apiProvider,
      Provider<ImageRoomDatabase> imageRoomDatabaseProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new RepositoryModule_ProvideImageRepoFactory(module, contextProvider, apiProvider, imageRoomDatabaseProvider, dateTimeManagerProvider);
  }

  public static ImageRepo provideImageRepo(RepositoryModule instance, Context context, API api,
      ImageRoomDatabase imageRoomDatabase, DateTimeManager dateTimeManager) {
    // A null from the module is rejected with a NullPointerException, so an injected ImageRepo is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageRepo(context, api, imageRoomDatabase, dateTimeManager));
  }
}
