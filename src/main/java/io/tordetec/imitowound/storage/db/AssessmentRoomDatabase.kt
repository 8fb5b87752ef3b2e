/*
 * Declares a Room database whose data is reached through the abstract MediaDao accessor, with its
 * name kept in DATABASE_NAME.
 */
package io.tordetec.imitowound.storage.db

import androidx.room.RoomDatabase
import io.tordetec.imitowound.storage.db.dao.MediaDao

abstract class AssessmentRoomDatabase : RoomDatabase() {

    abstract fun mediaDao(): MediaDao


    companion object {

        const val DATABASE_NAME = "assessment_database"
    }


}
