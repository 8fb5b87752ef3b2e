/*
 * Implements ImageRepo with RxJava Observables: it serves wound images from a local cache or
 * downloads them, uploads image files through a create, upload and commit blob sequence, maps
 * annotation points to display coordinates, and shrinks picked photos. Downloads are written under
 * the external cache folder "localise", and the file path is stored in the image Room database
 * with a downloaded flag, so later loadImage calls reuse it. Upload failures trigger server-side
 * cleanup of the blob and the assessment document, and always end as an UploadException.
 * loadImage, getVertices and transformLocalImageToByteArray subscribe on the io scheduler.
 */
package io.tordetec.imitowound.data.repo.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.imitowound.api.API
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.image.CommitBlobRequest
import io.tordetec.imitowound.data.pojo.image.CommitBlobResponse
import io.tordetec.imitowound.data.pojo.image.CreateBlobRequest
import io.tordetec.imitowound.data.pojo.image.CreateBlobResponse
import io.tordetec.imitowound.data.pojo.image.entity.ImageEntity
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.repo.ImageRepo
import io.tordetec.imitowound.managers.DateTimeManager
import io.tordetec.imitowound.storage.db.ImageRoomDatabase
import io.tordetec.imitowound.utils.UploadException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.apache.commons.io.FileUtils
import pl.aprilapps.easyphotopicker.MediaFile
import retrofit2.HttpException

class ImageRepoImpl(
    private val context: Context,
    private val api: API,
    private val imageRoomDatabase: ImageRoomDatabase,
    private val dateTimeManager: DateTimeManager
) :
    ImageRepo {

    companion object {
        const val DOWNLOADED_IMAGES_FOLDER_NAME = "localise"
        const val LOCAL_PHOTO_FOLDER_NAME = "localPhoto"
        const val MIN_HEIGHT = 1280
        const val MIN_WIDTH = 960
    }

    /**
     * Looks up the cached row first. An absent row is replaced by a placeholder entity, so the
     * stream still reaches the check below instead of completing without a file.
     */
    override fun loadImage(
        imageId: String,
        patient: PatientContentUi,
        wound: WoundContentUi,
        assessment: AssessmentContentUi
    ): Observable<File> {
        return imageRoomDatabase.imageDao().getImageById(imageId)
            .defaultIfEmpty(ImageEntity(""))
            .flatMapObservable {
                // The file must still exist on disk, because a cache file can be removed after its
                // row was written. If it is gone, the image is fetched again.
                if (it.wasDownloaded && it.path != null && File(it.path!!).exists()) {
                    Observable.just(File(it.path!!))
                } else {
                    loadImageFromServer(imageId, patient, wound, assessment)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Downloads the blob, writes it to disk, then records it as downloaded. The file is emitted
     * only after the insert completes, because of andThen.
     */
    private fun loadImageFromServer(
        imageId: String,
        patient: PatientContentUi,
        wound: WoundContentUi,
        assessment: AssessmentContentUi
    ): Observable<File> {
        return api.getBlob(imageId)
            .flatMap { writeResponseBodyToDisk(it, imageId, patient, wound, assessment) }
            .flatMap { file ->
                imageRoomDatabase.imageDao()
                    .insert(ImageEntity(imageId, file.path, true))
                    .andThen(Observable.just(file))
            }
    }

    /**
     * Builds a readable file name from the patient, wound type and assessment time, then streams
     * the response body into that file.
     */
    private fun writeResponseBodyToDisk(
        body: ResponseBody,
        imageId: String,
        patient: PatientContentUi,
        wound: WoundContentUi,
        assessment: AssessmentContentUi
    ): Observable<File> {
        return Observable.fromCallable {
            val folder = File(context.externalCacheDir, "localise")
            if (!folder.exists())
                folder.mkdir()

            // A null timestamp makes its segment read "null" through string concatenation.
            // Underscores are dropped and slashes become underscores, so "a_b/c" becomes "ab_c",
            // and date separators cannot create subfolders.
            val fileName = (patient.firstName + " " + patient.lastName +
                    " - " + (wound.woundType?.value?.let { context.getString(it) } ?: "No wound type") +
                    " - " + assessment.timestamp?.let { dateTimeManager.convertTimestampToDayMonthYearDate(it) } +
                    " - " + assessment.timestamp?.let { dateTimeManager.convertTimestampToTime(it) })
                .replace("_", "").replace("/", "_")

            fileName
        }.flatMap { fileName ->
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // The name depends only on the patient, wound and assessment, so a later download
                // for the same assessment lands on the same path and replaces the earlier file.
                val localFile = File(context.externalCacheDir, "localise/$fileName.jpg")
                if (localFile.exists()) {
                    localFile.delete()
                    localFile.createNewFile()
                }

                // Copies the body in 4096-byte chunks until read returns -1.
                val fileReader = ByteArray(4096)
                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(localFile)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream!!.write(fileReader, 0, read)
                }

                outputStream!!.flush()

                inputStream!!.close()
                outputStream!!.close()

                Observable.just(localFile)
            } catch (e: IOException) {
                inputStream?.close()
                outputStream?.close()
                Observable.error<File>(e)
            } catch (e: Throwable) {
                inputStream?.close()
                outputStream?.close()
                throw e
            }
        }
    }

    /**
     * Upload protocol: createBlob returns an upload id, the whole file is sent in one request at
     * offset 0, then the id returned by that request is committed. Each failing step first removes
     * server-side data.
     */
    override fun uploadImageForDocument(
        documentId: String,
        field: String,
        file: File
    ): Observable<BaseChinoResponse<CommitBlobResponse>> {
        // Only createBlob errors are handled here. The handler deletes the assessment and re-emits
        // an UploadException, which skips the flatMap below.
        return api.createBlob(CreateBlobRequest(documentId, field, file.name))
            .onErrorResumeNext { e: Throwable -> handleUploadException(e, documentId) }
            .flatMap {
                // Continues only when the create response carries a non-empty upload id. Otherwise
                // the assessment is deleted at the else branch and the chain fails.
                if (it.data?.blob?.uploadId != null && !it.data?.blob?.uploadId.isNullOrEmpty() && it.data?.blob?.uploadId != null) {
                    val uploadId = it.data?.blob!!.uploadId!!

                    // Reads the entire file into memory. Its byte count is sent as the length,
                    // together with offset 0, so a 2048-byte file goes as one chunk of 2048 bytes.
                    val byteArray = FileUtils.readFileToByteArray(file)
                    val requestFile =
                        byteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, byteArray.size)

                    api.uploadBlob(uploadId, byteArray.size, 0, requestFile)
                        .onErrorResumeNext { e: Throwable -> handleUploadException(e, uploadId, documentId) }
                        .flatMap {
                            if (it.data?.blob?.uploadId != null && !it.data?.blob?.uploadId.isNullOrEmpty() && it.data?.blob?.uploadId != null) {
                                val uploadedId = it.data?.blob!!.uploadId!!

                                // Upload success is logged to Crashlytics and Analytics before the
                                // commit, so the event appears even if the commit later fails.
                                FirebaseCrashlytics.getInstance().log("blob_uploaded")
                                FirebaseAnalytics.getInstance(context).logEvent("blob_uploaded", null)

                                api.commitBlob(CommitBlobRequest(uploadedId))
                                    .onErrorResumeNext { e: Throwable ->
                                        handleUploadException(e, uploadedId, documentId)
                                            .flatMap {
                                                Observable.just(
                                                    BaseChinoResponse(
                                                        data = CommitBlobResponse()
                                                    )
                                                )
                                            }
                                    }
                            } else {
                                // The upload answered without an id, so the blob created earlier
                                // and the assessment are both deleted. Unlike the handlers, these
                                // deletions are not retried.
                                api.deleteBlob(uploadId)
                                    .flatMap { api.deleteAssessment(documentId) }
                                    .flatMap { Observable.error<BaseChinoResponse<CommitBlobResponse>>(UploadException("Fail upload blob (uploadId is null)")) }
                            }
                        }
                } else {
                    api.deleteAssessment(documentId)
                        .flatMap { Observable.error<BaseChinoResponse<CommitBlobResponse>>(UploadException("Fail upload blob (uploadId is null)")) }
                }
            }
    }

    /**
     * Cleanup for a failed createBlob. An UploadException passes through untouched, so an error
     * already cleaned up is not cleaned up twice. Any other error deletes the assessment.
     */
    private fun handleUploadException(
        e: Throwable,
        documentId: String
    ): Observable<BaseChinoResponse<CreateBlobResponse>> {
        return when (e) {
            is UploadException -> Observable.error(e)
            else -> {
                // retryWhen with a one-second delay resubscribes after every failure with no
                // limit, so this chain does not finish until the deletion succeeds. The original
                // error is then replaced by a generic UploadException.
                api.deleteAssessment(documentId)
                    .retryWhen { it.delay(1, TimeUnit.SECONDS) }
                    .flatMap {
                        Observable.error<BaseChinoResponse<CreateBlobResponse>>(
                            UploadException(
                                "Fail upload blob (uploadId is null)"
                            )
                        )
                    }
            }
        }
    }

    /**
     * Cleanup for failed upload or commit calls: it deletes the blob, then the assessment, each
     * retried every second without limit. Only after both succeed does it log the original error
     * to Analytics and fail with UploadException.
     */
    private fun handleUploadException(
        e: Throwable,
        uploadId: String,
        documentId: String
    ): Observable<BaseChinoResponse<CreateBlobResponse>> {
        return when (e) {
            is UploadException -> Observable.error(e)
            else -> {
                api.deleteBlob(uploadId)
                    .retryWhen { it.delay(1, TimeUnit.SECONDS) }
                    .flatMap {
                        api.deleteAssessment(documentId)
                            .retryWhen { it.delay(1, TimeUnit.SECONDS) }
                    }
                    .flatMap {
                        logUploadEventException(e, documentId, context, e)

                        Observable.error<BaseChinoResponse<CreateBlobResponse>>(
                            UploadException(
                                "Fail upload blob (uploadId is null)"
                            )
                        )
                    }
            }
        }
    }

    /**
     * Converts outline and area annotations into point lists scaled from the image's pixel width
     * to the given display width.
     */
    override fun getVertices(
        imageFile: File,
        metadata: Metadata,
        width: Int
    ): Observable<List<List<Point>>> {
        return Observable.fromCallable {
            var originWidth = 0
            // Glide's submit().get() blocks this io thread until the image is decoded. The
            // listener only records the bitmap's width.
            Glide.with(context)
                .asBitmap()
                .load(imageFile)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        originWidth = resource.width
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }
                })
                .submit()
                .get()

            val results: ArrayList<ArrayList<Point>> = arrayListOf()
            // For example, a 1920-pixel-wide image shown at width 960 gives a ratio of 2.0. A
            // point (400, 300) then becomes (200, 150).
            val ratio =
                originWidth.toFloat() / width

            // Annotations of any other type are skipped. Each kept annotation becomes its own
            // list, and a missing coordinate counts as 0.
            metadata.annotationList
                ?.filter { it?.type == "outline" || it?.type == "area" }
                ?.forEach {
                    it?.points?.let {
                        results.add(
                            ArrayList(it.map {
                                Point(
                                    ((it.pointX ?: 0) / ratio).toInt(),
                                    ((it.pointY ?: 0) / ratio).toInt()
                                )
                            })
                        )
                    }
                }

            results.map { it.toList() }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Decodes the picked photo and scales it down to at most 960 wide or 1280 high. It returns a
     * one-byte-per-pixel array, the scaled bitmap and the original bitmap.
     */
    override fun transformLocalImageToByteArray(mediaFile: MediaFile): Observable<Triple<ByteArray, Bitmap, Bitmap>> {
        return Observable.fromCallable {
            val bm = Glide.with(context)
                .asBitmap()
                .load(mediaFile.file)
                .submit()
                .get()

            var newWidth: Int
            var newHeight: Int

            // The width check wins. 1920x2560 gives 960x1280. A photo 800x1600 passes the width
            // check and becomes 640x1280, and anything within both limits keeps its size. Only one
            // branch applies, so 1000x4000 becomes 960x3840.
            when {
                bm.width > 960 -> {
                    newHeight = (bm.height * (960f / bm.width)).toInt()
                    newWidth = 960
                }
                bm.height > 1280 -> {
                    newWidth = (bm.width * (1280f / bm.height)).toInt()
                    newHeight = 1280
                }
                else -> {
                    newWidth = bm.width
                    newHeight = bm.height
                }
            }

            val scaledBm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, false)

            val byteArrayOutputStream = ByteArrayOutputStream()

            scaledBm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = ArrayList<Byte>(scaledBm.width * scaledBm.height)

            val size = scaledBm.width * scaledBm.height
            val pixels = IntArray(size)
            // getPixels fills the array row by row, using the bitmap width as the stride, with one
            // packed ARGB int per pixel.
            scaledBm.getPixels(pixels, 0, scaledBm.width, 0, 0, scaledBm.width, scaledBm.height)

            // Each pixel is truncated to its lowest byte
            for (index in 0 until size)
                // The lowest byte of an ARGB int is the blue channel, so 0xFF102030 yields 0x30.
                byteArray.add(pixels[index].toByte())

            val result = byteArray.toByteArray()

            Triple(result, scaledBm, bm)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Sends a "blob_upload_failed" Analytics event with the assessment id. The error text is set
     * only for HTTP errors, otherwise it is null.
     */
    private fun logUploadEventException(
        throwable: Throwable,
        documentId: String,
        context: Context,
        e: Throwable
    ) {
        val bundle = Bundle()
        bundle.putString("assessment_id", documentId)
        bundle.putString(
            "error",
            if (e is HttpException) {
                // The raw response line is always included. The error body text is appended when
                // the response has one, and reading it consumes that body.
                if (e.response()?.errorBody() == null) {
                    "${e.response()?.raw()}"
                } else {
                    "${e.response()?.raw()} --- ${e.response()?.errorBody()?.string()}"
                }
            } else {
                null
            }
        )

        FirebaseAnalytics.getInstance(context).logEvent("blob_upload_failed", bundle)
    }
}
