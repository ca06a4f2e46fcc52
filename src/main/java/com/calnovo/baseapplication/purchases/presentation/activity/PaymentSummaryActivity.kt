/*
 * Shows the user's saved payment method and lets them add, edit or delete it. The presenter does
 * the fetching, deleting and navigation, and reports back through the PaymentSummaryView
 * callbacks. Those callbacks switch which of four areas is visible: the progress bar, the summary,
 * the add-payment call to action and the error view. A received profile's id and type are stored
 * here and passed back on later delete, navigation and tracking calls. A successful update is
 * remembered and returned to the caller as the activity result when the user leaves.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import ui.binding.ActivityPaymentSummaryBinding
import extensions.hide
import extensions.makeSnackBar
import extensions.show
import formatting.PriceFormatter
import javax.inject.Inject
import model.PaymentProfile
import navigation.DialogNavigator
import paymentsummary.PaymentSummaryPresenter
import paymentsummary.PaymentSummaryView

class PaymentSummaryActivity : BaseActivity(), PaymentSummaryView {

    @Inject
    public override lateinit var presenter: PaymentSummaryPresenter
    @Inject
    lateinit var dialogNavigator: DialogNavigator
    private lateinit var binding: ActivityPaymentSummaryBinding
    private var rootView: View? = null
    /**
     * -1 means no profile is loaded. It is set when a profile arrives, reset to -1 after a delete,
     * and sent with both the confirmation dialog's delete and the snackbar's retry.
     */
    private var userPaymentProfileId: Long = -1L
    /**
     * Holds one of two string resources, chosen by provider. It stays empty until a profile
     * arrives, goes back to empty after a delete, and is passed to navigation, tracking and delete
     * calls.
     */
    private var userPaymentProfileType: String = ""
    /**
     * Written only in onActivityResult and read only by returnIfPaymentUpdated, so it stays true
     * for the rest of the activity's life.
     */
    private var isPaymentUpdated = false
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Empty when the launching intent carries no source-screen extra.
     */
    private var sourceScreen: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rootView is only checked for null before a delete-error snackbar is shown.
        rootView = findViewById(android.R.id.content)
        binding = ActivityPaymentSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        setListeners()
        // The fetch starts before sourceScreen is read below. This is fine because the click
        // listeners read sourceScreen when tapped, not when registered.
        presenter.fetchUserPaymentProfile()
        trackScreen()
        if (intent.hasExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN)) {
            sourceScreen = intent.getStringExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN) ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the update request sets the flag and refetches the profile. Any
        // other result leaves it, so an update made earlier still reaches the caller.
        if (requestCode == PaymentSummaryPresenter.REQUEST_CODE_UPDATE_PAYMENT &&
                resultCode == Activity.RESULT_OK) {
            presenter.fetchUserPaymentProfile()
            isPaymentUpdated = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Returning true consumes the up press. This branch only sets the result and does not
            // call finish itself.
            returnIfPaymentUpdated()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    private fun returnIfPaymentUpdated() {
        // For example, if an update returned OK and a later one was cancelled, the flag is still
        // true, so the caller gets RESULT_OK.
        if (isPaymentUpdated) setResult(Activity.RESULT_OK) else setResult(Activity.RESULT_CANCELED)
    }

    private fun setListeners() {
        // Adding a payment method navigates first and then records a click, using the current
        // source screen and profile type (empty if no profile was loaded).
        binding.paymentMethodCallToActionId.addPaymentButton.setOnClickListener {
            presenter
                    .navigateToUpdatePaymentInfo(
                            "ActionAddPaymentMethod",
                            sourceScreen, userPaymentProfileType
                    )
            presenter.trackClickPaymentMethod("ClickAddPaymentMethod",
                    sourceScreen)
        }

        // Editing navigates with the stored type but records no click, unlike adding and deleting.
        binding.paymentSummaryViewId.btnUpdate.setOnClickListener {
            presenter
                    .navigateToUpdatePaymentInfo(
                        "ActionEditPaymentMethod",
                        sourceScreen, userPaymentProfileType)
        }

        // Nothing is deleted here. The presenter is asked for auto-renewable subscriptions first,
        // and the actual delete only runs from the confirmation dialog's positive button or the
        // snackbar retry.
        binding.paymentSummaryViewId.btnDelete.setOnClickListener {
            presenter.fetchAutoRenewableSubscriptions()
            presenter.trackClickPaymentMethod("ClickDeletePaymentMethod",
                    sourceScreen, userPaymentProfileType)
        }

        // Retry from the error view repeats the same profile fetch that onCreate starts.
        binding.errorViewId.emptyStateViewCtaB
            .setOnClickListener {
                    presenter.fetchUserPaymentProfile()
            }
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.withActivity(this)
                .withBackNavigation(true)
                .withBackNavigation(true)
                .withTitle(getString(R.string.payment_info_title))
    }

    private fun setupBillingInfoFields(paymentProfile: PaymentProfile) {
        binding.paymentSummaryViewId
            .paymentInformationViewId.apply {
                tvAddress.text = paymentProfile.address
                tvCity.text = paymentProfile.city
                tvState.text = paymentProfile.provinceCode
                tvCountry.text = paymentProfile.countryCode
            }
    }

    private fun setupCreditCardFields(paymentProfile: PaymentProfile) {
        binding.paymentSummaryViewId
            .paymentInformationViewId.apply {
                secondRow.show()
                tvPaymentMethod.text =
                        getString(R.string.payment_summary_credit_card, paymentProfile.provider)
                tvFirstRowLabel.text = getString(R.string.payment_summary_card_holder)
                tvFirstRowItem.text =
                        "${paymentProfile.firstName} ${paymentProfile.lastName}"
                tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
                // A last4 of "0000" shows a resource with the whole number masked. Any other
                // value, for example "1234", is formatted into the mask resource.
                if ("0000" == paymentProfile.last4) {
                    tvSecondRowItem.text = getString(R.string.payment_summary_credit_all_card_mask)
                } else {
                    tvSecondRowItem.text =
                            getString(R.string.payment_summary_credit_card_mask, paymentProfile.last4)
                }
            }
    }

    private fun setupPaypalFields(paymentProfile: PaymentProfile) {
        binding.paymentSummaryViewId
            .paymentInformationViewId.apply {
                // The PayPal layout hides the second row and the credit-card layout shows it
                // again, because the same views are refilled whenever a new profile arrives.
                secondRow.hide()
                tvPaymentMethod.text = getString(R.string.payment_info_paypal)
                tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
                // When the PayPal email is null, the first row keeps whatever text it had before.
                if (paymentProfile.emailPaypal != null) {
                    tvFirstRowItem.text = PriceFormatter.maskEmail(paymentProfile.emailPaypal)
                }
            }
    }

    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        // With no rootView, the error is dropped silently and no retry is offered.
        if (rootView != null) {
            // The indefinite snackbar stays until it is dismissed or its retry action is tapped.
            // Retry deletes using the id and type stored at the time of the tap.
            val snackbar = makeSnackBar(message, Snackbar.LENGTH_INDEFINITE)
            snackbar?.setAction(getString(R.string.retry)) {
                presenter
                        .deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            snackbar?.show()
        }
    }

    private fun showErrorView() {
        binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot
                .hide()

        binding.paymentSummaryViewId.paymentSummaryRoot
                .hide()

        binding.errorViewId.errorView
                .show()
    }

    /**
     * Shows the progress bar and hides all three content areas.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.progressBar
                .show()

        binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot
                .hide()

        binding.paymentSummaryViewId.paymentSummaryRoot
                .hide()

        binding.errorViewId.errorView
                .hide()
    }

    /**
     * Only the summary is shown again. The call to action and the error view come back only
     * through their own callbacks.
     */
    override fun hideLoading() {
        binding.progressBar
                .hide()

        binding.paymentSummaryViewId.paymentSummaryRoot
                .show()
    }

    /**
     * A null profile fills no fields and leaves the stored id and type unchanged.
     */
    override fun onPaymentProfileReceived(paymentProfile: PaymentProfile?) {
        binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot
                .hide()

        binding.errorViewId.errorView
                .hide()

        paymentProfile?.let {
            userPaymentProfileId = it.id
            // The match ignores case, so "paypal" or "PAYPAL" both count as PayPal. Every other
            // provider string is shown as a credit card.
            if (paymentProfile.provider.equals("PayPal", ignoreCase = true)) {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(it)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(it)
            }
            // Billing address fields are filled for both payment types.
            setupBillingInfoFields(it)
        }
    }

    override fun onPaymentMethodDeleted() {
        // Clearing the id and type means later navigation and tracking no longer carry the deleted
        // method's values.
        userPaymentProfileId = -1
        userPaymentProfileType = ""
        binding.paymentSummaryViewId.paymentSummaryRoot
                .hide()

        binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot
                .show()
    }

    override fun onUnexpectedError() {
        showErrorView()
    }

    override fun onNetworkError() {
        showErrorView()
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
    }

    override fun onDeletePaymentMethodNetworkError() {
        showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
    }

    override fun showAutoRenewableSubscriptionAlert() {
        val message = getString(R.string.payment_summary_auto_renewable_subscription,
                getString(R.string.application_name))
        // This alert only dismisses. No delete follows from it.
        dialogNavigator.showAlertDialog(message,
                positiveClickListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
    }

    override fun showDeleteConfirmationDialog() {
        dialogNavigator.showConfirmationDialog(
                R.string.payment_summary_delete,
                positiveButtonIdRes = R.string.confirm,
                positiveClickListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the delete. The id and type are read when the
                    // button is tapped, not when the dialog was built.
                    presenter.deletePaymentMethod(
                        userPaymentProfileId, userPaymentProfileType
                    )
                },
                negativeClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Shown when there is no payment method. The error view's visibility is not changed here.
     */
    override fun showPaymentMethodCallToAction() {
        binding.progressBar
                .hide()

        binding.paymentSummaryViewId.paymentSummaryRoot
                .hide()

        binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot
                .show()
    }

    /* ------------------- Page Tracking ---------------------------------------------------------*/
    override fun trackScreen(vararg params: String) {
        AnalyticsTracker.trackScreen(getString(R.string.an_more),
                getString(R.string.an_payment_info))
    }
    /* -------------------------------------------------------------------------------------------*/

    companion object {
        private const val EXTRA_PARAM_PAYMENT_SOURCE_SCREEN = "EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"

        /**
         * Building the intent here keeps the extra's key the same as the one onCreate reads, so
         * sourceScreen is filled in.
         */
        fun getCallingIntent(
            context: Context,
            sourceScreen: String
        ): Intent {
            val callingIntent = Intent(context, PaymentSummaryActivity::class.java)
            callingIntent.putExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN, sourceScreen)
            return callingIntent
        }
    }
}
