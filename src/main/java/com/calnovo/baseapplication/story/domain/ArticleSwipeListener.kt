/*
 * Sends one analytics event per swipe, carrying the publication, issue and article ids of the
 * article passed to the listener.
 */
package com.calnovo.baseapplication.story.domain

import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.sdk.Article
import com.calnovo.sdk.OnArticleSwipeListener
import javax.inject.Inject
import zg.ResourcesRepository

/** Tracks the reader's swipes to another article. */
class ArticleSwipeListener @Inject constructor(private val resourcesRepository: ResourcesRepository) : OnArticleSwipeListener {

    /**
     * The event and parameter names come from string resources and are resolved on each call; the
     * numeric ids are sent as strings.
     */
    override fun onArticleSwiped(article: Article) = AnalyticsTracker.trackEvent(
        resourcesRepository.getString(R.string.an_swipe_article),
        mapOf(
            resourcesRepository.getString(R.string.an_param_publication_id) to article.publicationId.toString(),
            resourcesRepository.getString(R.string.an_param_issue_id) to article.issueId.toString(),
            resourcesRepository.getString(R.string.an_param_article_id) to article.id.toString(),
        )
    )
}
