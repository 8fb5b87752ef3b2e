/*
 * Supplies an ImageRoomDatabase through StorageModule.providesImageRoomDatabase, with a Context as
 * its only dependency. get() resolves the Context from its provider and calls the static helper,
 * which is also usable directly with a ready Context.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.storage.db.ImageRoomDatabase;

import javax.inject.Provider;

public final class StorageModule_ProvidesImageRoomDatabaseFactory implements Factory<ImageRoomDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesImageRoomDatabaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageRoomDatabase get() {
    return providesImageRoomDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvidesImageRoomDatabaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidesImageRoomDatabaseFactory(module, contextProvider);
  }

  public static ImageRoomDatabase providesImageRoomDatabase(StorageModule instance,
      Context context) {
    // A null from the module method raises a NullPointerException here, so users of this factory
    // never receive a null database.
    return Preconditions.checkNotNullFromProvides(instance.providesImageRoomDatabase(context));
  }
}
