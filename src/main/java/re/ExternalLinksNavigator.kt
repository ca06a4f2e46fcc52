package re

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.audiencemedia.app2022.R
import javax.inject.Inject
import zg.ResourcesRepository

/** Hands links to other apps. */
class ExternalLinksNavigator @Inject constructor(
    private val application: Application,
    private val resources: ResourcesRepository,
) {

    /** An e-mail to support with [content] as its body, in the reader's mail app. */
    fun navigateToContactUsEmail(content: String) = application.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + resources.getString(R.string.contact_us_email)))
            .putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.contact_us_email_subject))
            .putExtra(Intent.EXTRA_TEXT, content)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
