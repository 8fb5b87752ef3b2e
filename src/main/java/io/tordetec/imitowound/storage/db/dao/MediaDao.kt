/*
 * Room DAO for draft assessments filtered per user. The annotated queries do the work, and the
 * plain default methods at the end forward to them one-to-one under shorter names. Every call
 * except the Observable one runs synchronously, and Room rejects main-thread queries unless the
 * database allows them, so callers must keep these calls off the main thread.
 */
package io.tordetec.imitowound.storage.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.tordetec.common.data.pojo.assessment.entity.DraftAssessmentEntity
import io.reactivex.Observable

@Dao
interface MediaDao {

    /**
     * Returns the new row id, and with REPLACE a draft whose key already exists overwrites the old
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssessmentQuery(assessment: DraftAssessmentEntity): Long

    /**
     * Same query as the Observable variant below, but as a one-shot blocking read; an unknown
     * userId gives an empty list.
     */
    @Query("SELECT * FROM draft_assessment_entity WHERE userId == :userId")
    fun getAssessments(userId: String): MutableList<DraftAssessmentEntity>

    /**
     * Room picks the row to delete by the entity's primary key; other fields are not compared.
     */
    @Delete
    fun deleteAssessmentQuery(assessment: DraftAssessmentEntity)

    /**
     * Re-emits whenever draft_assessment_entity changes.
     */
    @Query("SELECT * FROM draft_assessment_entity WHERE userId == :userId")
    fun getAssessmentsObservable(userId: String): Observable<MutableList<DraftAssessmentEntity>>

    /**
     * Matches on id, so it returns a single entity rather than a list.
     */
    @Query("SELECT * FROM draft_assessment_entity WHERE id == :assessmentId")
    fun getAssessmentWithMediaByIdQuery(assessmentId: Long): DraftAssessmentEntity


    /**
     * These wrappers add no logic, so keep them in step with the queries they call.
     */
    fun getAssessmentList(userId: String): MutableList<DraftAssessmentEntity> {
        return getAssessments(userId)
    }

    fun deleteAssessment(assessment: DraftAssessmentEntity) {
        deleteAssessmentQuery(assessment)
    }

    fun insertAssessment(assessment: DraftAssessmentEntity): Long {
        return insertAssessmentQuery(assessment)
    }

    fun getAssessmentListObservable(userId: String): Observable<MutableList<DraftAssessmentEntity>> {
        return getAssessmentsObservable(userId)
    }

    fun getAssessmentById(id: Long): DraftAssessmentEntity {
        return getAssessmentWithMediaByIdQuery(id)
    }
}
