package pi

import android.app.Application
import android.content.Intent
import com.audiencemedia.app2022.R
import javax.inject.Inject
import qi.ShareInfo

/** Shares through the apps the user picks in the system's share chooser. */
class SharingRepository @Inject constructor(private val application: Application) {

    fun share(info: ShareInfo) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, info.publicationName)
            .putExtra(
                Intent.EXTRA_TEXT,
                application.getString(R.string.share_issue_text, info.issueName, info.publicationName),
            )
        application.startActivity(
            Intent.createChooser(send, application.getString(R.string.share_issue_title))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
