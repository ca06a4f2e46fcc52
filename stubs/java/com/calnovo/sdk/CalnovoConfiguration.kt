// Stand-in for the reader SDK's configuration (the reader SDK is not available): the reader's options,
// the app's actions for the conversion box, the paywall's button and the metered paywall's banner, and
// its share and article-swipe listeners and analytics trackers, as the app's Builder calls set them.
package com.calnovo.sdk

import android.content.Context
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import qi.ShareArticleListener
import td.Tracker

data class CalnovoConfiguration(
    val bookmarkEnabled: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val ttsEnabled: Boolean = false,
    val mobileDataDownloadsAllowed: Boolean = false,
    val thumbnailsNavigationEnabled: Boolean = true,
    val defaultReaderMode: ReadMode = ReadMode.PDF,
    val defaultAutoDeleteMode: Int = 0,
    val pdfModeEnabled: Boolean = true,
    val textModeEnabled: Boolean = true,
    val shareStoryLinkListener: ShareArticleListener? = null,
    /** The conversion box of an article the reader may not read: (context, article, open the reader after buying). */
    val conversionBoxAction: ((Context, Article, Boolean) -> Unit)? = null,
    /** The paywall's button under an article's preview. */
    val paywallConversionButtonAction: ((Context, Article) -> Unit)? = null,
    /** The metered paywall's banner: (context, publication id, issue id). */
    val meteredPaywallBannerAction: ((Context, Int, Int) -> Unit)? = null,
    val articleSwipeListener: OnArticleSwipeListener? = null,
    val trackers: List<Tracker> = emptyList(),
) {

    class Builder(context: Context) {

        private var configuration = CalnovoConfiguration()

        private fun set(change: CalnovoConfiguration.() -> CalnovoConfiguration) = apply { configuration = configuration.change() }

        fun enableBookmark(enabled: Boolean) = set { copy(bookmarkEnabled = enabled) }
        fun enableNotifications(enabled: Boolean) = set { copy(notificationsEnabled = enabled) }
        fun enableTTS(enabled: Boolean) = set { copy(ttsEnabled = enabled) }
        fun allowMobileDataDownloads(allowed: Boolean) = set { copy(mobileDataDownloadsAllowed = allowed) }
        fun enableThumbnailsNavigation(enabled: Boolean) = set { copy(thumbnailsNavigationEnabled = enabled) }
        fun setDefaultReaderMode(mode: ReadMode) = set { copy(defaultReaderMode = mode) }
        fun setDefaultAutoDeleteMode(mode: Int) = set { copy(defaultAutoDeleteMode = mode) }
        fun enablePdfMode(enabled: Boolean) = set { copy(pdfModeEnabled = enabled) }
        fun enableTextMode(enabled: Boolean) = set { copy(textModeEnabled = enabled) }
        fun enableShareStoryLink(listener: ShareArticleListener?) = set { copy(shareStoryLinkListener = listener) }
        fun enableConversionBoxAction(action: (Context, Article, Boolean) -> Unit) = set { copy(conversionBoxAction = action) }
        fun enablePaywallConversionButtonAction(action: (Context, Article) -> Unit) = set { copy(paywallConversionButtonAction = action) }
        fun enableMeteredPaywallBannerAction(action: (Context, Int, Int) -> Unit) = set { copy(meteredPaywallBannerAction = action) }
        fun setArticleSwipeListener(listener: OnArticleSwipeListener) = set { copy(articleSwipeListener = listener) }
        fun addTracker(tracker: Tracker) = set { copy(trackers = trackers + tracker) }

        /** The configuration as set so far; later calls don't change it. */
        fun build(): CalnovoConfiguration = configuration
    }
}

/** An article as the reader hands it to the app (also a paywalled article's preview). */
data class Article(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val title: String,
    val publicationName: String,
    val isFeaturedArticle: Boolean = false,
)

/** Told when the reader swipes to another article. */
fun interface OnArticleSwipeListener {
    fun onArticleSwiped(article: Article)
}
