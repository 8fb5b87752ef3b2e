/*
 * Shows the offer for one subscription, read from Google Play through BillingProcessor, and
 * finishes with RESULT_OK once a purchase or an auto-renewing subscription is confirmed, or with
 * RESULT_CANCELED when closed. onCreate wires the view model's error dialog, builds
 * billingProcessor and calls initialize. Its onBillingInitialized callback fetches the listing
 * details, and displaySubscriptionInfo renders the first entry. The subscribe and restore buttons
 * use the same billingProcessor, so it must be assigned in onCreate before they are tapped.
 * Restore and one billing error path both end in onHandlePurchase, and onDestroy releases the
 * processor.
 */
package io.tordetec.imitowound.ui.screen.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.common.ui.dialog.TordetecDialog
import io.tordetec.imitowound.R
import timber.log.Timber
import kotlin.reflect.KClass

class SubscriptionActivity : AbsActivity<SubscriptionViewModel>() {

    companion object {
        /**
         * Starts the screen for a result; the caller receives RESULT_OK from success or
         * RESULT_CANCELED from close under requestCode.
         */
        fun openWithResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, SubscriptionActivity::class.java),
                requestCode
            )
        }

        /**
         * Same as the Activity variant, but the result goes to the fragment, and the intent is
         * built from fragment.context.
         */
        fun openWithResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.context, SubscriptionActivity::class.java),
                requestCode
            )
        }
    }

    /**
     * Assigned only inside onCreate, and only when viewModel is non-null; the click handlers and
     * onHandlePurchase read it, and onDestroy checks isInitialized before releasing it.
     */
    private lateinit var billingProcessor: BillingProcessor

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    override fun showNoInternetError() {}

    override fun provideLayoutId(): Int = R.layout.activity_subscription

    override fun initListeners() {

        findViewById<View>(R.id.closeButtonACIV).setOnClickListener { close() }

        findViewById<View>(R.id.subscribeNowButtonACTV).setOnClickListener {

            Timber.tag("SubscriptionActivity").d("Subscribe now")

            // Opens the Play purchase flow for the subscription_id product; a completed purchase
            // arrives in onProductPurchased, which finishes with RESULT_OK.
            billingProcessor.subscribe(
                this@SubscriptionActivity, getString(R.string.subscription_id)
            )

        }

        findViewById<View>(R.id.restorePurchaseButtonACTV).setOnClickListener {
            // Success and error both run onHandlePurchase, which reads the processor's purchase
            // state in either case, so a failed refresh still checks what the processor already
            // holds.
            billingProcessor.loadOwnedPurchasesFromGoogleAsync(object :
                BillingProcessor.IPurchasesResponseListener {
                override fun onPurchasesSuccess() {
                    Timber.tag("SubscriptionActivity").d("onPurchasesSuccess")
                    onHandlePurchase()
                }

                override fun onPurchasesError() {
                    Timber.tag("SubscriptionActivity").d("onPurchasesError")
                    onHandlePurchase()
                }

            })

        }

        findViewById<View>(R.id.dataPrivacyStatementButtonACTV).setOnClickListener {

            // Opens the policy link in a Custom Tab; the terms button below does the same with its
            // own string resource.
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this@SubscriptionActivity, Uri.parse(getString(R.string.PRIVACY_POLICY_URL)))
        }

        findViewById<View>(R.id.termsAndConditionButtonACTV).setOnClickListener {

            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this@SubscriptionActivity, Uri.parse(getString(R.string.TERMS_AND_CONDITIONS_URL)))
        }

    }

    /**
     * Finishes with RESULT_OK only when the product is subscribed and its purchase data reports
     * autoRenewing. A subscribed but non-renewing purchase, or null purchase info or data, leaves
     * isAutoRenewing false, so the method only logs and the screen stays open.
     */
    internal fun onHandlePurchase() {
        val purchaseInfo: PurchaseInfo? = billingProcessor.getSubscriptionPurchaseInfo(getString(R.string.subscription_id))
        var isAutoRenewing = false

        purchaseInfo?.let {

            it.purchaseData?.let{ data ->
                isAutoRenewing = data.autoRenewing
            }

        }

        if (billingProcessor.isSubscribed(getString(R.string.subscription_id)) && isAutoRenewing) {
            Timber.tag("SubscriptionActivity").d("success")
            success()
        } else {
            Timber.tag("SubscriptionActivity").d("failed")
        }

    }

    private fun close() {
        // The result is set before finish so that the caller sees RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        Timber.tag("SubscriptionActivity").d("close")
        finish()
    }

    private fun success() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.let { viewModel ->

            viewModel.showErrorDialogLD.observe(this) { response ->
                val (status, _) = response
                // showErrorDialog emits Pair(Unit, message) and then Pair(null, null), so an
                // observer registered later gets the replayed reset value and returns here.
                if (status == null) return@observe

                // A new observer is registered on each non-null emission. setErrorIsShowed
                // switches the flag to true before the dialog is shown, so only an observer that
                // still sees false shows it, and any others then receive true and skip.
                viewModel.isErrorShowedLD.observe(this) { isErrorShowed ->
                    if (!isErrorShowed) {
                        viewModel.setErrorIsShowed()
                        // The dialog's callback makes the subscribe and restore buttons
                        // unclickable.
                        val dialog = TordetecDialog.getAssessmentCreationFailed("Can't reach play store service.Please check play store account connection.") {
                            findViewById<AppCompatTextView>(R.id.subscribeNowButtonACTV).isClickable = false
                            findViewById<AppCompatTextView>(R.id.restorePurchaseButtonACTV).isClickable = false
                        }
                        dialog.show(supportFragmentManager, dialog.tag)
                    }

                }

            }

            billingProcessor =
                BillingProcessor.newBillingProcessor(this,
                    getString(R.string.license_key),
                    object :
                        BillingProcessor.IBillingHandler {
                        override fun onBillingInitialized() {
                            try {
                                // Runs only after initialization. The first SkuDetails in the
                                // response is displayed, and an empty or null list leaves the
                                // texts unchanged.
                                billingProcessor.getSubscriptionListingDetailsAsync(
                                    getString(R.string.subscription_id), object :
                                        BillingProcessor.ISkuDetailsResponseListener {
                                        override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {

                                            products?.getOrNull(0)?.let {
                                                displaySubscriptionInfo(it)
                                            }

                                        }

                                        override fun onSkuDetailsError(error: String?) {
                                            Timber.tag("SubscriptionActivity")
                                                .d("onSkuDetailsError: $error")
                                        }

                                    })

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onPurchaseHistoryRestored() {
                            Timber.tag("SubscriptionActivity").d("onPurchaseHistoryRestored")
                        }

                        override fun onProductPurchased(
                            productId: String,
                            details: PurchaseInfo?
                        ) {
                            Timber.tag("SubscriptionActivity").d("onProductPurchased")
                            // Every reported purchase finishes with RESULT_OK, whatever productId
                            // or details hold.
                            success()
                        }

                        override fun onBillingError(errorCode: Int, error: Throwable?) {
                            Timber.tag("SubscriptionActivity")
                                .d("onBillingError: $errorCode ${error?.message}")

                            // For this code, the purchase state is checked again through
                            // onHandlePurchase after one second on the main looper.
                            if (errorCode == 115) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    onHandlePurchase()
                                }, 1000)
                            }

                            // For this code, a Play Store error dialog is shown after one second;
                            // its callback disables the privacy, terms, subscribe and close
                            // buttons.
                            if (errorCode == 3) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    val dialog = TordetecDialog.getPlayStoreError {
                                        findViewById<AppCompatTextView>(R.id.dataPrivacyStatementButtonACTV).isClickable = false
                                        findViewById<AppCompatTextView>(R.id.termsAndConditionButtonACTV).isClickable = false
                                        findViewById<AppCompatTextView>(R.id.subscribeNowButtonACTV).isClickable = false
                                        findViewById<AppCompatImageView>(R.id.closeButtonACIV).isClickable = false
                                    }
                                    dialog.show(supportFragmentManager, dialog.tag)
                                }, 1000)
                            }

                        }

                    })

            // Starts the billing connection; the handler callbacks above fire only after this
            // call.
            billingProcessor.initialize()

        }
    }

    internal fun displaySubscriptionInfo(subscriptionInfo: SkuDetails) {

        // Example: priceValue 4.99 and currency EUR give "4.99 EUR", and priceWithLabel appends
        // "/" plus the MONTH string; a null part becomes empty.
        val price = "${subscriptionInfo.priceValue ?: ""} ${subscriptionInfo.currency ?: ""}"
        val priceWithLabel = "$price/${getString(R.string.MONTH)}"
        findViewById<AppCompatTextView>(R.id.priceACTV).text = priceWithLabel

        // introductoryPricePeriod is an ISO 8601 period such as "P3M". The character at index 1 is
        // read as the count, so "P3M" gives 3, and a null or shorter string gives 0.
        val trialDuration: Int? = subscriptionInfo.introductoryPricePeriod?.let{
            if (it.length >= 2) {
                it[1].toString().toInt()
            } else {
                0
            }
        } ?: 0
        // The plural form of the month word is chosen by trialDuration.
        val months = resources.getQuantityString(R.plurals.month_plural, trialDuration ?: 0)
        val discountTrialPrice = "${subscriptionInfo.introductoryPriceValue} ${subscriptionInfo.currency}"
        val discountWithLabel =
            "${subscriptionInfo.introductoryPriceValue} ${subscriptionInfo.currency}/${getString(R.string.MONTH)}"

        // A zero introductory price marks a free trial; any other value, including null, takes the
        // discounted-trial texts.
        val isFreeTrial =  subscriptionInfo.introductoryPriceValue == 0.0

        val trialLabel = if (isFreeTrial) {
            getString(R.string.FREE_TRIAL)
        } else {
            // A one-month trial builds its label inline from the month word and the per-month
            // discount. Any other duration, including 0, uses the N_MONTHS_TRIAL_FOR format with
            // the count and the bare discount price.
            when {
                (trialDuration ?: 0) == 1 -> {
                    "$trialDuration $months ${getString(R.string.TRIAL_FOR)} $discountWithLabel"
                }
                else -> {
                    getString(R.string.N_MONTHS_TRIAL_FOR, (trialDuration ?: 0).toString(), discountTrialPrice)
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.trialLabelACTV).text = trialLabel

        // Uses the same free-trial test as the label. A free trial mentions the regular price, and
        // a discounted trial states the duration, the discount and the regular monthly price.
        val description = when {
            subscriptionInfo.introductoryPriceValue == 0.0 -> {
                "${getString(R.string.FREE_TRIAL_DESCRIPTION_PART1)} $price ${getString(R.string.FREE_TRIAL_DESCRIPTION_PART2)}"
            }
            else -> {
                "${getString(R.string.DISCOUNT_TRIAL_DESCRIPTION_PART1)} $trialDuration $months ${getString(
                    R.string.TRIAL_FOR)} $discountTrialPrice ${getString(R.string.DISCOUNT_TRIAL_DESCRIPTION_PART2)} $priceWithLabel ${getString(
                    R.string.DISCOUNT_TRIAL_DESCRIPTION_PART3
                )}"
            }
        }

        findViewById<AppCompatTextView>(R.id.descriptionACTV).text = description

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // billingProcessor stays unassigned when viewModel was null in onCreate, so release runs
        // only after the processor was built.
        if (::billingProcessor.isInitialized) {
            billingProcessor.release()
        }
        super.onDestroy()
    }

    override fun provideViewModelClass(): KClass<SubscriptionViewModel> = SubscriptionViewModel::class
}
