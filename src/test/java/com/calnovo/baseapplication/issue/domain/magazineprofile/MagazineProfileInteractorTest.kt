/*
 * Tests the magazine-profile interactor taken from the application's component: recommendations,
 * tables of contents, opening the reader, sharing, cancelling a download, and the analytics events
 * each tracking call sends. Events are captured by an AnalyticsTracker listener that is registered
 * before and removed after every test. A last test builds a separate component over
 * SettingsOverride to check what the interactor does when its features are switched off.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.di.DaggerAppComponent
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor.SubscriptionType
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.ReaderActivity
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MagazineProfileInteractorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val interactor = (app as CalnovoApplication).component.magazineProfileInteractor
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val listener = object : AnalyticsTracker.Listener {
        override fun onEvent(event: String, params: Map<String, String>) {
            events += event to params
        }

        override fun onScreen(section: String, subsection: String, params: Map<String, String>) = Unit
    }
    /**
     * Publication and issue ids as every issue-level event carries them; they are merged into the
     * expected maps below.
     */
    private val ids = mapOf("PublicationId" to "101", "IssueId" to "1011")

    @Before
    fun listen() = AnalyticsTracker.addListener(listener)

    @After
    fun reset() {
        AnalyticsTracker.removeListener(listener)
        // Restores the limit that the download test sets to 0, so that later tests can open
        // issues.
        CalnovoPro.sdk().engine.downloadLimit = 20
    }

    @Test
    fun recommendsListsTheStoriesOpensTheReaderSharesAndCancelsTheDownload() = runBlocking {
        // runBlocking runs the interactor's suspend lookups to completion on the test thread.
        assertEquals(listOf(1026, 1036), interactor.getRecommendations(101)!!.map { it.id })
        assertEquals(listOf(1, 2, 3), interactor.getIssueTocInformationList(1011)!!.items.map { it.id })

        // checkout = true reports AccessType Checkout, and in this run it also shows the
        // rate-the-app toast.
        interactor.openReader(1011, 101, checkout = true)
        assertEquals(1011, shadowOf(app).nextStartedActivity.getIntExtra(ReaderActivity.EXTRA_ISSUE_ID, 0))
        assertEquals(listOf("ClickIssueProfileRead" to ids + ("AccessType" to "Checkout")), events)
        assertEquals("Enjoying the app? Rate it on the store", ShadowToast.getTextOfLatestToast())

        interactor.shareMagazine(1011, "January 2024", 101, "Harbour Weekly")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with no class argument is deprecated on newer APIs, hence the
        // suppression; the chooser carries the real send intent as EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Read January 2024 of Harbour Weekly", shared)

        // With no download place left, only a downloaded issue opens: the cancel takes 1011's place away.
        val engine = CalnovoPro.sdk().engine
        engine.downloadLimit = 0
        interactor.cancelDownload(1011)
        // Cancelling finishes asynchronously, so the loop retries openIssue every 10 ms until it
        // fails, and gives up with an error after 5 seconds.
        val deadline = System.currentTimeMillis() + 5_000
        while (runCatching { engine.openIssue(app, 1011) }.isSuccess) {
            check(System.currentTimeMillis() < deadline) { "download not cancelled" }
            Thread.sleep(10)
        }
    }

    @Test
    fun eachTrackingCallSendsItsEventWithItsParameters() {
        // Each call below adds exactly one event, except trackClickPurchase, which sends two:
        // ClickIssueProfileBuy and then ClickIssuePurchase.
        interactor.trackOpenIssueMoreInfoEvent(1011, 101)
        interactor.trackOnOpenCategoryClick("1011", "101")
        interactor.trackOpenTocListClickEvent(1011, 101)
        interactor.trackClickCheckout(101, 1011, "Harbour Weekly")
        interactor.trackOpenIssueProfileEvent(1011, 101, "Harbour Weekly", "CompactList")
        interactor.trackClickIssueProfileCard(101, 1011, "rec-1", 2, "Recommended picks", "IssueProfile")
        interactor.trackStartPurchase()
        interactor.trackClickSignInReaderAppEvent()
        interactor.trackClickStartReadingReaderAppEvent()
        interactor.trackClickPurchase(1011, 101, 1, "Harbour Weekly", null, "", PurchaseMode.SINGLE_ISSUE, null, "IssueProfile")

        // Card parameters are the list position 2, the list name and the source screen; the card
        // id rec-1 does not appear in the event.
        val card = mapOf("ClickedCardPosition" to "2", "ClickedListName" to "Recommended picks", "SourceScreen" to "IssueProfile")
        assertEquals(
            listOf(
                "ClickIssueDetailMore" to ids,
                "ClickIssueCategory" to ids,
                "ClickIssueProfileViewAll" to ids + ("ListType" to "Articles"),
                "ClickIssueAddLibrary" to ids + ("PublicationName" to "Harbour Weekly"),
                "OpenIssueProfile" to ids + mapOf("PublicationName" to "Harbour Weekly", "SourceScreen" to "CompactList"),
                "ClickIssueProfileCard" to ids + card,
                "ClickStartPurchase" to emptyMap(),
                "ClickSignInReaderApp" to emptyMap(),
                "ClickStartReadingReaderApp" to emptyMap(),
                "ClickIssueProfileBuy" to ids,
                "ClickIssuePurchase" to ids + mapOf("SourceScreen" to "IssueProfile", "ItemType" to "SingleIssue"),
            ),
            events,
        )
        // Google purchases are handled under the default settings.
        assertTrue(interactor.shouldHandleGooglePurchase())
    }

    @Test
    fun subscriptionEventsPreferTheBannerCampaignCountNoCreditsAsOneIssueAndAddThePromotionToThePurchaseOnly() {
        // A subscription of product type 2 with one price whose coupon is SPRING24; type 2 maps to
        // SubscriptionType.Count below.
        val offer = SubscriptionDto(ProductDto("Harbour Weekly yearly", type = 2), listOf(PriceDto(CouponDto("SPRING24"))))
        fun subscribe(banner: String?, subscription: SubscriptionDto = offer) = interactor.trackClickPurchase(
            1011, 101, 2, "Harbour Weekly", subscription, "Yearly", PurchaseMode.SUBSCRIPTION, banner, "IssueProfile",
        )
        val subscribed = ids + mapOf("ItemType" to "Subscription", "SourceScreen" to "IssueProfile")

        // With a banner, the banner's id is the BannerCampaignId. Without one, the coupon SPRING24
        // takes its place, and the subscription's name, type, renewal frequency and a campaign
        // issue count of 1 are added. Index 2 is the matching event of the second call, since each
        // call sends two.
        subscribe("BANNER")
        subscribe(null)
        assertEquals(subscribed + ("BannerCampaignId" to "BANNER"), events[0].second)
        assertEquals(
            subscribed + mapOf(
                "BannerCampaignId" to "SPRING24", "SubscriptionName" to "Harbour Weekly yearly",
                "SubscriptionType" to "Count", "RenewalFrequency" to "Yearly", "CampaignNumIssues" to "1",
            ),
            events[2].second,
        )
        assertEquals(
            listOf(SubscriptionType.Access, SubscriptionType.Count, SubscriptionType.Time, SubscriptionType.SingleIssue),
            listOf(4, 2, 3, 7).map { SubscriptionType.getType(it) },
        )

        events.clear()
        // There is one subscribe per promotion type, including none. The promotion reaches only
        // the non-subscribe events, as FreeTrial, SinglePayment or RecurrentPayment, and a null
        // promotion leaves the key out.
        listOf(
            PromotionType.FreeTrialOffer, PromotionType.SinglePaymentIntroductoryOffer,
            PromotionType.RecurrentPaymentIntroductoryOffer, null,
        ).forEach { subscribe(null, offer.copy(promotionType = it)) }
        val (subscribeEvents, purchaseEvents) = events.partition { it.first == "ClickIssueProfileSubscribe" }
        assertEquals(listOf("FreeTrial", "SinglePayment", "RecurrentPayment", null), purchaseEvents.map { it.second["PromotionType"] })
        assertTrue(subscribeEvents.none { "PromotionType" in it.second })
    }

    @Test
    fun switchedOffSettingsGiveNoRecommendationsNoStoriesInNewsstandModeAndNoSharing() = runBlocking {
        // A fresh component over SettingsOverride switches recommendations and sharing off and
        // newsstand mode on.
        val switchedOff = DaggerAppComponent.factory().create(
            SettingsOverride(
                app,
                mapOf(R.bool.recommendations_enabled to false, R.bool.newsstand_enabled to true, R.bool.sharing_enabled to false),
            )
        ).magazineProfileInteractor

        assertNull(switchedOff.getRecommendations(101))
        // Newsstand mode gives no table of contents, so the list is null.
        assertNull(switchedOff.getIssueTocInformationList(1011))
        switchedOff.shareMagazine(1011, "January 2024", 101, "Harbour Weekly")
        // With sharing switched off no chooser is started, so the shadow application has no
        // started activity to return.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The app with some of its settings (bool resources) set otherwise. */
    private class SettingsOverride(base: Application, private val settings: Map<Int, Boolean>) : Application() {
        /**
         * The real application is the base context, so everything except getBoolean for the listed
         * ids reads the real app.
         */
        init {
            attachBaseContext(base)
        }

        @Suppress("DEPRECATION")
        private val overridden = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            // An id missing from the map falls back to the real resource value.
            override fun getBoolean(id: Int) = settings[id] ?: super.getBoolean(id)
        }

        override fun getResources(): Resources = overridden
    }
}
