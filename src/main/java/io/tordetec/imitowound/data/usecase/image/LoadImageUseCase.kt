/*
 * Loads an image as a File through the image repository, given the image id and the patient, wound
 * and assessment it belongs to.
 */
package io.tordetec.imitowound.data.usecase.image

import io.tordetec.common.data.pojo.wound.WoundContentUi
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.pojo.assessments.AssessmentContentUi
import io.tordetec.imitowound.data.pojo.patients.PatientContentUi
import io.tordetec.imitowound.data.repo.ImageRepo
import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

class LoadImageUseCase
@Inject constructor(
        private val imageRepo: ImageRepo
) : AbsUseCase<File, LoadImageUseCase.Params>() {

    override fun buildUseCaseObservable(params: LoadImageUseCase.Params): Observable<File> {
        // All four values go to the repository by position, with no checks. How the file is found
        // or stored is decided there, not here.
        return imageRepo.loadImage(params.imageId, params.patient, params.wound, params.assessment)
    }

    // Params fixes its four inputs at construction, and its private constructor means it is made
    // only through forLoadImage.
    class Params private constructor(val imageId: String, val patient: PatientContentUi,
                                     val wound: WoundContentUi, val assessment: AssessmentContentUi) {
        companion object {
            fun forLoadImage(imageId: String, patient: PatientContentUi,
                             wound: WoundContentUi, assessment: AssessmentContentUi): Params {
                return Params(imageId, patient, wound, assessment)
            }
        }
    }
}
