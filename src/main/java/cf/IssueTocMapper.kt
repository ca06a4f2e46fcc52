/*
 * Maps story DTOs one by one, in order, into the issue's table of contents list.
 */
package cf

import com.calnovo.services.model.response.StoryDto
import issuetoc.IssueToc
import issuetoc.IssueTocInformationList

object IssueTocMapper {

    fun transformToIssueTocList(stories: List<StoryDto>) = IssueTocInformationList(
        stories.map { IssueToc(it.id, it.title, it.section, it.excerpt, it.imageUrl) }
    )
}
