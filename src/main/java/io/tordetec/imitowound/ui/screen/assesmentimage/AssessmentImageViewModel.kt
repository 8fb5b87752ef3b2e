/*
 * Loads one assessment's image, and then the outline vertices drawn over it, and passes the
 * results to the view through LiveData. getAssessmentImage runs the image load use case and raises
 * the progress flag while it runs. It then posts the downloaded file together with the assessment
 * metadata. When the image id is blank, it either signals the closed-assessment placeholder or
 * records the case in Crashlytics. getVertices takes that file and metadata plus a width and posts
 * the resulting point lists. Both subscriptions are handed to add from AbsViewModel, and their
 * errors go to handleError.
 */
package io.tordetec.imitowound.ui.screen.assesmentimage

import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.auth.LogoutUseCase
import io.tordetec.common.data.usecase.background.GetBackgroundTimeUseCase
import io.tordetec.common.data.usecase.background.SaveBackgroundTimeUseCase
import io.tordetec.common.managers.network.NetworkAvailabilityManager
import io.tordetec.common.ui.base.AbsViewModel
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.usecase.image.GetVerticesForTimelineUseCase
import io.tordetec.imitowound.data.usecase.image.LoadImageUseCase
import java.io.File
import javax.inject.Inject

class AssessmentImageViewModel @Inject constructor(
    private val loadImageUseCase: LoadImageUseCase,
    private val getVerticesForTimelineUseCase: GetVerticesForTimelineUseCase,
    networkAvailabilityManager: NetworkAvailabilityManager,
    saveBackgroundTimeUseCase: SaveBackgroundTimeUseCase,
    getBackgroundTimeUseCase: GetBackgroundTimeUseCase,
    logoutUseCase: LogoutUseCase
) : AbsViewModel(
    networkAvailabilityManager,
    saveBackgroundTimeUseCase,
    getBackgroundTimeUseCase,
    logoutUseCase
) {

    /**
     * Pairs the file with the assessment's metadata so an observer has both arguments that
     * getVertices needs.
     */
    private val _loadImageResponse = MutableLiveData<Pair<File, Metadata?>>()
    val loadImageResponse: LiveData<Pair<File, Metadata?>>
        get() = _loadImageResponse

    /**
     * True from subscription until the load ends, whether it succeeds or fails, because doFinally
     * runs in both cases.
     */
    private val _loadImageProgress = MutableLiveData<Boolean>()
    val loadImageProgress: LiveData<Boolean>
        get() = _loadImageProgress

    /**
     * One-shot event that carries no data, only the fact that the placeholder should appear.
     */
    private val _showCloseAssessmentPlaceHolder = MutableLiveData<Unit>()
    val showCloseAssessmentPlaceHolder: LiveData<Unit>
        get() = _showCloseAssessmentPlaceHolder

    /**
     * Each inner list holds the points of one outline.
     */
    private val _verticesResponse = MutableLiveData<List<List<Point>>>()
    val verticesResponse: LiveData<List<List<Point>>>
        get() = _verticesResponse

    fun getAssessmentImage(
        assessmentContentUi: AssessmentContentUi,
        patient: PatientContentUi,
        woundContentUi: WoundContentUi
    ) {
        // A null id does nothing at all: no progress, no placeholder and no report. Only a
        // non-null blank id reaches the else branch.
        assessmentContentUi.originalImageId?.let { originalImageId ->
            if (originalImageId.isNotBlank()) {
                val loadImageParams =
                    LoadImageUseCase.Params.forLoadImage(
                        originalImageId,
                        patient,
                        woundContentUi,
                        assessmentContentUi
                    )
                val loadImageApiDisposable =
                    loadImageUseCase.execute(loadImageParams)
                        .doOnSubscribe {
                            // postValue works from any thread, so these updates do not depend on
                            // which scheduler the use case emits on.
                            _loadImageProgress.postValue(true)
                        }
                        .doFinally {
                            _loadImageProgress.postValue(false)
                        }
                        .subscribe({ imageFile ->
                            _loadImageResponse.postValue(Pair(imageFile, assessmentContentUi.metadata))
                        }, { handleError(it) })
                add(loadImageApiDisposable)
            } else {
                // Without an image, a FINAL annotation means the closed-assessment placeholder is shown instead
                val isFirstAssessment =
                    assessmentContentUi.metadata?.annotationList?.any { annotationListItem ->
                        annotationListItem?.type == "FINAL"
                    } ?: false
                if (isFirstAssessment) {
                    // Setting Unit delivers the event to active observers at once. The following
                    // null clears the stored value, so an observer attaching later receives null
                    // instead of a repeated Unit. Observers must therefore ignore null.
                    _showCloseAssessmentPlaceHolder.value = Unit
                    _showCloseAssessmentPlaceHolder.value = null
                } else {
                    // The message carries the assessment's identifying fields so the record can be
                    // found from the crash report. The exception is only recorded, never thrown,
                    // so the screen simply gets no image.
                    val e = Exception(
                        "Original Image Id is Blank." +
                                " Assessment Id: ${assessmentContentUi.assessmentId}" +
                                ", Date: ${assessmentContentUi.date}" +
                                ", Time: ${assessmentContentUi.time}" +
                                ", WoundId: ${assessmentContentUi.woundId}" +
                                ", originalImageId: ${assessmentContentUi.originalImageId}"
                    )
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Expects the file and metadata from loadImageResponse. The width is passed on to the use case
     * unchanged, and unlike the image load this call sets no progress flag.
     */
    fun getVertices(imageFile: File, metadata: Metadata, width: Int) {
        val getTimelineImageVerticesParams = GetVerticesForTimelineUseCase.Params.forGetVertices(imageFile, metadata, width)
        val getTimelineImageVerticesDisposable =
            getVerticesForTimelineUseCase.execute(getTimelineImageVerticesParams)
                .subscribe({ vertices ->
                    _verticesResponse.postValue(vertices)
                }, { handleError(it) })
        add(getTimelineImageVerticesDisposable)
    }

}
