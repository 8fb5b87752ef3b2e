/*
 * Runs the splash and intro screen and decides whether to send the user to LoginActivity. Billing
 * starts in onCreate, and either its initialization or its first error with code 3 triggers the
 * view model's first-install check. A nextResponse is held until two seconds after startup, then
 * owned purchases load and onHandlePurchase reports the subscription state. Several view model
 * responses each open LoginActivity with the stored Play Store error flag and finish this screen.
 */
package io.tordetec.imitowound.ui.screen.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo

import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.data.pojo.introducing.IntroModel
import io.tordetec.imitowound.ui.adapters.splash.IntroducingAdapter
import io.tordetec.imitowound.ui.screen.login.LoginActivity
import io.tordetec.imitowound.utils.DelayedData

import kotlin.reflect.KClass

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class SplashActivity : AbsActivity<SplashViewModel>() {
    /**
     * Carries the nextResponse signal to the purchase load, delayed so the splash stays up long
     * enough.
     */
    private val nextScreenDelayedData = DelayedData<Unit>()
    private var startTime = 0L

    private lateinit var billingProcessor: BillingProcessor

    /**
     * Turns true on the first handled billing error, so that path runs at most once.
     */
    private var subscribedIsSet: Boolean = false

    override fun provideLayoutId(): Int? = R.layout.activity_splash

    override fun provideViewModelClass(): KClass<SplashViewModel> = SplashViewModel::class

    override fun initListeners() {}

    override fun showNoInternetError() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        billingProcessor = BillingProcessor(
            this,
            getString(R.string.license_key),
            object : BillingProcessor.IBillingHandler {
                override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                }

                override fun onBillingError(errorCode: Int, error: Throwable?) {
                    // Inside this branch errorCode == 3 is always true, so the view model is
                    // always told that a Play Store error occurred.
                    if (errorCode == 3) {
                        if (!subscribedIsSet) {
                            onHandleBillingError(errorCode == 3)
                        }
                    }

                }

                override fun onBillingInitialized() {
                    viewModel?.checkFirstInstallTime()
                }

                override fun onPurchaseHistoryRestored() {
                }

            })
        billingProcessor.initialize()

        // Success and failure both reach onHandlePurchase, so a failed load still ends in a
        // subscription check and a routing decision.
        nextScreenDelayedData.subscribe(this) {
            billingProcessor.loadOwnedPurchasesFromGoogleAsync(object :
                BillingProcessor.IPurchasesResponseListener {
                override fun onPurchasesSuccess() {
                    onHandlePurchase()
                }

                override fun onPurchasesError() {
                    onHandlePurchase()
                }
            })
        }


        viewModel?.let { viewModel ->
            viewModel.nextResponse.observe(this) {
                // Keep the splash screen visible for at least MIN_SCREEN_DURATION
                val timePassed = System.currentTimeMillis() - startTime
                // Example: a nextResponse that arrives 500 ms after startTime is posted with a
                // 1500 ms delay, and one at 2600 ms is posted with a delay of 0.
                nextScreenDelayedData.postData(data = Unit, delayDuration = if (timePassed < MIN_SCREEN_DURATION) MIN_SCREEN_DURATION - timePassed else 0)
            }

            viewModel.introListResponse.observe(this) { introList ->
                showUi(introList)
            }

            // Only true routes to login; a false value is ignored and leaves the decision to the
            // other observers.
            viewModel.setIsSubscribedResponse.observe(this) {
                if (it) {
                    LoginActivity.open(
                        this,
                        isPlayStoreError = viewModel.setPlayStoreErrorResponse.value ?: false
                    )
                    finish()
                }
            }

            // Opens login for every emitted value; the Play Store flag falls back to false if it
            // was never set.
            viewModel.setIsFirstTimeResponse.observe(this) {
                LoginActivity.open(
                    this,
                    isPlayStoreError = viewModel.setPlayStoreErrorResponse.value ?: false
                )
                finish()
            }

            viewModel.isFirstTimeResponse.observe(this) {
                if (!it) {
                    LoginActivity.open(
                        this,
                        isPlayStoreError = viewModel.setPlayStoreErrorResponse.value ?: false
                    )
                    finish()
                }
            }

            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Marks the user unsubscribed with the given error flag and reruns the first-install check;
     * subscribedIsSet is set first so later billing errors skip this.
     */
    private fun onHandleBillingError(isPlayStoreError: Boolean) {
        subscribedIsSet = true
        viewModel?.setIsSubscribed(false)
        viewModel?.setIsPlayStoreError(isPlayStoreError = isPlayStoreError)
        viewModel?.checkFirstInstallTime()
    }

    /**
     * Counts the user as subscribed only if the current or the old subscription id is both
     * subscribed and auto-renewing, and null info or purchase data counts as not renewing.
     * Otherwise it reports false and asks the view model whether this is the first run.
     */
    private fun onHandlePurchase() {
        val subscriptionPurchaseInfo =
            billingProcessor.getSubscriptionPurchaseInfo(getString(R.string.subscription_id))
        val isAutoRenewing =
            subscriptionPurchaseInfo != null && subscriptionPurchaseInfo.purchaseData != null && subscriptionPurchaseInfo.purchaseData.autoRenewing
        val isSubscribed = billingProcessor.isSubscribed(getString(R.string.subscription_id))

        val subscriptionPurchaseInfoOld =
            billingProcessor.getSubscriptionPurchaseInfo(getString(R.string.subscription_id_old))
        val isAutoRenewingOld =
            subscriptionPurchaseInfoOld != null && subscriptionPurchaseInfoOld.purchaseData != null && subscriptionPurchaseInfoOld.purchaseData.autoRenewing
        val isSubscribedOld = billingProcessor.isSubscribed(getString(R.string.subscription_id_old))

        if ((isSubscribed && isAutoRenewing) || (isAutoRenewingOld && isSubscribedOld)) {
            viewModel?.setIsSubscribed(isSubscribed = true)
        } else {
            viewModel?.setIsSubscribed(isSubscribed = false)
            viewModel?.isFirstTime()
        }
    }

    /**
     * Reveals the root layout and fills the intro pager, then links the page indicator to it; the
     * get-started button records that the first run is over.
     */
    private fun showUi(introList: List<IntroModel>) {
        findViewById<ConstraintLayout>(R.id.rootLayoutCL).visibility = View.VISIBLE

        findViewById<ViewPager2>(R.id.introducingPagerVP2).adapter = IntroducingAdapter(introList = introList)

        findViewById<ScrollingPagerIndicator>(R.id.pagerIndicatorSPI).attachToPager(findViewById<ViewPager2>(R.id.introducingPagerVP2))

        findViewById<AppCompatTextView>(R.id.getStartedButtonACTV).setOnClickListener {
            viewModel?.setIsFirstTime(isFirstTime = false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 0 opens login here, and it omits the Play Store flag
        // that the other routes pass.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            LoginActivity.open(this)
            finish()
        }
    }

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    override fun onDestroy() {
        super.onDestroy()
        nextScreenDelayedData.clear()
        // The isInitialized check avoids an exception if the activity is destroyed before onCreate
        // assigned billingProcessor.
        if (::billingProcessor.isInitialized) billingProcessor.release()
    }

    companion object {
        /**
         * Minimum splash time in milliseconds before the purchase load starts.
         */
        private const val MIN_SCREEN_DURATION = 2000L
    }
}
