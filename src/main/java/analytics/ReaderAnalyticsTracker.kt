package analytics

import td.Tracker

/** Hands the reader's analytics events on to the app's analytics (AnalyticsTracker). */
class ReaderAnalyticsTracker : Tracker {
    override fun trackEvent(event: String, params: Map<String, String>) = AnalyticsTracker.trackEvent(event, params)
}
