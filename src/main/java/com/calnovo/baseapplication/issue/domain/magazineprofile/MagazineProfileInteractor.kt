/*
 * Gathers the issue-profile screen's operations: recommendations, a table-of-contents lookup,
 * opening the reader, cancelling downloads, sharing and purchase flags, and analytics for each
 * user action. Most tracking methods build a SparseArray keyed by string-resource ids and pass it
 * to calnovoAnalyticsRepository; the issue-profile open event instead resolves keys to strings and
 * uses AnalyticsTracker. Many actions also report to recommendationsInteractor through private
 * helpers that hand work to launch with the injected dispatchers, so the public tracking methods
 * need no coroutine. Purchase tracking branches on PurchaseMode into single-issue and subscription
 * helpers, and the subscription helper adds promotion details between its two events.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import android.util.SparseArray
import issuetoc.IssueTocInformationList
import cf.IssueTocMapper
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import model.IssueView
import ee.CalnovoSdkRepository
import fh.CoroutineDispatchers
import fh.launch
import fi.NewsstandsService
import javax.inject.Inject
import mh.NewsstandsDatabaseRepository
import pi.SharingRepository
import qh.ReviewInteractor
import qi.ShareInfo
import analytics.AnalyticsTracker
import wd.CalnovoAnalyticsRepository
import yg.ConfigurationRepository
import zg.ResourcesRepository

/**
 * Holds no mutable state of its own; every call reads configuration or delegates to the injected
 * repositories, so methods can be called in any order except where noted inside openReader and the
 * purchase helpers.
 */
class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * Returns null rather than an empty list when recommendations are disabled, so callers can
     * tell "feature off" apart from "no results"; when enabled it requests with the fixed
     * arguments 25, 1 and the "A_ITEM_YMAL" key, the same key the click and impression trackers
     * below use.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? {
        return when {
            recommendationsInteractor.areRecommendationsEnabled -> recommendationsInteractor.getRecommendations(
                publicationId,
                25,
                1,
                "A_ITEM_YMAL"
            )
            else -> null
        }
    }

    /**
     * Labels a subscription product's numeric type for the subscription-type analytics parameter;
     * only the enum name is sent.
     */
    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {

            /**
             * Maps 4 to Access, 2 to Count and 3 to Time; any other value, including 1, 0 or a
             * negative, falls back to SingleIssue, so an unknown type never throws.
             */
            fun getType(type: Int): SubscriptionType = when (type) {
                4 -> Access
                2 -> Count
                3 -> Time
                else -> SingleIssue
            }
        }
    }

    /**
     * Not suspending: the cancellation runs inside launch, so this returns to the caller without
     * being a coroutine itself.
     */
    fun cancelDownload(issueId: Int) {
        launch({
            calnovoSdkRepository.cancelDownload(issueId)
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Returns null when isNewsstandEnabled() is true; otherwise it loads the stored newsstand info
     * and passes its id, the issue id and the fixed value 100 to the service.
     */
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformationList? {
        if (configurationRepository.isNewsstandEnabled()) {
            return null
        }
        val newsstandSubscriberInfo = newsstandsDatabaseRepository.getNewsstandInfo()
        val issueTocList = newsstandsService.getIssueTocList(
            newsstandSubscriberInfo.id,
            issueId,
            100
        )
        // The raw service response is converted here so callers only see IssueTocInformationList.
        return IssueTocMapper.transformToIssueTocList(issueTocList)
    }

    /**
     * The reader is opened before any tracking, so analytics and the review request follow a
     * successful openReader call; if openReader throws, none of the later steps run.
     */
    suspend fun openReader(issueId: Int, publicationId: Int, checkout: Boolean) {
        calnovoSdkRepository.openReader(issueId)
        // publicationId is converted to a string here because the private click tracker stores it
        // directly as a parameter value.
        trackOpenIssueClickEvent(issueId, publicationId.toString(), checkout)
        trackReadEventYusp(issueId, publicationId)
        // The review request comes last, after both the analytics event and the launched read
        // event have been issued.
        reviewInteractor.requestReview()
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_publication_id, publicationId.toString())
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_detail_more, marketingParameters)
    }

    /**
     * Unlike the other trackers, ids arrive already as strings and are stored unchanged.
     */
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_issue_id, issueId)
        marketingParameters.put(R.string.an_param_publication_id, publicationId)
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_category, marketingParameters)
    }

    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_publication_id, publicationId.toString())
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())
        // The list-type value is looked up through calnovoAnalyticsRepository.getValue, not
        // resourcesRepository, so it always reports the articles list type for this click.
        marketingParameters.put(
            R.string.an_param_list_type,
            calnovoAnalyticsRepository.getValue(R.string.an_value_issue_profile_list_type_articles)
        )
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_profile_view_all, marketingParameters)
    }

    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_publication_id, publicationId.toString())
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())
        // The publication name key comes from the SDK resources, while the id keys come from the
        // app resources.
        marketingParameters.put(SdkR.string.an_param_publication_name, publicationName)
        // Sent with trackEventWithParams rather than trackEvent, unlike the neighbouring click
        // trackers.
        calnovoAnalyticsRepository.trackEventWithParams(R.string.an_click_issue_add_library, marketingParameters)
    }

    fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        // Keys are resolved to plain strings because AnalyticsTracker takes a String-keyed map
        // rather than resource ids.
        val parameters = HashMap<String, String>()
        parameters[resourcesRepository.getString(R.string.an_param_publication_id)] = publicationId.toString()
        parameters[resourcesRepository.getString(SdkR.string.an_param_publication_name)] = publicationName
        parameters[resourcesRepository.getString(R.string.an_param_issue_id)] = issueId.toString()
        parameters[resourcesRepository.getString(SdkR.string.an_param_source_screen)] = sourceScreen

        AnalyticsTracker.trackEvent(
            resourcesRepository.getString(R.string.an_event_open_issue_profile),
            parameters
        )
        // Also reports a view of the publication to the recommendation service.
        trackViewEventYusp(publicationId)
    }

    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        cardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null
    ) {
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_publication_id, publicationId.toString())
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())
        // The article id parameter is added only when a card refers to an article; issue cards
        // omit the key entirely rather than sending an empty value.
        if (articleId != null) {
            marketingParameters.put(R.string.zsdk_an_param_article_id, articleId.toString())
        }
        marketingParameters.put(R.string.an_param_clicked_card_position, cardPosition.toString())
        marketingParameters.put(R.string.an_param_clicked_list_name, listName)
        marketingParameters.put(SdkR.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_profile_card, marketingParameters)
        // The match is case-sensitive: "recommendations" matches through the second test, but
        // "Recommendations" matches neither, since it contains neither "Recommended" nor lowercase
        // "recommendation", so no recommendation click is sent.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String, checkout: Boolean) {
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_publication_id, publicationId)
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())

        // checkout true reports the checkout access value, false the entitlement value; callers
        // pass the same flag given to openReader.
        marketingParameters.put(
            R.string.an_param_access_type,
            if (checkout) {
                calnovoAnalyticsRepository.getValue(R.string.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getValue(R.string.an_value_access_type_entitlement)
            }
        )

        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_profile_read, marketingParameters)
    }

    fun trackStartPurchase() {
        // Uses a literal event name instead of a string resource.
        calnovoAnalyticsRepository.trackNamedEvent("ClickStartPurchase")
    }

    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        subscriptionDto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        bannerCampaignId: String?,
        sourceScreen: String
    ) {
        // Only SINGLE_ISSUE and SUBSCRIPTION produce events; any other purchase mode is ignored,
        // so nothing is tracked for it.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> trackOnClickSingleIssueEvents(
                issueId,
                publicationId,
                productType,
                sourceScreen
            )
            PurchaseMode.SUBSCRIPTION -> trackOnClickSubscriptionEvents(
                issueId,
                publicationId,
                productType,
                subscriptionDto,
                bannerCampaignId,
                frequency,
                sourceScreen
            )
            else -> Unit
        }
    }

    private fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        sourceScreen: String
    ) {
        // The recommendation buy-init event carries the issue id here, while the subscription path
        // sends null for it.
        trackBuyInitEventYusp(publicationId, issueId, productType)
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())
        marketingParameters.put(R.string.an_param_publication_id, publicationId.toString())
        // The first event is sent with only the issue and publication ids; the source screen and
        // item type are put into the same array after that call.
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_profile_buy, marketingParameters)
        marketingParameters.put(SdkR.string.an_param_source_screen, sourceScreen)
        marketingParameters.put(
            R.string.an_param_item_type,
            resourcesRepository.getString(R.string.an_param_item_type_single_issue)
        )
        // The second event reuses the array, so it carries all four parameters.
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_purchase, marketingParameters)
    }

    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        subscriptionDto: SubscriptionDto?,
        bannerCampaignId: String?,
        renewalFrequency: String,
        sourceScreen: String
    ) {
        // Passes a null issue id because a subscription is bought for the publication rather than
        // for one issue.
        trackBuyInitEventYusp(publicationId, null, productType)
        val marketingParameters = SparseArray<String>()
        marketingParameters.put(R.string.an_param_issue_id, issueId.toString())
        marketingParameters.put(R.string.an_param_publication_id, publicationId.toString())
        marketingParameters.put(
            R.string.an_param_item_type,
            resourcesRepository.getString(R.string.an_param_item_type_subscription)
        )
        marketingParameters.put(SdkR.string.an_param_source_screen, sourceScreen)
        // A non-empty banner campaign id wins and skips the whole subscription-details branch, so
        // name, type, frequency and issue count are then absent. An empty string counts as
        // missing, so "" falls through to the subscriptionDto branch.
        if (!bannerCampaignId.isNullOrEmpty()) {
            marketingParameters.put(SdkR.string.an_param_banner_campaign_id, bannerCampaignId)
        } else if (subscriptionDto != null) {
            // Only the first price's coupon is consulted; a null or empty price list yields no
            // coupon and no campaign parameter.
            val firstPriceDto = subscriptionDto.prices?.firstOrNull()
            val couponDto = firstPriceDto?.couponDto
            if (couponDto != null && couponDto.campaignCode.isNullOrEmpty().not()) {
                marketingParameters.put(SdkR.string.an_param_banner_campaign_id, couponDto.campaignCode)
            }
            marketingParameters.put(SdkR.string.an_param_subscription_name, subscriptionDto.product.name)
            marketingParameters.put(
                R.string.an_param_subscription_type, SubscriptionType.getType(subscriptionDto.product.type).name
            )
            marketingParameters.put(SdkR.string.an_param_renewal_frequency, renewalFrequency)

            // A product with null credits is reported as 1 issue, so the parameter always has a
            // value in this branch.
            val numIssues = subscriptionDto.product.credits ?: 1
            marketingParameters.put(SdkR.string.an_param_campaign_num_issues, numIssues.toString())
        }
        marketingParameters.put(SdkR.string.an_param_source_screen, sourceScreen)
        // The subscribe event is sent before any promotion type is added, so only the later
        // purchase event can carry it.
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_profile_subscribe, marketingParameters)

        // A null subscriptionDto or a promotion type not listed here adds no promotion parameter.
        when (subscriptionDto?.promotionType) {
            PromotionType.FreeTrialOffer ->
                marketingParameters.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getValue(R.string.an_value_promotion_free_trial)
                )
            PromotionType.SinglePaymentIntroductoryOffer ->
                marketingParameters.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getValue(R.string.an_value_promotion_single_payment)
                )
            PromotionType.RecurrentPaymentIntroductoryOffer ->
                marketingParameters.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getValue(R.string.an_value_promotion_recurrent_payment)
                )
            else -> Unit
        }
        // Sends the same array again, now possibly holding the promotion type as well as
        // everything put above.
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_issue_purchase, marketingParameters)
    }

    fun trackClickSignInReaderAppEvent() {
        calnovoAnalyticsRepository.trackSimpleEvent(R.string.an_click_sign_in_reader_app)
    }

    fun trackClickStartReadingReaderAppEvent() {
        calnovoAnalyticsRepository.trackSimpleEvent(R.string.an_click_start_reading_reader_app)
    }

    /**
     * Reads the configuration on each call rather than caching it.
     */
    fun shouldHandleGooglePurchase(): Boolean = configurationRepository.isGooglePurchaseEnabled()

    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String) {
        // When sharing is disabled the call does nothing and gives no feedback to the caller.
        if (configurationRepository.isSharingEnabled()) {
            sharingRepository.share(ShareInfo(issueId, issueName, publicationId, publicationName))
        }
    }

    /**
     * Uses the same "A_ITEM_YMAL" key as getRecommendations; recommendationId may be null and is
     * passed through unchanged.
     */
    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        launch({
            recommendationsInteractor.trackRecClickEvent(
                "A_ITEM_YMAL",
                publicationId,
                recommendationId
            )
        }, dispatchers = coroutineDispatchers)
    }

    fun trackShowRecommendActionEventYusp(recommendations: List<IssueView>) {
        launch({
            // Only publication ids are reported, in list order; an empty list still launches the
            // call with an empty id list.
            val publicationIds = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                "A_ITEM_YMAL",
                publicationIds
            )
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Triggered from trackOpenIssueProfileEvent each time the issue profile is opened.
     */
    private fun trackViewEventYusp(publicationId: Int) {
        launch({
            recommendationsInteractor.trackViewEvent(publicationId)
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Triggered from openReader after the reader-open click event.
     */
    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        launch({
            recommendationsInteractor.trackReadEvent(
                publicationId = publicationId,
                issueId = issueId,
            )
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * issueId is nullable so the subscription path can report a purchase start without a specific
     * issue.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        launch({
            recommendationsInteractor.trackBuyInitEvent(
                publicationId = publicationId,
                issueId = issueId,
                productType = productType
            )
        }, dispatchers = coroutineDispatchers)
    }
}
