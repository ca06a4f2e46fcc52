package fh

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchIn

/** The dispatchers the app runs its work on. */
class CoroutineDispatchers @Inject constructor() {
    val io: CoroutineDispatcher = Dispatchers.IO
}

private val appScope = CoroutineScope(
    SupervisorJob() + CoroutineExceptionHandler { _, error ->
        Log.w("launch", "Background work failed", error)
    }
)

/**
 * Runs [block] in the background, outside any screen's lifetime, and does not wait for it; a
 * failure is logged and goes no further.
 */
fun launch(block: suspend CoroutineScope.() -> Unit, dispatchers: CoroutineDispatchers = CoroutineDispatchers()): Job =
    appScope.launchIn(dispatchers.io, block = block)
