package ee

import android.app.Application
import com.calnovo.sdk.CalnovoPro
import javax.inject.Inject

/**
 * The reader SDK's issue actions. Opening throws the SDK's ForbiddenDownloadException when the
 * issue can't be downloaded.
 */
class CalnovoSdkRepository @Inject constructor(private val application: Application) {

    suspend fun openReader(issueId: Int) = CalnovoPro.sdk().engine.openIssue(application, issueId)

    suspend fun openStory(issueId: Int, storyId: Int) = CalnovoPro.sdk().engine.openStory(application, issueId, storyId)

    suspend fun cancelDownload(issueId: Int) = CalnovoPro.sdk().engine.cancelDownload(issueId)

    /** Moves the issue to the library's archive. */
    fun archiveIssue(issueId: Int) = CalnovoPro.sdk().engine.archiveIssue(issueId)
}
