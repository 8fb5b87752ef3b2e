/*
 * Supplies an AssessmentRoomDatabase by resolving a Context and passing it to
 * StorageModule.providesAssessmentRoomDatabase. The result is null-checked, and since this class
 * keeps no instance, each get() asks the module method again.
 */
package io.tordetec.imitowound.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase;

import javax.inject.Provider;

public final class StorageModule_ProvidesAssessmentRoomDatabaseFactory implements Factory<AssessmentRoomDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesAssessmentRoomDatabaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssessmentRoomDatabase get() {
    // The Context is fetched on every call rather than once in the constructor.
    return providesAssessmentRoomDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvidesAssessmentRoomDatabaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidesAssessmentRoomDatabaseFactory(module, contextProvider);
  }

  public static AssessmentRoomDatabase providesAssessmentRoomDatabase(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAssessmentRoomDatabase(context));
  }
}
