package fi

import com.calnovo.services.model.response.StoryDto

/** The backend's newsstand calls. */
interface NewsstandsService {

    /** The first [limit] stories of an issue sold on a newsstand, in reading order. */
    suspend fun getIssueTocList(newsstandId: Int, issueId: Int, limit: Int): List<StoryDto>
}
