/*
 * Routes screen-opening requests from the shared ScreenNavigator contract to this app's
 * activities, each through that activity's own open helper. The full-screen viewer needs four
 * fields of an AssessmentPhoto and opens only when every one of them is non-null.
 */
package io.tordetec.imitowound.managers.navigator

import android.content.Context
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.managers.navigator.ScreenNavigator
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.ui.screen.measurementfullscreen.MeasurementFullScreenActivity

class ScreenNavigatorImpl : ScreenNavigator {

    override fun openLogin(context: Context) {
        LoginActivity.open(context)
    }

    override fun openFullScreenViewerActivity(
        context: Context,
        assessmentPhoto: AssessmentPhoto,
        mode: StrokeScalableImageView.Mode
    ) {
        // Each guard returns without opening anything, so a photo missing its path, size, metadata
        // or type is silently ignored rather than shown in part.
        val photoPath = assessmentPhoto.photoPath ?: return
        val pictureSize = assessmentPhoto.pictureSize ?: return
        val metadataList = assessmentPhoto.metadataList ?: return
        val type = assessmentPhoto.type ?: return

        MeasurementFullScreenActivity.open(context, photoPath, pictureSize, metadataList, type)
    }
}
