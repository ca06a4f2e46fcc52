/*
 * Supplies the shared issue list paging with pages of the followed publications' issues.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.services.CatalogService
import com.calnovo.services.model.response.IssueItemDto
import javax.inject.Inject

/** The latest issue of each publication the reader follows. */
class FollowedPublicationsPresenter @Inject constructor(
    private val catalogService: CatalogService,
) : IssueListPresenter() {

    /**
     * Pages count from 1, as IssueListPresenter's nextPageNum does.
     */
    override suspend fun loadPage(page: Int): List<IssueItemDto> = catalogService.getFollowedPublicationIssues(page, PAGE_SIZE)
}
