package qi

import com.calnovo.sdk.Article

/** Shares the article the reader is on, when the reader's share button is pressed. */
fun interface ShareArticleListener {
    fun onShareArticle(article: Article)
}
