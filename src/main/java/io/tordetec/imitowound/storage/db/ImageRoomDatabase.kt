/*
 * Declares a Room database whose data is reached through the abstract ImageDao accessor, with its
 * name kept in DATABASE_NAME.
 */
package io.tordetec.imitowound.storage.db

import androidx.room.RoomDatabase
import io.tordetec.imitowound.storage.db.dao.ImageDao

abstract class ImageRoomDatabase : RoomDatabase() {

    abstract fun imageDao(): ImageDao

    companion object {

        const val DATABASE_NAME = "image_database"
    }
}
