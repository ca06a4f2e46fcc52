/*
 * Checks, against the real application under Robolectric, that start-up registers exactly one
 * reader tracker, installs a thank-you button whose action archives the issue, and that the
 * launcher intent opens a screen with a visible bottom bar.
 */
package com.calnovo.baseapplication

import analytics.ReaderAnalyticsTracker
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences.IssueViewIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalnovoApplicationTest {

    @Test
    fun theAppSetsTheReaderGoingWithItsTrackerAndArchivingThankYouButtonAndTheLauncherOpens() {
        val app = RuntimeEnvironment.getApplication() as CalnovoApplication
        val sdk = CalnovoPro.sdk()
        assertTrue(sdk.configuration.trackers.single() is ReaderAnalyticsTracker)

        // The button's label and success message are string resource ids, resolved through the app
        // before they are compared.
        val button = sdk.preferences.thankYouForReadingButton!!
        assertEquals(listOf("Archive this issue", "Issue archived"), listOf(button.label, button.successMessage).map(app::getString))
        // Calling the action with issue 1011 must leave exactly that id in the engine's archived
        // set.
        button.action(IssueViewIdentifier(issueId = 1011, publicationId = 101))
        assertEquals(setOf(1011), sdk.engine.archivedIssues)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get().findViewById<android.view.View>(com.audiencemedia.app2022.R.id.bottom_bar)!!.isShown)
    }
}
