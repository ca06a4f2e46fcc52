package pi

import android.app.Application
import android.content.Intent
import com.audiencemedia.app2022.R
import javax.inject.Inject
import qi.ShareArticleListener
import qi.ShareInfo
import yg.ConfigurationRepository

/** Shares through the apps the user picks in the system's share chooser. */
class SharingRepository @Inject constructor(
    private val application: Application,
    private val configurationRepository: ConfigurationRepository,
) {

    /** Shares the article's link: the article share URL followed by the article's id. */
    fun getArticleShareListener() = ShareArticleListener { article ->
        shareArticle(application.getString(R.string.share_article_link, article.title, configurationRepository.getArticleShareUrl() + article.id))
    }

    /** Shares the story's title and publication, without a link. */
    fun getStoryShareListener() = ShareArticleListener { article ->
        shareArticle(application.getString(R.string.share_issue_text, article.title, article.publicationName))
    }

    private fun shareArticle(text: String) = application.startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), application.getString(R.string.share_article_title))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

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
