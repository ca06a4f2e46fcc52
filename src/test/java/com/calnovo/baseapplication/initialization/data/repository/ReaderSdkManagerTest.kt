/*
 * Exercises the reader SDK set-up built by the Dagger component: what initialisation passes to the
 * reader, where the conversion box, paywall button and metered banner lead, and how sharing
 * follows the settings. Each test builds a fresh component, optionally over a Settings application
 * whose resources return overridden values. An AnalyticsTracker listener, added before and removed
 * after every test, records the events, and started activities are read back from the shadow
 * application.
 */
package com.calnovo.baseapplication.initialization.data.repository

import analytics.AnalyticsTracker
import analytics.ReaderAnalyticsTracker
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.baseapplication.di.DaggerAppComponent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.story.domain.ArticleSwipeListener
import com.calnovo.sdk.Article
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import ee.ReaderConfigurationRepository
import model.IssueView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderSdkManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val article = Article(id = 5, issueId = 1011, publicationId = 101, title = "Tide tables", publicationName = "Harbour Weekly", isFeaturedArticle = true)
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val listener = object : AnalyticsTracker.Listener {
        override fun onEvent(event: String, params: Map<String, String>) {
            events += event to params
        }

        override fun onScreen(section: String, subsection: String, params: Map<String, String>) = Unit
    }

    @Before
    fun listen() = AnalyticsTracker.addListener(listener)

    @After
    fun stop() = AnalyticsTracker.removeListener(listener)

    /**
     * With no overrides the real application is used; otherwise Settings wraps it, so the
     * component reads the altered resource values.
     */
    private fun readerSdk(settings: Map<Int, Any> = emptyMap()) =
        DaggerAppComponent.factory().create(if (settings.isEmpty()) app else Settings(app, settings)).readerSdk

    /**
     * Returns the built reader configuration so that a test can invoke its actions directly.
     */
    private fun configuration(settings: Map<Int, Any> = emptyMap()) = readerSdk(settings).readerConfiguration.build()

    /**
     * Takes the oldest activity started on the shadow application since the last call, or null
     * when there is none.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun initialisationHandsTheSettingsPreferencesTrackersAndDownloadScreensToTheReader() {
        // Stored preferences that initialisation is expected to pass on: mobile-data downloads on,
        // text as the default reading mode, auto-delete after 7.
        ReaderConfigurationRepository(app).run {
            saveDownloadUsingCellular(true)
            saveDefaultReadingMode(ReadMode.TEXT.value)
            saveAutoDeleteMode(7)
        }
        val tracker = ReaderAnalyticsTracker()
        readerSdk().run {
            addAnalyticTracker(tracker)
            initializeReader()
            // This tracker is added after initializeReader, so it must not appear in the
            // configuration's tracker list asserted below.
            addAnalyticTracker(ReaderAnalyticsTracker())
        }

        val sdk = CalnovoPro.sdk()
        assertEquals(CalnovoApiConfiguration("zenith-client-id", "zenith-client-secret", 1, 1, 1, "https://zenith.calnovo.example"), sdk.apiConfiguration)
        with(sdk.configuration) {
            assertEquals(
                List(7) { true },
                listOf(bookmarkEnabled, notificationsEnabled, ttsEnabled, mobileDataDownloadsAllowed, thumbnailsNavigationEnabled, pdfModeEnabled, textModeEnabled),
            )
            assertEquals(ReadMode.TEXT to 7, defaultReaderMode to defaultAutoDeleteMode)
            assertEquals(listOf(tracker), trackers) // the one added after the initialisation waits for the next
            assertTrue(articleSwipeListener is ArticleSwipeListener)
        }
        // Each download-notification state maps to an intent. All of them open HomeActivity except
        // paused_mobile_data, which opens ProfileActivity, and the completed one selects the read
        // tab.
        val intents = sdk.engine.downloadNotificationIntents
        assertEquals(R.id.menu_read, intents.getValue("completed").getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))
        assertEquals(
            listOf(HomeActivity::class.java.name, HomeActivity::class.java.name, HomeActivity::class.java.name, ProfileActivity::class.java.name, HomeActivity::class.java.name),
            listOf("completed", "error", "progress", "paused_mobile_data", "paused_no_internet").map { intents.getValue(it).component!!.className },
        )
    }

    @Test
    fun theConversionBoxAndThePaywallButtonOpenTheIssueProfileAndSendTheCtaEvent() {
        val configuration = configuration()
        // With a third argument of false, the profile opens without the post-update flag, and the
        // CTA event names IssueProfile as its destination.
        configuration.conversionBoxAction!!(app, article, false)
        val profile = nextStarted()
        assertEquals(MagazineProfileActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(IssueView(issueId = 1011, publicationId = 101), profile.getParcelableExtra<IssueView>("ISSUE"))
        val params = mapOf(
            "PublicationId" to "101", "IssueId" to "1011", "ArticleId" to "5", "ArticleName" to "Tide tables",
            "PublicationName" to "Harbour Weekly", "SourceScreen" to "ArticleReader", "DestScreen" to "IssueProfile",
            "Paywall" to "false", "FeaturedArticle" to "true",
        )
        assertEquals("ClickCTA" to params, events.single())

        // After a post-CMS update the profile goes on to the reader, the CTA's destination.
        configuration.conversionBoxAction!!(app, article, true)
        assertTrue(nextStarted().getBooleanExtra("IS_POST_CMP_UPDATE", false))
        assertEquals("IssueReader", events.last().second["DestScreen"])

        // The paywall button sends the same CTA event, but with Paywall true and FeaturedArticle
        // false, and it opens the profile with the post-update extra set to false.
        configuration.paywallConversionButtonAction!!(app, article)
        assertEquals(false, nextStarted().getBooleanExtra("IS_POST_CMP_UPDATE", true))
        assertEquals(params + mapOf("Paywall" to "true", "FeaturedArticle" to "false"), events.last().second)
    }

    @Test
    fun theMeteredPaywallBannerLeadsToTheIssueProfileOrToTheAycrPage() {
        configuration().meteredPaywallBannerAction!!(app, 101, 1011)
        val profile = nextStarted()
        assertEquals(MagazineProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("ArticleCounterCta", profile.getStringExtra("SOURCE_SCREEN"))

        // With aycr_subscription_enabled overridden to true, the banner's intent opens the
        // all-you-can-read start page, checked by building that activity and reading its first
        // content view.
        configuration(mapOf(R.bool.aycr_subscription_enabled to true)).meteredPaywallBannerAction!!(app, 101, 1011)
        val aycr = nextStarted()
        assertTrue(aycr.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val page = Robolectric.buildActivity(AycrStartReadingActivity::class.java, aycr).setup().get()
        assertEquals(
            "Start reading issue 1011 of publication 101 with your all-you-can-read subscription",
            (page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text,
        )
    }

    @Test
    fun theReaderSharesTheArticleLinkOrTheStoryOrNothingAsTheSharingSettingsSay() {
        // Returns null when the configuration has no share listener; otherwise it shares the
        // article and reads the text out of the chooser's wrapped intent.
        fun shared(settings: Map<Int, Any>): String? = configuration(settings).shareStoryLinkListener?.let {
            it.onShareArticle(article)
            nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        }
        // By default the text is the title plus the share URL with article id 5 appended. An empty
        // share URL falls back to a read-the-story sentence, and restricted or disabled sharing
        // leaves no listener at all.
        assertEquals("Tide tables https://calnovo.example/articles/5", shared(emptyMap()))
        assertEquals("Read Tide tables of Harbour Weekly", shared(mapOf(R.string.article_share_url to "")))
        assertNull(shared(mapOf(R.bool.article_share_restricted to true)))
        assertNull(shared(mapOf(R.bool.article_sharing_enabled to false)))
    }

    /** The app with some of its settings set otherwise. */
    private class Settings(base: Application, private val settings: Map<Int, Any>) : Application() {
        /**
         * Attaching the real application as base context makes every lookup that is not overridden
         * fall through to it.
         */
        init {
            attachBaseContext(base)
        }

        /**
         * These resources are built on the base's assets, metrics and configuration. They answer
         * from the map when the id holds a value of the matching type, and from the real resources
         * otherwise.
         */
        @Suppress("DEPRECATION")
        private val overridden = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getBoolean(id: Int) = settings[id] as? Boolean ?: super.getBoolean(id)

            override fun getString(id: Int) = settings[id] as? String ?: super.getString(id)
        }

        /**
         * Components created over this application read their settings through here, which is how
         * ResourcesRepository sees the overrides.
         */
        override fun getResources(): Resources = overridden
    }
}
