/*
 * Gets lists of points for a stored image file by passing the file, its Metadata and a width to
 * the image repository, and returns the repository's observable as a use case.
 */
package io.tordetec.imitowound.data.usecase.image

import android.graphics.Point

import io.tordetec.common.data.pojo.assessment.Metadata
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.ImageRepo
import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

class GetVerticesForTimelineUseCase
@Inject constructor(
        private val imageRepo: ImageRepo
) : AbsUseCase<List<List<Point>>, GetVerticesForTimelineUseCase.Params>() {

    override fun buildUseCaseObservable(params: GetVerticesForTimelineUseCase.Params): Observable<List<List<Point>>> {
        // The arguments go in by position as file, metadata, width, so changing the order of
        // getVertices' parameters means changing this call too.
        return imageRepo.getVertices(
                params.imageFile,
                params.metadata,
                params.width
        )
    }

    class Params private constructor(val imageFile: File, val metadata: Metadata, val width: Int) {
        companion object {
            fun forGetVertices(imageFile: File, metadata: Metadata, width: Int): Params {
                return Params(imageFile, metadata, width)
            }
        }
    }
}
