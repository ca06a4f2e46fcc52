// Stand-in for the backend's newsstand calls behind fi.NewsstandsService (nothing may reach the
// network here): answers in-process from the stories of stubs/res/raw/services_catalog.json. There is
// one newsstand, so its id selects nothing.
package com.calnovo.services

import com.calnovo.services.model.response.StoryDto
import fi.NewsstandsService
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsstandsBackend @Inject constructor(catalogService: CatalogService) : NewsstandsService {

    private val catalog = catalogService.catalog

    /** Unknown issues fail, as the backend answers them with "not found". */
    override suspend fun getIssueTocList(newsstandId: Int, issueId: Int, limit: Int): List<StoryDto> {
        if (!CatalogService.isNetworkAvailable) throw IOException("No network")
        if (catalog.getJSONArray("issues").objects().none { it.getInt("id") == issueId }) {
            throw NoSuchElementException("No issue $issueId")
        }
        return catalog.getJSONArray("stories").objects().filter { it.getInt("issueId") == issueId }.take(limit).map {
            StoryDto(it.getInt("id"), it.getString("title"), it.getString("section"), it.getString("excerpt"))
        }
    }
}
