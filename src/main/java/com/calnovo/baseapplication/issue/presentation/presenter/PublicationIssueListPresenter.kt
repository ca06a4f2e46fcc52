package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.services.CatalogService
import com.calnovo.services.model.response.IssueItemDto
import javax.inject.Inject

/** A publication's issues (its id is the list identifier): back issues (0) or special issues (1). */
class PublicationIssueListPresenter @Inject constructor(
    private val catalogService: CatalogService,
) : IssueListPresenter() {

    private var classification = 0

    fun setClassification(classification: Int) {
        this.classification = classification
    }

    override suspend fun loadPage(page: Int): List<IssueItemDto> =
        catalogService.getPublicationIssues(publicationListIdentifier.toInt(), classification, page, PAGE_SIZE)
}
