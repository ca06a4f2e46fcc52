// Stand-in for the reader SDK's engine (the reader SDK is not available): opening an issue or a story
// downloads the issue, within the download limit, and shows the reader (ReaderActivity) naming what
// was opened; cancelling a download frees its place. It keeps the screens its download notifications
// open, and the archived issues.
package com.calnovo.sdk

import android.content.Context
import android.content.Intent

class ReaderEngine internal constructor() {

    /** How many issues may be kept downloaded at once. */
    var downloadLimit = 20

    private val downloadedIssues = LinkedHashSet<Int>()

    /** The screen each download notification opens, by the download's state. */
    val downloadNotificationIntents = mutableMapOf<String, Intent>()

    val archivedIssues = LinkedHashSet<Int>()

    fun setDownloadCompletedPendingIntent(intent: Intent) = downloadNotificationIntents.set("completed", intent)

    fun setDownloadErrorPendingIntent(intent: Intent) = downloadNotificationIntents.set("error", intent)

    fun setDownloadProgressPendingIntent(intent: Intent) = downloadNotificationIntents.set("progress", intent)

    fun setDownloadPausedMobileDataPendingIntent(intent: Intent) = downloadNotificationIntents.set("paused_mobile_data", intent)

    fun setDownloadPausedNoInternetPendingIntent(intent: Intent) = downloadNotificationIntents.set("paused_no_internet", intent)

    @Synchronized
    fun archiveIssue(issueId: Int) {
        archivedIssues += issueId
    }

    /** @throws ForbiddenDownloadException when the issue isn't downloaded and the limit is reached. */
    fun openIssue(context: Context, issueId: Int) = open(context, issueId, null)

    /** @throws ForbiddenDownloadException when the issue isn't downloaded and the limit is reached. */
    fun openStory(context: Context, issueId: Int, storyId: Int) = open(context, issueId, storyId)

    @Synchronized
    fun cancelDownload(issueId: Int) {
        downloadedIssues -= issueId
    }

    @Synchronized
    private fun open(context: Context, issueId: Int, storyId: Int?) {
        if (issueId !in downloadedIssues) {
            if (downloadedIssues.size >= downloadLimit) {
                throw ForbiddenDownloadException(downloadedIssues.size, downloadLimit)
            }
            downloadedIssues += issueId
        }
        context.startActivity(
            Intent(context, ReaderActivity::class.java)
                .putExtra(ReaderActivity.EXTRA_ISSUE_ID, issueId)
                .putExtra(ReaderActivity.EXTRA_STORY_ID, storyId ?: ReaderActivity.NO_STORY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** The download limit is reached: [consumed] of [max] downloads are in use. */
class ForbiddenDownloadException(val consumed: Int, val max: Int) :
    Exception("Download limit reached: $consumed of $max")
