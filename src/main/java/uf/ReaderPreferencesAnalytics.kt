/*
 * Sends the reader preferences screen view under the more section, and each thumbnail-navigation
 * toggle with its new state as the string "true" or "false".
 */
package uf

import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import javax.inject.Inject
import zg.ResourcesRepository

/** The reader preferences screen's analytics. */
class ReaderPreferencesAnalytics @Inject constructor(private val resources: ResourcesRepository) {

    fun trackReaderPreferencesScreen() =
        AnalyticsTracker.trackScreen(resources.getString(R.string.an_more), resources.getString(R.string.an_screen_reader_preferences))

    fun trackThumbnailNavigationChange(enabled: Boolean) = AnalyticsTracker.trackEvent(
        resources.getString(R.string.an_click_thumbnail_navigation),
        mapOf(resources.getString(R.string.an_param_enabled) to enabled.toString())
    )
}
