package wd

import analytics.AnalyticsTracker
import android.util.SparseArray
import androidx.annotation.StringRes
import javax.inject.Inject
import zg.ResourcesRepository

/**
 * Analytics events named by string resources: the event's name and each parameter's key are
 * resource ids, resolved here before the event goes to [AnalyticsTracker].
 */
class CalnovoAnalyticsRepository @Inject constructor(private val resourcesRepository: ResourcesRepository) {

    fun trackEvent(@StringRes event: Int, params: SparseArray<String>) {
        val namedParams = (0 until params.size()).associate {
            resourcesRepository.getString(params.keyAt(it)) to params.valueAt(it)
        }
        AnalyticsTracker.trackEvent(resourcesRepository.getString(event), namedParams)
    }

    fun trackEventWithParams(@StringRes event: Int, params: SparseArray<String>) = trackEvent(event, params)

    fun trackSimpleEvent(@StringRes event: Int) = AnalyticsTracker.trackEvent(resourcesRepository.getString(event))

    fun trackNamedEvent(name: String) = AnalyticsTracker.trackEvent(name)

    fun trackAction(@StringRes actionResId: Int) = trackSimpleEvent(actionResId)

    /** A parameter value kept as a string resource. */
    fun getValue(@StringRes value: Int): String = resourcesRepository.getString(value)
}
