/*
 * Loads a campaign's issues page by page for the shared issue list paging, and fetches the
 * campaign's categories, which serve as the filter options.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.services.CatalogService
import com.calnovo.services.model.response.IssueItemDto
import contract.FilterPresenter
import javax.inject.Inject
import yg.ConfigurationRepository

/** The issues of the campaign [campaignCode], narrowed to the selected category if any. */
class CampaignIssueListPresenter @Inject constructor(
    private val catalogService: CatalogService,
    private val configurationRepository: ConfigurationRepository,
) : IssueListPresenter(), FilterPresenter {

    /**
     * A null code is sent to the catalog as an empty string.
     */
    var campaignCode: String? = null
    val isCalnovoProject: Boolean
        get() = configurationRepository.isCalnovoProject()
    override var filterOptions: List<String> = emptyList()
    override var selectedFilter: String? = null

    override suspend fun loadPage(page: Int): List<IssueItemDto> {
        if (filterOptions.isEmpty()) {
            // Categories are fetched only while the options are empty, so normally once, on the
            // first page loaded; an empty answer is asked for again with the next page.
            filterOptions = catalogService.getCampaignCategories(campaignCode.orEmpty())
        }
        return catalogService.getCampaignIssues(campaignCode.orEmpty(), selectedFilter, page, PAGE_SIZE)
    }
}
