/*
 * Renders ThankYouActivity for an order result and checks four things: the order details it shows,
 * the purchase event it fires, where its buttons lead, and that a forbidden-download error opens
 * the limit dialog. Tests start from copies of a twelve-issue subscription order priced 9.99 USD
 * and vary the single-purchase flag or the promotion type. A listener added in the constructor
 * records each event with its parameters until tearDown removes it. Each activity is built with
 * setup and the main looper is idled so posted work has run before assertions.
 */
package com.calnovo.baseapplication.thankyou.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog
import com.calnovo.sdk.ForbiddenDownloadException
import com.calnovo.sdk.ReaderActivity
import com.calnovo.sdk.presentation.events.DownloadErrorEvent
import com.calnovo.services.model.PromotionType
import df.OrderResultView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThankYouActivityTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    /**
     * The base order is a subscription; the single-issue case is made with copy(isSinglePurchase =
     * true, numberOfIssues = 1).
     */
    private val subscription = OrderResultView(
        "", "Harbour Weekly", "USD", 9.99, isSinglePurchase = false, numberOfIssues = 12,
        publicationId = 101, issueId = 1016, issueName = "June 2024",
    )
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val listener = object : AnalyticsTracker.Listener {
        override fun onEvent(event: String, params: Map<String, String>) {
            events += event to params
        }

        override fun onScreen(section: String, subsection: String, params: Map<String, String>) = Unit
    }

    init {
        AnalyticsTracker.addListener(listener)
    }

    @After
    fun tearDown() = AnalyticsTracker.removeListener(listener)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * promoType defaults to null for an order without a promotion; every test passes null as the
     * third intent argument.
     */
    private fun start(order: OrderResultView, promoType: PromotionType? = null): ThankYouActivity =
        Robolectric.buildActivity(
            ThankYouActivity::class.java, ThankYouActivity.getCallingIntent(app, order, null, promoType),
        ).setup().get().also { idle() }

    /**
     * Hidden views read as null, so a row that should not appear is checked with assertNull.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Test
    fun showsASingleIssueOrderReadsItAndGoesBackToTheShop() {
        val activity = start(subscription.copy(isSinglePurchase = true, numberOfIssues = 1))
        assertEquals("Harbour Weekly", activity.text(R.id.tv_publication_name))
        assertEquals("$9.99", activity.text(R.id.tv_total_price))
        assertEquals("Issue", activity.text(R.id.tv_order_contains_title))
        assertEquals("June 2024", activity.text(R.id.tv_order_contains_content))
        // Starting the screen alone records exactly one Purchase event, tagged SingleIssue for
        // this order.
        assertEquals(listOf("Purchase" to mapOf("ItemType" to "SingleIssue")), events)

        activity.findViewById<View>(R.id.read_button).performClick()
        idle()
        // The reader is started through the application context, so its intent comes from the
        // app's shadow and carries the order's issue id 1016.
        assertEquals(1016, shadowOf(app).nextStartedActivity.getIntExtra(ReaderActivity.EXTRA_ISSUE_ID, 0))

        activity.findViewById<View>(R.id.back_button).performClick()
        // Back opens the home screen on its shop tab, finishes this screen and sets RESULT_OK.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(R.id.menu_shop, home.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aSubscriptionShowsItsIssuesAndAFreeTrialCostsNothing() {
        val paid = start(subscription)
        assertEquals("$9.99", paid.text(R.id.tv_total_price))
        assertEquals("Package", paid.text(R.id.tv_order_contains_title))
        assertEquals("12 issues", paid.text(R.id.tv_order_contains_content))
        assertEquals("Read latest issue", paid.text(R.id.read_button))

        // With a free-trial promotion the same 9.99 order shows $0.00 and hides the order-contents
        // row, and the newest event carries PromotionType FreeTrial.
        val trial = start(subscription, PromotionType.FreeTrialOffer)
        assertEquals("$0.00", trial.text(R.id.tv_total_price))
        assertNull(trial.text(R.id.tv_order_contains_title))
        assertEquals("FreeTrial", events.last().second["PromotionType"])
    }

    @Test
    fun aForbiddenDownloadEventShowsTheDownloadLimit() {
        val activity = start(subscription)
        // The error is posted through the application's event manager for issue 1016; after
        // idling, the running activity is expected to have added the limit dialog under its tag.
        app.component.eventManager.postDownloadErrorEvent(DownloadErrorEvent(1016, ForbiddenDownloadException(20, 20)))
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ForbiddenDownloadDialog.TAG))
    }
}
