/*
 * Room DAO for the images table that returns RxJava types, so its reads and writes run when
 * subscribed rather than at call time.
 */
package io.tordetec.imitowound.storage.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.tordetec.imitowound.data.pojo.image.entity.ImageEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface ImageDao {

    /**
     * As a Room Observable, it emits the full list and emits again whenever the images table
     * changes.
     */
    @Query("SELECT * FROM images")
    fun getAllImages(): Observable<MutableList<ImageEntity>>

    /**
     * Completes empty rather than erroring when no row has this id.
     */
    @Query("SELECT * FROM images where id = :id")
    fun getImageById(id: String): Maybe<ImageEntity>

    /**
     * A conflicting row is overwritten, so saving the same image again never fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(image: ImageEntity): Completable

    @Query("DELETE FROM images")
    fun deleteAll(): Completable
}
