/*
 * Free-trial screen that acts as FreeTrialView for an injected presenter. onCreate inflates the
 * layout, asks the presenter to validate the trial for the product id in the intent, and logs a
 * screen view. The presenter then calls back to show either the trial offer, with a price
 * disclaimer and a button that starts the trial, or a subscription notice whose button goes back
 * to the shop. The result returned to the caller is whatever resultCode onActivityResult last
 * received, cancelled by default. A successful sign-in result triggers a fresh subscription check.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import ui.binding.ActivityFreeTrialBinding
import formatting.PriceFormatter
import freetrial.FreeTrialPresenter
import freetrial.FreeTrialView
import extensions.hide
import extensions.show
import extensions.makeSnackBar
import javax.inject.Inject

/**
 * View responsible for manage free trial functionality
 */
class FreeTrialActivity : BaseActivity(), FreeTrialView {

    @Inject override lateinit var presenter: FreeTrialPresenter
    /**
     * Leaving before any result arrives reports cancelled.
     */
    private var activityResultCode: Int = Activity.RESULT_CANCELED
    private lateinit var binding: ActivityFreeTrialBinding

    /**
     * Read from the intent on every access and not cached. Bundle.getLong gives 0 when the key is
     * missing, and the !! throws when the intent has no extras at all.
     */
    private val appProductId: Long
        get() = intent.extras?.getProductId()!!

    override fun getSignInTitle(): String = getString(R.string.start_reading)

    override fun getSourceScreen(): String = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun showLoading(isLoading: Boolean) {
        binding.activityFreeTrialLoadingContainerLl.show()
    }

    override fun hideLoading() {
        binding.activityFreeTrialLoadingContainerLl.hide()
    }

    /**
     * Each call replaces the button's click listener, so only the last alert shown decides what
     * the button does.
     */
    override fun showFreeTrialInformationAlert(price: Double, displayCurrency: String) {
        binding.activityFreeTrialContainerCv.show()
        binding.activityFreeTrialMessageTv.text = getString(R.string.free_trial_description,
                getString(R.string.application_name))
        binding.activityFreeTrialCtaB.text = getString(R.string.free_trial_activity_button)
        binding.activityFreeTrialCtaB.setOnClickListener { _ -> presenter.performFreeTrialAction() }
        // The formatted currency and price string is placed into the disclaimer text, which this
        // alert makes visible.
        val formattedPrice = PriceFormatter.formatPrice(displayCurrency, price)
        binding.activityFreeTrialDisclaimerTv.text = getString(R.string.aycr_free_trial_text, formattedPrice)
        binding.activityFreeTrialDisclaimerTv.show()
    }

    /**
     * Uses the same message as the trial alert but a different button target. It hides the
     * disclaimer so a price shown earlier does not stay on screen.
     */
    override fun showSubscriptionAlert() {
        binding.activityFreeTrialContainerCv.show()
        binding.activityFreeTrialMessageTv.text = getString(R.string.free_trial_description,
                getString(R.string.application_name))
        binding.activityFreeTrialCtaB.text = getString(R.string.back_to_shop)
        binding.activityFreeTrialCtaB.setOnClickListener { _ -> presenter.navigateToShop() }
        binding.activityFreeTrialDisclaimerTv.hide()
    }

    override fun onUnexpectedError() {
        val message = getString(R.string.unexpected_error)
        // makeSnackBar can return null, and in that case the safe call means no snackbar appears.
        makeSnackBar(message, actionText = getString(R.string.retry))?.show()
    }

    override fun onNetworkError() {
        val message = getString(R.string.network_error)
        makeSnackBar(message, actionText = getString(R.string.retry))?.show()
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        setResult(activityResultCode)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning request updates the stored code, not only sign-in. For example, a sign-in
        // result of RESULT_OK is kept and is returned again if the user later presses back.
        activityResultCode = resultCode
        setResult(resultCode)
        // Subscriptions are re-checked only when the sign-in request returns RESULT_OK.
        if (Activity.RESULT_OK == resultCode && FreeTrialPresenter.REQUEST_CODE_SIGN_IN == requestCode) {
            presenter.checkUserSubscriptionsForTrialAction(appProductId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeTrialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Validation has to come after setContentView because the presenter's view callbacks write
        // to binding, which is lateinit and throws if it is used before inflation.
        presenter.validateFreeTrialAction(appProductId)
        trackScreen()
    }

    fun trackScreen(vararg params: String) {
        // The screen event carries only the product id as a string, for example "0" when the extra
        // is missing.
        val dataAnalytics = hashMapOf(
                getString(R.string.an_param_product_id) to appProductId.toString()
        )
        AnalyticsTracker.trackScreen(getString(R.string.an_shop), getString(R.string.an_screen_product_page),
                dataAnalytics)
    }


    /**
     * Companion object to init call this view
     */
    companion object {
        private const val EXTRA_PRODUCT_ID = "PRODUCT_ID"
        /**
         * Gives 0 when PRODUCT_ID is absent.
         */
        private fun Bundle.getProductId(): Long = getLong(EXTRA_PRODUCT_ID)

        /**
         * Builds the intent that opens FreeTrialActivity
         */
        fun getCallingIntent(context: Context, productId: Long, isDeeplink: Boolean): Intent {
            val intent = Intent(context, FreeTrialActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            intent.putExtra("IS_DEEPLINK", isDeeplink)
            return intent
        }
    }
}
