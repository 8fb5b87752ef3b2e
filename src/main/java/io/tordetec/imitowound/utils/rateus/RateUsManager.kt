/*
 * Gates and launches an in-app review prompt. The object keeps no state, so the caller supplies
 * the install time, the subscription state and the last prompt time, with -1 meaning never shown.
 */
package io.tordetec.imitowound.utils.rateus

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

object RateUsManager {
    /**
     * The Int product 121 * 24 * 60 * 60 is 10,454,400. It becomes a Long only at the 1000L step,
     * giving 10,454,400,000 ms.
     */
    private const val DURATION_121_DAYS = 121 * 24 * 60 * 60 * 1000L
    private const val DURATION_WEEK = 7 * 24 * 60 * 60 * 1000L

    fun checkNeedShowRateUs(
        firstInstallTime: Long,
        isSubscribed: Boolean,
        lastShowTime: Long
    ): Boolean {
        // For example, a subscribed user who installed 8 days ago and was never shown the prompt
        // gives true. An unsubscribed user always gives false.
        return if ((lastShowTime == -1L || System.currentTimeMillis() - lastShowTime > DURATION_121_DAYS) &&
            System.currentTimeMillis() - firstInstallTime > DURATION_WEEK &&
            isSubscribed
        ) {
            true
        } else {
            false
        }
    }

    fun openRateUsDialog(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        // Failures at either step are ignored, so the caller cannot tell whether a dialog
        // appeared.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished; its result is ignored.
                }
            } else {
                // There was some problem, continue regardless of the result.
                task.exception
            }
        }
    }
}
