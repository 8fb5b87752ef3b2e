/*
 * Supplies the storage singletons: one SharedMemoryImpl and two Room databases, each with its own
 * file name. Repositories receive them through RepositoryModule.
 */
package io.tordetec.imitowound.di.modules

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import io.tordetec.imitowound.storage.db.AssessmentRoomDatabase
import io.tordetec.imitowound.storage.db.ImageRoomDatabase
import io.tordetec.imitowound.storage.shared.SharedMemory
import io.tordetec.imitowound.storage.shared.SharedMemoryImpl

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun providesSharedMemory(): SharedMemory = SharedMemoryImpl()

    /**
     * Passing applicationContext keeps this long-lived database from holding an Activity. Renaming
     * the file would start a new, empty database.
     */
    @Provides
    @Singleton
    fun providesImageRoomDatabase(
        context: Context,
    ): ImageRoomDatabase = Room
            .databaseBuilder(context.applicationContext, ImageRoomDatabase::class.java, "image_database")
            .build()

    @Provides
    @Singleton
    fun providesAssessmentRoomDatabase(
        context: Context,
    ): AssessmentRoomDatabase = Room
        .databaseBuilder(context.applicationContext, AssessmentRoomDatabase::class.java, "assessment_database")
        .build()
}
