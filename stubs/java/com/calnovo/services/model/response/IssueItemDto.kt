// Stand-in for com.calnovo.services' IssueItemDto (the services library is not available): one issue
// as the backend lists it.
package com.calnovo.services.model.response

data class IssueItemDto(
    val id: Int,
    val publicationId: Int,
    val name: String,
    val publicationName: String,
    val category: String,
    val classification: Int,
    val coverImage: String? = null,
    val recommendationId: String? = null,
)
