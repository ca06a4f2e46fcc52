/*
 * Shows the confirmation screen after a purchase. It reads the order, campaign code and promotion
 * type from the intent extras built by getCallingIntent. onCreate inflates the layout, wires the
 * read and back buttons, fills the cover, name and price, and passes the order to the presenter.
 * It then reports the purchase as a single issue or a subscription, and listens for download
 * errors while resumed. The presenter calls back through the ThankYouView methods, which update
 * the same binding views. Button clicks and snackbar retries forward the order's issue and
 * publication ids to the presenter.
 */
package com.calnovo.baseapplication.thankyou.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.audiencemedia.app2022.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.services.model.PromotionType
import df.OrderResultView
import utils.ImageLoader
import utils.ImageUrlBuilder
import formatting.PriceFormatter
import extensions.hide
import extensions.hideProgressDialog
import extensions.makeSnackBar
import extensions.showProgressDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.binding.ThankYouBinding
import javax.inject.Inject

class ThankYouActivity : BaseActivity(), ThankYouView, View.OnClickListener {

    @Inject
    override lateinit var presenter: ThankYouPresenter

    @Inject
    lateinit var eventManager: EventManager

    private lateinit var binding: ThankYouBinding
    private var forbiddenDownloadDialog: ForbiddenDownloadDialog? = null

    private lateinit var toolbar: CalnovoToolbar

    /**
     * Re-read from the extras on each access, and null when there are no extras or the key is
     * absent.
     */
    private val appliedCampaignCode: String?
        get() = intent.extras?.let { getAppliedCampaignCode(it) }

    /**
     * Unparcels again on each access, and throws IllegalArgumentException when there are no extras
     * or the order key is missing.
     */
    private val orderResultView: OrderResultView
        get() = requireNotNull(intent.extras?.let { getOrderResultView(it) })

    private val promoType: PromotionType?
        get() = intent.extras?.let { getPromoType(it) }

    /**
     * Must run first in onCreate, because binding is lateinit and every later step reads it.
     */
    private fun getViews() {
        binding = ThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.withActivity(this)
            .withBackNavigation(true)
            .withTitleVisible(true)
            .withTitle(getString(R.string.title_thank_you_page))
    }

    /**
     * repeatOnLifecycle starts collecting on each resume and cancels it on pause, so a download
     * error is only forwarded while the screen is in the foreground.
     */
    private fun onSubscribeDownloadErrorEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribeDownloadErrorEvent()
                    .flowWithLifecycle(lifecycle)
                    .collectLatest { event ->
                        presenter.cancelIssueDownloadFromBookShelfUseCase(
                            eventId = event.eventId,
                            downloadError = event.downloadError
                        )
                    }
            }
        }
    }

    /**
     * The price set here is replaced by a zero amount in showSubscriptionData when the promotion
     * is a free trial.
     */
    private fun setInitialData() {
        ImageLoader.loadImage(
            binding.ivPublicationCover,
            ImageUrlBuilder.buildImageUrl(orderResultView.coverImage),
            RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
        )

        binding.tvPublicationName.text = orderResultView.publicationName
        binding.tvTotalPrice.text = PriceFormatter.formatPrice(
            orderResultView.currencyCode,
            orderResultView.orderAmount
        )
        presenter.setOrderDetailData(orderResultView)
    }

    private fun setViewsListener() {
        binding.readButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    /**
     * A purchase counts as a single issue only when isSinglePurchase is true and numberOfIssues is
     * at most 1. For example, isSinglePurchase true with 3 issues, or false with 0 issues, both
     * take the subscription branch.
     */
    private fun trackPurchase() {
        if (orderResultView.isSinglePurchase && orderResultView.numberOfIssues <= 1) {
            presenter.trackSingleIssuePurchase(getString(R.string.an_param_item_type_single_issue))
            presenter.trackBuyEventYusp(
                orderResultView.publicationId,
                orderResultView.issueId,
                orderResultView.orderAmount,
                orderResultView.currencyCode
            )
        } else {
            presenter.trackSubscriptionPurchase(
                getString(R.string.an_param_item_type_subscription),
                appliedCampaignCode,
                promoType
            )
            presenter.trackSubscribeEventYusp(
                orderResultView.publicationId,
                orderResultView.orderAmount,
                orderResultView.currencyCode,
                orderResultView.numberOfIssues
            )
        }
    }

    /**
     * Every finish, back navigation included, reports RESULT_OK to the caller, which can match it
     * against REQUEST_CODE_THANK_YOU.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    /**
     * Clicks on views other than these two buttons are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> {
                presenter.clickOnBackToShopButton(orderResultView.issueId, orderResultView.publicationId)
            }

            R.id.read_button -> {
                presenter.clickOnReadButton(orderResultView.issueId, orderResultView.publicationId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        setViewsListener()
        setInitialData()
        trackPurchase()
        onSubscribeDownloadErrorEvent()
    }

    /**
     * The indefinite snackbar stays until it is dismissed or its action runs. Retry repeats the
     * read button's request, and nothing is shown if makeSnackBar returns null.
     */
    override fun onNetworkError() {
        val snackbar = makeSnackBar(
            getString(R.string.network_error),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.setAction(getString(R.string.retry)) {
            presenter.clickOnReadButton(orderResultView.issueId, orderResultView.publicationId)
        }
        snackbar?.show()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
    }

    /**
     * Offers the same retry as the network error case, only with a different message.
     */
    override fun onUnexpectedError() {
        val snackbar = makeSnackBar(
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.setAction(getString(R.string.retry)) {
            presenter.clickOnReadButton(orderResultView.issueId, orderResultView.publicationId)
        }
        snackbar?.show()
    }

    /**
     * Builds a new dialog only when both counts are known. Otherwise it reuses the one from an
     * earlier call, or shows nothing if there is none.
     */
    override fun showForbiddenDownloadError(exception: Throwable, consumed: Int?, max: Int?) {
        if (consumed != null && max != null) {
            forbiddenDownloadDialog = ForbiddenDownloadDialog.newInstance(consumed, max)
        }
        forbiddenDownloadDialog?.show(supportFragmentManager, ForbiddenDownloadDialog.TAG)
    }

    /**
     * isOverlay is not used, so the same progress dialog appears in both cases.
     */
    override fun showLoading(isOverlay: Boolean) {
        showProgressDialog()
    }

    override fun showSingleIssueData() {
        binding.tvOrderContainsTitle.setText(R.string.issue_title)
        binding.tvOrderContainsContent.text = orderResultView.issueName
        binding.readButton.text = getString(R.string.read_issue)
    }

    /**
     * A free-trial promotion shows a zero price and hides the contents rows. For example, a paid
     * plan with 12 issues shows the package title and a description built from 12, while a free
     * trial or a count of 0 hides both rows.
     */
    override fun showSubscriptionData() {
        val isFreeTrial = promoType is PromotionType.FreeTrialOffer

        if (isFreeTrial) {
            binding.tvTotalPrice.text = PriceFormatter.formatPrice(
                orderResultView.currencyCode,
                0.0
            )
        }

        if (orderResultView.numberOfIssues != 0 && !isFreeTrial) {
            binding.tvOrderContainsTitle.setText(R.string.package_title)
            binding.tvOrderContainsContent.text = getString(
                R.string.subscribe_description,
                orderResultView.numberOfIssues
            )
        } else {
            binding.tvOrderContainsTitle.hide()
            binding.tvOrderContainsContent.hide()
        }
        binding.readButton.text = getString(R.string.read_latest_issue)
    }

    companion object {

        /**
         * Extra keys shared by getCallingIntent, which writes them, and the private readers below.
         */
        private const val EXTRA_ORDER_RESULT_VIEW = "ORDER_RESULT_VIEW"
        private const val EXTRA_APPLIED_CAMPAIGN_CODE = "APPLIED_CAMPAIGN_CODE"
        private const val EXTRA_ORDER_PROMO_TYPE = "ORDER_PROMO_TYPE"
        private fun getAppliedCampaignCode(bundle: Bundle): String? =
            bundle.getString(EXTRA_APPLIED_CAMPAIGN_CODE, null)

        private fun getOrderResultView(bundle: Bundle): OrderResultView =
            requireNotNull(bundle.getParcelable(EXTRA_ORDER_RESULT_VIEW))

        private fun getPromoType(bundle: Bundle): PromotionType? =
            bundle.getParcelable(EXTRA_ORDER_PROMO_TYPE)

        /**
         * The order is required by orderResultView. The campaign code and promotion type may be
         * null, and the matching getters then return null.
         */
        fun getCallingIntent(
            context: Context,
            orderResultView: OrderResultView,
            appliedCampaignCode: String?,
            promoType: PromotionType?
        ): Intent =
            Intent(context, ThankYouActivity::class.java).apply {
                putExtra(EXTRA_ORDER_RESULT_VIEW, orderResultView)
                putExtra(EXTRA_APPLIED_CAMPAIGN_CODE, appliedCampaignCode)
                putExtra(EXTRA_ORDER_PROMO_TYPE, promoType)
            }

        const val REQUEST_CODE_THANK_YOU = 1010
    }
}
