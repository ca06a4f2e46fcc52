// Stand-in for the reader SDK's EventManager (the reader SDK is not available): the SDK's events as
// flows. A download the SDK can't finish is reported as a download-error event to the subscribers of
// that moment.
package com.calnovo.sdk.presentation.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class EventManager @Inject constructor() {

    private val downloadErrors = MutableSharedFlow<DownloadErrorEvent>(extraBufferCapacity = 16)

    fun subscribeDownloadErrorEvent(): Flow<DownloadErrorEvent> = downloadErrors

    fun postDownloadErrorEvent(event: DownloadErrorEvent) {
        downloadErrors.tryEmit(event)
    }
}

/** The download of issue [eventId] failed with [downloadError] (ForbiddenDownloadException past the limit). */
data class DownloadErrorEvent(val eventId: Int, val downloadError: Throwable)
