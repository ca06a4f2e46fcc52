// Stand-in for com.calnovo.services' story DTO (the services library is not available): one story of
// an issue's table of contents as the backend lists it.
package com.calnovo.services.model.response

data class StoryDto(
    val id: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val imageUrl: String? = null,
)
