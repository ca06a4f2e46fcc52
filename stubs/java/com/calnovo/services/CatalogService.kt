// Stand-in for the com.calnovo.services backend (nothing may reach the network here): answers the
// app's issue-list, newsstand and recommendation requests in-process from the catalog in
// stubs/res/raw/services_catalog.json, filtering and paging it as the backend does. Pages start at 1.
package com.calnovo.services

import android.app.Application
import com.audiencemedia.app2022.R
import com.calnovo.services.model.response.IssueItemDto
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

@Singleton
class CatalogService @Inject constructor(application: Application) {

    /** The catalog as read once, for the backend's other stand-ins too. */
    val catalog = JSONObject(
        application.resources.openRawResource(R.raw.services_catalog).bufferedReader().use { it.readText() }
    )
    private val publications = catalog.getJSONArray("publications").objects().associateBy { it.getInt("id") }
    private val issues = catalog.getJSONArray("issues").objects().map { issue ->
        val publication = publications.getValue(issue.getInt("publicationId"))
        IssueItemDto(
            id = issue.getInt("id"),
            publicationId = publication.getInt("id"),
            name = issue.getString("name"),
            publicationName = publication.getString("name"),
            category = publication.getString("category"),
            classification = issue.getInt("classification"),
        )
    }.associateBy { it.id }

    /** The newsstands (storefronts) a reader can pick, by id. */
    suspend fun getNewsstands(): Map<Int, String> {
        checkNetwork()
        return catalog.getJSONArray("newsstands").objects().associate { it.getInt("id") to it.getString("name") }
    }

    /** A campaign's issues, only those of [category] when it is given. Unknown codes fail. */
    suspend fun getCampaignIssues(campaignCode: String, category: String?, page: Int, limit: Int): List<IssueItemDto> =
        campaign(campaignCode).filter { category == null || it.category == category }.page(page, limit)

    /** The categories a campaign's issues can be narrowed to. */
    suspend fun getCampaignCategories(campaignCode: String): List<String> =
        campaign(campaignCode).map { it.category }.distinct()

    /** A publication's issues of one classification (0 back issues, 1 special issues), newest first. */
    suspend fun getPublicationIssues(publicationId: Int, classification: Int, page: Int, limit: Int): List<IssueItemDto> {
        checkNetwork()
        return issues.values.filter { it.publicationId == publicationId && it.classification == classification }
            .sortedByDescending { it.id }
            .page(page, limit)
    }

    /** The engine's recommendations for readers of a publication, each with its recommendation id. */
    suspend fun getRecommendations(publicationId: Int, scenario: String, page: Int, limit: Int): List<IssueItemDto> {
        checkNetwork()
        val recommendations = catalog.getJSONObject("recommendations").optJSONArray(publicationId.toString())
        return recommendations?.objects().orEmpty().map {
            issues.getValue(it.getInt("issueId")).copy(recommendationId = it.getString("recommendationId"))
        }.page(page, limit)
    }

    /** The latest issue of each publication the reader follows, in the order followed. */
    suspend fun getFollowedPublicationIssues(page: Int, limit: Int): List<IssueItemDto> {
        checkNetwork()
        val followed = catalog.getJSONArray("followedPublications")
        return (0 until followed.length()).mapNotNull { index ->
            issues.values.filter { it.publicationId == followed.getInt(index) && it.classification == 0 }.maxByOrNull { it.id }
        }.page(page, limit)
    }

    suspend fun postRecommendationEvent(type: String, parameters: Map<String, String>) {
        checkNetwork()
        recommendationEvents += type to parameters
    }

    private fun campaign(campaignCode: String): List<IssueItemDto> {
        checkNetwork()
        val ids = catalog.getJSONObject("campaigns").optJSONArray(campaignCode)
            ?: throw NoSuchElementException("No campaign $campaignCode")
        return (0 until ids.length()).map { issues.getValue(ids.getInt(it)) }
    }

    private fun checkNetwork() {
        if (!isNetworkAvailable) throw IOException("No network")
    }

    private fun <T> List<T>.page(page: Int, limit: Int) = drop((page - 1) * limit).take(limit)

    companion object {
        /** Whether the backend can be reached; false makes every call fail as without a network. */
        var isNetworkAvailable = true

        /** Events the recommendation engine received, oldest first: type and parameters. */
        val recommendationEvents = mutableListOf<Pair<String, Map<String, String>>>()
    }
}

internal fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
