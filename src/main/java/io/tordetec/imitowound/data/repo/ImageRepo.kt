/*
 * Declares image operations as RxJava Observables. They load an image File for a patient, wound
 * and assessment, compute vertex lists from an image and its Metadata, turn a picked MediaFile
 * into bytes and Bitmaps, and upload a file into a document field.
 */
package io.tordetec.imitowound.data.repo

import android.graphics.Bitmap
import android.graphics.Point
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.image.CommitBlobResponse
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.reactivex.Observable
import java.io.File
import pl.aprilapps.easyphotopicker.MediaFile

interface ImageRepo {

    fun loadImage(
        imageId: String,
        patient: PatientContentUi,
        wound: WoundContentUi,
        assessment: AssessmentContentUi
    ): Observable<File>

    fun getVertices(
        imageFile: File,
        metadata: Metadata,
        width: Int
    ): Observable<List<List<@JvmSuppressWildcards Point>>>

    /**
     * The Triple carries the ByteArray first and two Bitmaps second and third.
     */
    fun transformLocalImageToByteArray(mediaFile: MediaFile): Observable<Triple<ByteArray, Bitmap, Bitmap>>

    fun uploadImageForDocument(
        documentId: String,
        field: String,
        file: File
    ): Observable<BaseChinoResponse<CommitBlobResponse>>

}
