/*
 * Drives the thank-you view shown after an order: it picks the single-issue or subscription
 * layout, opens the bought issue, and sends purchase analytics and recommendation events.
 * Coroutine work runs on a MainScope the presenter owns. Results reach the view through the
 * nullable view, so updates are skipped while it is null. Analytics parameters are built as
 * SparseArrays keyed by string resource ids and handed to the analytics repository.
 */
package com.calnovo.baseapplication.thankyou.presentation

import analytics.AnalyticsTracker
import android.app.Activity
import android.util.SparseArray
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.ForbiddenDownloadException
import com.calnovo.services.model.PromotionType
import df.OrderResultView
import ee.CalnovoSdkRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import wd.CalnovoAnalyticsRepository

/** The thank-you page after an order: what was bought, reading it, the purchase events. */
class ThankYouPresenter @Inject constructor(
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
) : BasePresenter<ThankYouView>() {

    private val scope = MainScope()

    /** Same rule as the purchase tracking: a single purchase of at most one issue is a single issue. */
    fun setOrderDetailData(orderResultView: OrderResultView) {
        // A single purchase covering 1 issue shows single-issue data, while a single purchase of 3
        // issues, or any non-single purchase, shows subscription data.
        if (orderResultView.isSinglePurchase && orderResultView.numberOfIssues <= 1) {
            view?.showSingleIssueData()
        } else {
            view?.showSubscriptionData()
        }
    }

    fun clickOnReadButton(issueId: Int, publicationId: Int) {
        view?.showLoading(true)
        scope.launch {
            try {
                // If openReader throws, trackReadEvent is not reached; a failure in trackReadEvent
                // itself is reported to the view like a reader error.
                calnovoSdkRepository.openReader(issueId)
                recommendationsInteractor.trackReadEvent(publicationId, issueId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: ForbiddenDownloadException) {
                view?.showForbiddenDownloadError(e, e.consumed, e.max)
            } catch (e: IOException) {
                view?.onNetworkError()
            } catch (e: Exception) {
                view?.onUnexpectedError()
            }
            // Reached after success and after each handled error, so the loading indicator is
            // hidden in every case except cancellation.
            view?.hideLoading()
        }
    }

    fun clickOnBackToShopButton(issueId: Int, publicationId: Int) {
        val activity = view as? Activity ?: return
        activity.startActivity(HomeActivity.getCallingIntent(activity))
        activity.finish()
    }

    /** Cancels the download of issue [eventId]; a download past the limit shows how many are used. */
    fun cancelIssueDownloadFromBookShelfUseCase(eventId: Int, downloadError: Throwable) {
        scope.launch {
            calnovoSdkRepository.cancelDownload(eventId)
            if (downloadError is ForbiddenDownloadException) {
                view?.showForbiddenDownloadError(downloadError, downloadError.consumed, downloadError.max)
            }
        }
    }

    fun trackSingleIssuePurchase(itemType: String) = trackPurchase(SparseArray<String>().apply {
        put(R.string.an_param_item_type, itemType)
    })

    fun trackSubscriptionPurchase(itemType: String, appliedCampaignCode: String?, promoType: PromotionType?) =
        trackPurchase(SparseArray<String>().apply {
            put(R.string.an_param_item_type, itemType)
            appliedCampaignCode?.let { put(R.string.an_param_campaign_code, it) }
            // Maps the promotion type to a value resource. A null type adds no promotion
            // parameter, just as a null campaign code adds no campaign parameter.
            when (promoType) {
                PromotionType.FreeTrialOffer -> R.string.an_value_promotion_free_trial
                PromotionType.SinglePaymentIntroductoryOffer -> R.string.an_value_promotion_single_payment
                PromotionType.RecurrentPaymentIntroductoryOffer -> R.string.an_value_promotion_recurrent_payment
                null -> null
            }?.let { put(R.string.an_param_promotion_type, calnovoAnalyticsRepository.getValue(it)) }
        })

    fun trackBuyEventYusp(publicationId: Int, issueId: Int, orderAmount: Double, currencyCode: String) {
        // runCatching swallows any failure, so a failing recommendation call is never shown to the
        // reader.
        scope.launch { runCatching { recommendationsInteractor.trackBuyEvent(publicationId, issueId, orderAmount, currencyCode) } }
    }

    fun trackSubscribeEventYusp(publicationId: Int, orderAmount: Double, currencyCode: String, numberOfIssues: Int) {
        scope.launch {
            runCatching { recommendationsInteractor.trackSubscribeEvent(publicationId, orderAmount, currencyCode, numberOfIssues) }
        }
    }

    fun trackScreen() = AnalyticsTracker.trackScreen(
        calnovoAnalyticsRepository.getValue(R.string.an_shop),
        calnovoAnalyticsRepository.getValue(R.string.an_thank_you_page),
    )

    /**
     * Every purchase event has the same name; only the parameters differ between single-issue and
     * subscription purchases.
     */
    private fun trackPurchase(params: SparseArray<String>) =
        calnovoAnalyticsRepository.trackEvent(R.string.an_purchase, params)
}
