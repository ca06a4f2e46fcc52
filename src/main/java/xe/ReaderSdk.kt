package xe

import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences
import td.Tracker

/** Sets the reader SDK up: add the trackers, then initialise it, then set the thank-you action. */
interface ReaderSdk {
    val readerConfiguration: CalnovoConfiguration.Builder

    fun addAnalyticTracker(tracker: Tracker)

    fun initializeReader()

    fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
