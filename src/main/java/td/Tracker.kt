package td

/** An analytics back end the reader reports its events to (CalnovoConfiguration.Builder.addTracker). */
interface Tracker {
    fun trackEvent(event: String, params: Map<String, String>)
}
