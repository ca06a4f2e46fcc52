/*
 * Exercises the campaign, publication, recommended and issue-profile screens under Robolectric.
 * Results are read from the RecyclerView, the toolbar, the error view stub and the analytics
 * events. A listener on AnalyticsTracker records every event and screen view in the order they
 * fire. CatalogService's static network flag and its recommendation-event log are shared by all
 * tests, so tearDown restores the flag, clears the log, removes the listener and times out any
 * snackbar. The default campaign serves 10 items per page, 14 in all.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.timeOutSnackbar
import com.calnovo.services.CatalogService
import com.calnovo.core.presentation.view.CalnovoToolbar
import model.IssueView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IssueListActivitiesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Events and screen views go into one list, screen views keyed as "section/subsection". That
     * is why index 0 and last() can be used to check the order of firing.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val tracker = object : AnalyticsTracker.Listener {
        override fun onEvent(event: String, params: Map<String, String>) {
            events += event to params
        }

        override fun onScreen(section: String, subsection: String, params: Map<String, String>) {
            events += "$section/$subsection" to params
        }
    }

    @Before
    fun setUp() = AnalyticsTracker.addListener(tracker)

    @After
    fun tearDown() {
        AnalyticsTracker.removeListener(tracker)
        CatalogService.isNetworkAvailable = true
        CatalogService.recommendationEvents.clear()
        timeOutSnackbar()
    }

    /**
     * Resolves the activity class from the intent's component, so one helper can start any of the
     * screens. setup runs create through resume, and the looper is then drained so the first page
     * load completes.
     */
    private fun <T : Activity> start(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        idle()
        return controller
    }

    /**
     * Code SPRING24 serves two pages, 10 items then 4. Tests pass other codes to get an empty
     * campaign and an unknown one.
     */
    private fun campaign(code: String = "SPRING24") =
        start<CampaignIssueListActivity>(CampaignIssueListActivity.getCallingIntent(app, "spring", "Spring reads", code, false))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.list() = requireViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Reads only the attached child views, so it lists what the laid-out list shows rather than
     * every adapter item.
     */
    private fun Activity.issueNames() = (0 until list().childCount)
        .mapNotNull { list().getChildAt(it).findViewById<TextView>(R.id.tv_issue_name)?.text?.toString() }

    /**
     * Returns the empty-state title only while the error stub is visible, otherwise null.
     */
    private fun Activity.errorText(): String? = requireViewById<View>(R.id.viewstub_error_view)
        .takeIf { it.visibility == View.VISIBLE }?.findViewById<TextView>(R.id.empty_state_view_title_tv)?.text?.toString()

    private fun Activity.clickIssue(position: Int) {
        // Requires a view holder already bound at that position; the !! fails the test if the item
        // has not been laid out.
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun Activity.scrollToEnd() {
        // Scrolling far past the end makes the list request its next page.
        list().scrollBy(0, 100_000)
        idle()
    }

    @Test
    fun `campaign list pages, filters and opens the issue profile with the click event`() {
        val activity = campaign().get()
        assertEquals(10, activity.list().adapter!!.itemCount)
        assertEquals("Spring reads", activity.requireViewById<CalnovoToolbar>(R.id.toolbar).title)
        // The first event recorded is the campaign page view, carrying the list name and the
        // campaign code.
        assertEquals("ActionShowCampaignPage" to mapOf("ClickedListName" to "Spring reads", "BannerCampaignId" to "SPRING24"), events[0])

        // Clicking the first card opens the issue profile for a result. It also sends the card
        // click with position 0, the list id and the issue and publication ids.
        activity.clickIssue(0)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IssueListActivity.REQUEST_CODE_MAGAZINE_PROFILE, started.requestCode)
        assertEquals(MagazineProfileActivity::class.java.name, started.intent.component!!.className)
        assertEquals(
            "ClickCampaignPageCard" to mapOf(
                "ClickedListName" to "Spring reads", "ClickedCardType" to "", "BannerCampaignId" to "SPRING24",
                "ClickedCardPosition" to "0", "ListId" to "spring", "IssueId" to "1011", "PublicationId" to "101",
                "PublicationName" to "Harbour Weekly",
            ),
            events.last(),
        )

        activity.scrollToEnd()
        // The second page is appended: 10 + 4 = 14.
        assertEquals(14, activity.list().adapter!!.itemCount)

        val toolbar = activity.requireViewById<CalnovoToolbar>(R.id.toolbar)
        assertEquals("Filter", toolbar.menu.getItem(0).title)
        // Choosing the third entry of the filter dialog narrows the list from 14 items to 6.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        idle()
        assertEquals(6, activity.list().adapter!!.itemCount)
    }

    @Test
    fun `publication list shows back issues for classification 0 and special issues for 1`() {
        // Classification 1 opens the specials list under the specials title, and 0 opens the back
        // issues. Each list reports its own screen view with publication id 101.
        fun open(classification: Int) = start<PublicationIssueListActivity>(
            PublicationIssueListActivity.getCallingIntent(app, "Back issues", "Specials", classification, 101)
        ).get()
        val specials = open(1)
        assertEquals(listOf("Annual Review", "Summer Special"), specials.issueNames())
        assertEquals("Specials", specials.requireViewById<CalnovoToolbar>(R.id.toolbar).title)
        assertEquals("Shop/SpecialIssueList" to mapOf("PublicationId" to "101"), events.last())
        specials.clickIssue(1)
        assertEquals("ClickIssueProfileCard", events.last().first)
        // The card click names the list after the special-issue screen and gives "SpecialIssues"
        // as its source.
        assertEquals("SpecialIssueList", events.last().second["ClickedListName"])
        assertEquals("SpecialIssues", events.last().second["SourceScreen"])

        val backIssues = open(0)
        assertEquals(6, backIssues.list().adapter!!.itemCount)
        assertEquals("June 2024", backIssues.issueNames().first())
        assertEquals("Shop/BackIssueList" to mapOf("PublicationId" to "101"), events.last())
    }

    @Test
    fun `recommended list shows the recommendations and a click sends the card event and the rec click`() {
        val activity = start<RecommendedIssuesListActivity>(
            RecommendedIssuesListActivity.getCallingIntent(app, "You may also like", "101")
        ).get()
        // Publication "101" yields two recommended issues, and both show "June 2024".
        assertEquals(listOf("June 2024", "June 2024"), activity.issueNames())
        activity.clickIssue(1)
        // Clicking the second card sends the profile-card event with empty list and source names.
        // It logs one REC_CLICK for item 103 with its recommendation id, and passes that id on
        // inside the IssueView of the started intent.
        assertEquals(
            "ClickIssueProfileCard" to mapOf(
                "PublicationId" to "103", "IssueId" to "1036", "ClickedCardPosition" to "1",
                "ClickedListName" to "", "SourceScreen" to "",
            ),
            events.last(),
        )
        assertEquals(
            "REC_CLICK" to mapOf("scenario" to "A_ITEM_YMAL", "itemId" to "103", "recId" to "rec-101-b"),
            CatalogService.recommendationEvents.single(),
        )
        val issue = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<IssueView>("ISSUE")
        assertEquals("rec-101-b", issue!!.recommendationId)
    }

    @Test
    fun `the issue profile shows the issue it was given and tracks its open`() {
        // The profile shows the IssueView it was passed and tracks exactly one open event carrying
        // the given source screen.
        val issue = IssueView(1011, 101, "January 2024", "Harbour Weekly")
        val activity = start<MagazineProfileActivity>(
            MagazineProfileActivity.getCallingIntent(app, issue, sourceScreen = "CompactList")
        ).get()
        assertEquals("January 2024", activity.requireViewById<TextView>(R.id.tv_issue_name).text.toString())
        assertEquals(
            "OpenIssueProfile" to mapOf(
                "PublicationId" to "101", "PublicationName" to "Harbour Weekly", "IssueId" to "1011",
                "SourceScreen" to "CompactList",
            ),
            events.single(),
        )
    }

    @Test
    fun `recreation restores items and page without a request`() {
        val controller = campaign()
        controller.get().scrollToEnd()
        // With the network off, any reload would show the error view. After recreation the screen
        // still has 14 items, shows no error and has next page 3, so both items and page come from
        // saved state.
        CatalogService.isNetworkAvailable = false
        controller.recreate()
        idle()
        val activity = controller.get()
        assertEquals(14, activity.list().adapter!!.itemCount)
        assertEquals(null, activity.errorText())
        assertEquals(3, activity.presenter.nextPageNum)
    }

    @Test
    fun `results 1000 and 1001 reload the list and are passed on, RESULT_OK only passed on`() {
        // Each case first pages the list to 14 items. Results 1000 and 1001 reload it from the
        // first page (10 items), while RESULT_OK keeps all 14. Every code is also set as the
        // screen's own result.
        for ((result, itemsAfter) in listOf(Activity.RESULT_OK to 14, 1000 to 10, 1001 to 10)) {
            val activity = campaign().get()
            activity.clickIssue(0)
            activity.scrollToEnd()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, result, null)
            idle()
            assertEquals(result, shadowOf(activity).resultCode)
            assertEquals(itemsAfter, activity.list().adapter!!.itemCount)
        }
    }

    @Test
    fun `errors show the error view when nothing is loaded, with a working retry, and keep loaded items`() {
        // When the first load fails, the error view shows the network message over an empty list.
        // Retry after the network returns loads 10 items.
        CatalogService.isNetworkAvailable = false
        val activity = campaign().get()
        assertEquals("No internet connection", activity.errorText())
        CatalogService.isNetworkAvailable = true
        activity.requireViewById<View>(R.id.empty_state_view_cta_b).performClick()
        idle()
        assertEquals(null, activity.errorText())
        assertEquals(10, activity.list().adapter!!.itemCount)

        // A failed next page with items already loaded shows no error and keeps the 10 items.
        CatalogService.isNetworkAvailable = false
        activity.scrollToEnd()
        assertEquals(null, activity.errorText())
        assertEquals(10, activity.list().adapter!!.itemCount)

        CatalogService.isNetworkAvailable = true
        // An unknown campaign code gives the generic error text instead of the network one.
        assertEquals("Something went wrong", campaign("NO_SUCH_CAMPAIGN").get().errorText())
    }

    @Test
    fun `an empty list shows the filter empty state with filters on, else the presenter's`() {
        // An empty campaign, which has filters, shows the filter empty state. An empty publication
        // (id 999) shows its presenter's own message.
        val campaign = campaign("EMPTY").get()
        assertEquals("No issues match this filter", campaign.errorText())
        val publication = start<PublicationIssueListActivity>(
            PublicationIssueListActivity.getCallingIntent(app, "Back issues", "Specials", 1, 999)
        ).get()
        assertEquals("No issues here yet", publication.errorText())
    }
}
