/*
 * Sends the support screen view under the more section, and each contact-us click as an event with
 * only its name.
 */
package uf

import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import javax.inject.Inject
import zg.ResourcesRepository

/** The support screen's analytics. */
class SettingsAnalytics @Inject constructor(private val resources: ResourcesRepository) {

    fun trackSupportScreen() =
        AnalyticsTracker.trackScreen(resources.getString(R.string.an_more), resources.getString(R.string.an_screen_support))

    fun trackContactUsClick() = AnalyticsTracker.trackEvent(resources.getString(R.string.an_click_contact_us))
}
