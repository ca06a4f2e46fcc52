/*
 * Tests the table-of-contents screen for an issue. It covers story loading, opening the reader at
 * a clicked story, the error view with retry, and the forbidden-download dialog. A listener keeps
 * events and screen views in separate lists, with screen views formatted as "section/subsection
 * params". reset puts back the network flag and the SDK engine's download limit, because both are
 * global state that later tests read.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.ReaderActivity
import com.calnovo.services.CatalogService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TocListActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val screens = mutableListOf<String>()
    private val listener = object : AnalyticsTracker.Listener {
        override fun onEvent(event: String, params: Map<String, String>) {
            events += event to params
        }

        override fun onScreen(section: String, subsection: String, params: Map<String, String>) {
            screens += "$section/$subsection $params"
        }
    }

    @Before
    fun listen() = AnalyticsTracker.addListener(listener)

    @After
    fun reset() {
        AnalyticsTracker.removeListener(listener)
        CatalogService.isNetworkAvailable = true
        // Restores 20 after the forbidden-download case has set the limit to 0.
        CalnovoPro.sdk().engine.downloadLimit = 20
    }

    /**
     * By default opens issue 1011 of publication 101.
     */
    private fun open(intent: Intent = TocListActivity.getCallingIntent(app, 1011, 101)) =
        Robolectric.buildActivity(TocListActivity::class.java, intent).setup().get()

    /**
     * Measures the list and lays it out at 1000 by 3000 before reading it, so its items are bound
     * and can be found by position.
     */
    private fun TocListActivity.list() = findViewById<RecyclerView>(R.id.recycler_view).apply {
        measure(0, 0)
        layout(0, 0, 1000, 3000)
    }

    private fun TocListActivity.errorView() = findViewById<View>(R.id.viewstub_error_view)

    @Test
    fun showsTheStoriesAndAStoryClickOpensTheReaderThereAndTracksTheCard() {
        val toc = open()
        val list = toc.list()
        assertEquals("Shop/IssueStories {PublicationId=101, IssueId=1011}", screens.single())
        assertEquals(3, list.adapter!!.itemCount)
        // Position 1 is the second story, which the reader later receives as story 2.
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Forty years at the lighthouse", card.findViewById<TextView>(R.id.story_title).text)

        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The reader is started through the application, so its intent is taken from the
        // application's shadow. The reader is then built to check which issue and story it was
        // given.
        val reader = shadowOf(app).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        val readerScreen = Robolectric.buildActivity(ReaderActivity::class.java, reader).setup().get()
        val readerText = readerScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("Reading issue 1011, story 2", readerText.text)
        // The only event is the card click, with ArticleId 2, position 1, list "RecentIssues" and
        // source "IssueStories".
        assertEquals(
            "ClickIssueProfileCard" to mapOf(
                "PublicationId" to "101", "IssueId" to "1011", "ArticleId" to "2", "ClickedCardPosition" to "1",
                "ClickedListName" to "RecentIssues", "SourceScreen" to "IssueStories",
            ),
            events.single(),
        )
    }

    @Test
    fun aMissingIssueIdOrAFailedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        // With no issue id extra the error view shows over an empty list. Unknown issue 9999 also
        // ends in the error view.
        val noId = open(Intent(app, TocListActivity::class.java))
        assertEquals(View.VISIBLE, noId.errorView().visibility)
        assertEquals(0, noId.list().adapter!!.itemCount)

        val unknownIssue = open(TocListActivity.getCallingIntent(app, 9999, 101))
        assertEquals(View.VISIBLE, unknownIssue.errorView().visibility)

        // Offline, the error view shows the network title. Retry after the network is restored
        // hides it and loads all 3 stories.
        CatalogService.isNetworkAvailable = false
        val offline = open()
        assertEquals(View.VISIBLE, offline.errorView().visibility)
        assertEquals(
            "No internet connection",
            offline.findViewById<TextView>(R.id.empty_state_view_title_tv).text.toString(),
        )
        CatalogService.isNetworkAvailable = true
        offline.findViewById<View>(R.id.empty_state_view_cta_b).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, offline.errorView().visibility)
        assertEquals(3, offline.list().adapter!!.itemCount)
    }

    @Test
    fun aForbiddenDownloadShowsItsDialog() {
        // Clears any download of issue 1011 and sets the limit to 0, so opening a story is
        // refused. The dialog is then found by its tag, and its message reports 0 downloads.
        CalnovoPro.sdk().engine.cancelDownload(1011)
        CalnovoPro.sdk().engine.downloadLimit = 0
        val toc = open()
        toc.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(toc.supportFragmentManager.findFragmentByTag(ForbiddenDownloadDialog.TAG))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(message.toString(), message.contains("of your 0 downloads"))
    }
}
