package com.calnovo.baseapplication.base.presentation.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fh.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [task] in the background while the view model lives, then hands its result to [onSuccess]
 * on the main thread; a failure goes to [onError] instead.
 */
fun <T> ViewModel.runTask(
    task: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    coroutineDispatchers: CoroutineDispatchers
) {
    viewModelScope.launch {
        val result = try {
            withContext(coroutineDispatchers.io) { task() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess(result)
    }
}
