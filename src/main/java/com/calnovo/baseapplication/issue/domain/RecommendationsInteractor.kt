/*
 * Fetches recommendations from the catalog service and posts reader events to it, each event as a
 * type name plus string parameters; every call first checks the configuration flag.
 */
package com.calnovo.baseapplication.issue.domain

import com.calnovo.services.CatalogService
import com.calnovo.services.model.response.IssueItemDto
import javax.inject.Inject
import yg.ConfigurationRepository

/**
 * The recommendation engine: recommendations for a publication's readers, and the reader events it
 * learns from. While recommendations are disabled nothing is asked or sent.
 */
class RecommendationsInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val catalogService: CatalogService,
) {

    /**
     * Read from the configuration on each access, so a change applies to the next call.
     */
    val areRecommendationsEnabled: Boolean
        get() = configurationRepository.areRecommendationsEnabled()

    /** Null when recommendations are disabled. */
    suspend fun getRecommendations(publicationId: Int, count: Int, page: Int, scenario: String): List<IssueItemDto>? =
        if (areRecommendationsEnabled) catalogService.getRecommendations(publicationId, scenario, page, count) else null

    /**
     * A null recommendation id is sent as an empty recId.
     */
    suspend fun trackRecClickEvent(scenario: String, publicationId: Int, recommendationId: String?) =
        post("REC_CLICK", SCENARIO to scenario, ITEM_ID to publicationId.toString(), REC_ID to recommendationId.orEmpty())

    /**
     * Ids are joined with commas: [3, 7] becomes itemId "3,7".
     */
    suspend fun trackShowRecommendActionEvent(scenario: String, publicationIds: List<Int>) =
        post("REC_SHOW", SCENARIO to scenario, ITEM_ID to publicationIds.joinToString(","))

    suspend fun trackViewEvent(publicationId: Int) = post("VIEW", ITEM_ID to publicationId.toString())

    suspend fun trackReadEvent(publicationId: Int, issueId: Int) =
        post("READ", ITEM_ID to publicationId.toString(), ISSUE_ID to issueId.toString())

    /**
     * Without an issue, issueId is sent as an empty string.
     */
    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) = post(
        "BUY_INIT", ITEM_ID to publicationId.toString(), ISSUE_ID to issueId?.toString().orEmpty(),
        PRODUCT_TYPE to productType.toString(),
    )

    /**
     * The price is the amount and the currency joined by a space: 4.99 and "EUR" give "4.99 EUR",
     * while 5.0 stays "5.0 EUR".
     */
    suspend fun trackBuyEvent(publicationId: Int, issueId: Int, amount: Double, currencyCode: String) = post(
        "BUY", ITEM_ID to publicationId.toString(), ISSUE_ID to issueId.toString(), PRICE to "$amount $currencyCode",
    )

    suspend fun trackSubscribeEvent(publicationId: Int, amount: Double, currencyCode: String, numberOfIssues: Int) = post(
        "SUBSCRIBE", ITEM_ID to publicationId.toString(), PRICE to "$amount $currencyCode", ISSUES to "$numberOfIssues",
    )

    /**
     * The pairs become the parameter map; a repeated key keeps its last value, as with mapOf.
     */
    private suspend fun post(type: String, vararg parameters: Pair<String, String>) {
        if (areRecommendationsEnabled) catalogService.postRecommendationEvent(type, mapOf(*parameters))
    }

    private companion object {
        const val SCENARIO = "scenario"
        const val ITEM_ID = "itemId"
        const val ISSUE_ID = "issueId"
        const val REC_ID = "recId"
        const val PRODUCT_TYPE = "productType"
        const val PRICE = "price"
        const val ISSUES = "issues"
    }
}
