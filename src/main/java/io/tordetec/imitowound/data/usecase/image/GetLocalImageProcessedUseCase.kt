/*
 * Turns a picked local MediaFile into a byte array and two bitmaps by delegating to the image
 * repository, and exposes this as a use case.
 */
package io.tordetec.imitowound.data.usecase.image

import android.graphics.Bitmap

import io.tordetec.common.data.usecase.base.AbsUseCase
import io.tordetec.imitowound.data.repo.ImageRepo
import io.reactivex.Observable

import javax.inject.Inject

import pl.aprilapps.easyphotopicker.MediaFile

class GetLocalImageProcessedUseCase
@Inject constructor(
        private val imageRepo: ImageRepo
) : AbsUseCase<Triple<ByteArray, Bitmap, Bitmap>, GetLocalImageProcessedUseCase.Params>() {

    override fun buildUseCaseObservable(params: GetLocalImageProcessedUseCase.Params): Observable<Triple<ByteArray, Bitmap, Bitmap>> {
        // The repository decides the Triple's order (bytes, then two bitmaps). It passes through
        // unchanged, so consumers must read the parts by position.
        return imageRepo.transformLocalImageToByteArray(mediaFile = params.imageFile)
    }

    class Params private constructor(val imageFile: MediaFile) {
        companion object {
            fun forProcessLocalImage(imageFile: MediaFile): Params {
                return Params(imageFile = imageFile)
            }
        }
    }
}
