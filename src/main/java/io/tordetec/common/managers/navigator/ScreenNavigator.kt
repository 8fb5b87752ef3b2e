/*
 * Contract for screen transitions from a Context: opening login, or opening a full-screen viewer
 * for an assessment photo in a given StrokeScalableImageView mode.
 */
package io.tordetec.common.managers.navigator

import android.content.Context
import io.tordetec.common.data.pojo.assessment.AssessmentPhoto
import io.tordetec.common.utils.image.drawstroke.StrokeScalableImageView

interface ScreenNavigator {

    fun openLogin(context: Context)

    fun openFullScreenViewerActivity(context: Context, assessmentPhoto: AssessmentPhoto, mode: StrokeScalableImageView.Mode)

}
