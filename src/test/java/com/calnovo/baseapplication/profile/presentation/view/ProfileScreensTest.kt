/*
 * Drives the profile area's Compose screens inside ProfileActivity. It checks where each row
 * leads, which settings are saved and which analytics fire. Rows are clicked by their text, and
 * the screen a click starts is read from the application's shadow after the main looper is
 * drained. Settings are varied by building a fresh AppComponent over an Application whose
 * Resources override chosen booleans and strings. A view model is then created from that
 * component's factory and either shown in the activity or called directly.
 */
package com.calnovo.baseapplication.profile.presentation.view

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.di.AppComponent
import com.calnovo.baseapplication.di.DaggerAppComponent
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedPublicationsActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueListActivity
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity.Screen
import com.calnovo.baseapplication.profile.presentation.viewmodel.ProfileViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.ReaderPreferencesViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.SupportViewModel
import com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.services.CatalogService
import com.zendesk.sdk.HelpCenterActivity
import ee.ReaderConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    /**
     * The empty rule leaves launching to ActivityScenario, which open() does for each screen.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<CalnovoApplication>()
    private val events = mutableListOf<String>()
    private val listener = object : AnalyticsTracker.Listener {
        // Events are stored as "name {params}" and screen views as the subsection alone, so one
        // list holds both in the order they fire.
        override fun onEvent(event: String, params: Map<String, String>) { events += "$event $params" }
        override fun onScreen(section: String, subsection: String, params: Map<String, String>) { events += subsection }
    }.also { AnalyticsTracker.addListener(it) }

    @After
    fun reset() {
        AnalyticsTracker.removeListener(listener)
        CatalogService.isNetworkAvailable = true
    }

    @Test
    fun profileRowsLeadToTheirScreens() {
        // While signed out, the profile offers sign-in and has no Store row. Each click returns
        // the intent of the screen it started.
        open(Screen.PROFILE)
        assertEquals(AuthenticationActivity::class.java.name, click("Sign in or create an account").component?.className)
        assertEquals(GiapMigrationInfoActivity::class.java.name, click("Payment information").component?.className)
        // Favorites opens the followed-publications list with a flag saying it came from the
        // profile.
        click("Favorites").let {
            assertEquals(FollowedPublicationsActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra(IssueListActivity.EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE, false))
        }
        // Preferences and Support reopen ProfileActivity with the screen's name as an extra.
        assertEquals(Screen.PREFERENCES.name, click("Preferences").getStringExtra(ProfileActivity.EXTRA_SCREEN))
        assertEquals(Screen.SUPPORT.name, click("Support").getStringExtra(ProfileActivity.EXTRA_SCREEN))
        assertEquals("file:///android_res/raw/about.html", click("About").getStringExtra(WebViewActivity.EXTRA_URL))
        assertTrue(compose.onAllNodes(hasText("Store")).fetchSemanticsNodes().isEmpty())

        // After sign-in, a newly opened profile shows the account's email.
        signIn()
        open(Screen.PROFILE)
        compose.onNodeWithText("ann@mail.com").assertExists()
    }

    @Test
    fun theStoreSelectorStoresThePickedNewsstandAndSetsTheReaderUpAgain() {
        // The newsstand selector is enabled only in the overridden graph. The model comes from
        // that graph and replaces the activity's content.
        val model = override(bools = mapOf(R.bool.newsstand_selector_enabled to true)).viewModelFactory.create(ProfileViewModel::class.java)
        open(Screen.PROFILE).onActivity { it.setContent { ProfileScreen(model) } }
        awaitText("United States")
        // Store opens the NEWSSTANDS screen, where picking "United Kingdom" stores newsstand id 2
        // in the SDK configuration.
        assertEquals(Screen.NEWSSTANDS.name, click("Store").getStringExtra(ProfileActivity.EXTRA_SCREEN))
        open(Screen.NEWSSTANDS)
        awaitText("United Kingdom")
        compose.onNodeWithText("United Kingdom").performClick()
        assertEquals(2, CalnovoPro.sdk().apiConfiguration.newsstandId)
    }

    @Test
    fun favoritesListTheLatestIssueOfEachFollowedPublication() {
        val favorites = Robolectric.buildActivity(FollowedPublicationsActivity::class.java, FollowedPublicationsActivity.getCallingIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        // Shows the latest issue of each followed publication, 1026 then 1016, and reports the
        // screen views IssueList then Favorites.
        assertEquals(listOf(1026, 1016), favorites.presenter.dataSet.map { it.issueId })
        assertEquals(listOf("IssueList", "Favorites"), events)
    }

    @Test
    fun withoutGooglePurchasesThePaymentRowOpensThePaymentSummary() {
        // With Google purchases turned off, the payment row opens the payment summary, and exactly
        // one node carries that label.
        val model = override(bools = mapOf(R.bool.google_purchase_enabled to false)).viewModelFactory.create(ProfileViewModel::class.java)
        open(Screen.PROFILE).onActivity { it.setContent { ProfileScreen(model) } }
        assertEquals(PaymentSummaryActivity::class.java.name, click("Payment information").component?.className)
        assertEquals(1, compose.onAllNodes(hasText("Payment information")).fetchSemanticsNodes().size)
    }

    @Test
    fun preferencesOfferNotificationsOnlyToASignedInReader() {
        // A signed-out reader sees Library, Download and Reader but no Notifications row. After
        // sign-in, Notifications opens its own screen.
        open(Screen.PREFERENCES)
        assertEquals(Screen.LIBRARY.name, click("Library").getStringExtra(ProfileActivity.EXTRA_SCREEN))
        assertEquals(Screen.DOWNLOAD.name, click("Download").getStringExtra(ProfileActivity.EXTRA_SCREEN))
        assertEquals(Screen.READER.name, click("Reader").getStringExtra(ProfileActivity.EXTRA_SCREEN))
        assertTrue(compose.onAllNodes(hasText("Notifications")).fetchSemanticsNodes().isEmpty())

        signIn()
        open(Screen.PREFERENCES)
        assertEquals(Screen.NOTIFICATIONS.name, click("Notifications").getStringExtra(ProfileActivity.EXTRA_SCREEN))
    }

    @Test
    fun downloadAndReaderPreferencesAreSavedAndTracked() {
        val readerConfiguration = ReaderConfigurationRepository(app)
        // The mobile-data switch starts off. Clicking its label turns it on and saves the setting,
        // which a separately built repository then reads back.
        open(Screen.DOWNLOAD)
        compose.onNode(isToggleable()).assertIsOff()
        compose.onNodeWithText("Download over mobile data").performClick()
        compose.onNode(isToggleable()).assertIsOn()
        assertTrue(readerConfiguration.canDownloadUsingCellular())

        open(Screen.READER)
        // Turning thumbnail navigation off is saved and tracked with Enabled=false. Choosing
        // "Text" in the reading-mode choice saves mode 1.
        compose.onNodeWithText("Thumbnail navigation").performClick()
        compose.onNodeWithText("Reading mode").performClick()
        compose.onNodeWithText("Text").performClick()
        compose.onNodeWithText("Text").assertExists()
        assertFalse(readerConfiguration.shouldEnableThumbnailNavigation())
        assertEquals(1, readerConfiguration.getDefaultReadingMode())
        // The download screen and the reading-mode choice add no events; only the reader screen
        // view and the thumbnail click are recorded.
        assertEquals(listOf("ReaderPreferences", "ClickThumbnailNavigation {Enabled=false}"), events)
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownReadingModeInTheSettingsFailsTheReaderPreferences() {
        // A reading_modes setting naming modes the model does not accept makes creating
        // ReaderPreferencesViewModel throw IllegalStateException.
        override(strings = mapOf(R.string.reading_modes to "pdf,epub")).viewModelFactory.create(ReaderPreferencesViewModel::class.java)
    }

    @Test
    fun notificationPreferencesLoadSaveAndShowTheNetworkError() {
        signIn()
        val first = open(Screen.NOTIFICATIONS)
        awaitText("News and offers")
        compose.onNodeWithText("News and offers").performClick()
        // The toggle is saved in the background, so the test waits until two switches are on
        // before closing the screen.
        compose.waitUntil(5_000) { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size == 2 }
        first.close()

        open(Screen.NOTIFICATIONS)
        awaitText("News and offers")
        // A second screen loads the saved state and shows the same two switches on. A toggle made
        // offline then shows the network error text.
        assertEquals(2, compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size)
        CatalogService.isNetworkAvailable = false
        compose.onNodeWithText("New issues").performClick()
        awaitText(app.getString(R.string.network_error))
    }

    @Test
    fun supportRowsOpenTheTutorialTheHelpCentreAndTheExternalLink() {
        open(Screen.SUPPORT)
        assertEquals("file:///android_res/raw/how_to_navigate.html", click("How to navigate").getStringExtra(WebViewActivity.EXTRA_URL))
        compose.onNodeWithText("FAQ").performClick()
        // FAQ opens the help centre with the configured categories, and Contact us opens it with
        // the contact text. Both are read through awaitStarted because background work starts
        // them.
        assertTrue(awaitStarted().getStringExtra(HelpCenterActivity.EXTRA_TEXT)!!.startsWith("Help centre: categories 360001, 360002"))
        compose.onNodeWithText("Contact us").performClick()
        assertEquals("Calnovo: contact us", awaitStarted().getStringExtra(HelpCenterActivity.EXTRA_TEXT))
        assertEquals("file:///android_res/raw/external.html", click("More help").getStringExtra(WebViewActivity.EXTRA_URL))
        // The only recorded analytics is the Support screen view.
        assertEquals(listOf("Support"), events)
    }

    @Test
    fun offlineTheFaqShowsTheNetworkError() {
        open(Screen.SUPPORT)
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        compose.onNodeWithText("FAQ").performClick()
        awaitText(app.getString(R.string.network_error))
    }

    @Test
    fun withoutTheHelpCentreFormContactUsOpensThePageWithTheDeviceDataElseAnEmail() {
        // With the help-centre contact form off, Contact us opens the contact page with the app
        // version and device model added as query parameters, and tracks ClickContactUs.
        override(bools = mapOf(R.bool.zendesk_show_contact_us to false)).viewModelFactory.create(SupportViewModel::class.java).onContactUsClick()
        val page = awaitStarted().getStringExtra(WebViewActivity.EXTRA_URL)!!
        assertTrue(page, page.startsWith("file:///android_res/raw/contact_us.html?app_version=") && "device_model=" in page)
        assertTrue(events.last().startsWith("ClickContactUs"))

        // With the contact URL overridden as well, Contact us starts a SENDTO email intent whose
        // text includes the Android OS version.
        override(bools = mapOf(R.bool.zendesk_show_contact_us to false), strings = mapOf(R.string.contact_us_url to ""))
            .viewModelFactory.create(SupportViewModel::class.java).onContactUsClick()
        awaitStarted().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:support@calnovo.example", it.dataString)
            assertTrue("os_version: Android" in it.getStringExtra(Intent.EXTRA_TEXT)!!)
        }
    }

    /**
     * Returns the scenario so a test can close it or reach the activity.
     */
    private fun open(screen: Screen) = ActivityScenario.launch<ProfileActivity>(ProfileActivity.getCallingIntent(app, screen))

    /**
     * Clicks a node by its text and returns the screen it started; fails when nothing starts.
     */
    private fun click(text: String): Intent {
        compose.onNodeWithText(text).performClick()
        return awaitStarted()
    }

    /** The next screen started, once the view model's background work has started it. */
    private fun awaitStarted(): Intent {
        // Tries up to 100 times, 50 ms apart (about 5 seconds), draining the main looper each time
        // so work posted back from the background runs. nextStartedActivity consumes the intent it
        // returns, so each call sees only newer starts.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("No screen started")
    }

    /**
     * Waits up to 5 seconds for any node showing the text.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Signs up and signs in the same account in the app's shared component, so screens opened
     * afterwards see a session.
     */
    private fun signIn() = runBlocking {
        app.component.accountStore.signUp("ann@mail.com", "secret1", null, null, null, true)
        app.component.accountStore.signIn("ann@mail.com", "secret1")
    }

    /** The app's graph over its settings, some set otherwise. */
    private fun override(bools: Map<Int, Boolean> = emptyMap(), strings: Map<Int, String> = emptyMap()): AppComponent =
        DaggerAppComponent.factory().create(object : Application() {
            // Attaching the real application as base context makes this Application answer
            // everything except resources as the app does.
            init { attachBaseContext(app) }

            @Suppress("DEPRECATION")
            private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getBoolean(id: Int) = bools[id] ?: super.getBoolean(id)
                override fun getString(id: Int) = strings[id] ?: super.getString(id)
            }

            // Returning the wrapped Resources is what lets the overrides reach any code that reads
            // resources through this Application.
            override fun getResources() = resources
        })
}
