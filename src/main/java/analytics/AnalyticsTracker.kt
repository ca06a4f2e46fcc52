package analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics entry point: each screen and event goes to every registered [Listener] (an
 * analytics back end); with none registered, nothing is sent.
 */
object AnalyticsTracker {

    interface Listener {
        fun onEvent(event: String, params: Map<String, String>)

        fun onScreen(section: String, subsection: String, params: Map<String, String>)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun trackEvent(event: String, params: Map<String, String> = emptyMap()) {
        listeners.forEach { it.onEvent(event, params) }
    }

    fun trackScreen(section: String, subsection: String, params: Map<String, String> = emptyMap()) {
        listeners.forEach { it.onScreen(section, subsection, params) }
    }
}
