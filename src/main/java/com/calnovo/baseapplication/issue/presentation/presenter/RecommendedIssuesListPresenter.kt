package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.services.model.response.IssueItemDto
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The issues recommended to readers of a publication (its id is the list identifier), in the one
 * page the engine answers; empty while recommendations are disabled.
 */
class RecommendedIssuesListPresenter @Inject constructor(
    private val recommendationsInteractor: RecommendationsInteractor,
) : IssueListPresenter() {

    override suspend fun loadPage(page: Int): List<IssueItemDto> = if (page > 1) {
        emptyList()
    } else {
        recommendationsInteractor.getRecommendations(publicationListIdentifier.toInt(), COUNT, 1, SCENARIO).orEmpty()
    }

    /** Tells the engine a recommendation was clicked; it keys clicks by scenario, not by [source]. */
    fun recClickEvent(source: String?, publicationId: Int, recommendationId: String?) {
        scope?.launch {
            // Tracking never fails the screen: an event the engine can't get is dropped.
            runCatching { recommendationsInteractor.trackRecClickEvent(SCENARIO, publicationId, recommendationId) }
        }
    }

    private companion object {
        const val SCENARIO = "A_ITEM_YMAL"
        const val COUNT = 25
    }
}
