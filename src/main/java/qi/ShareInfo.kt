package qi

/** What is shared about an issue. */
data class ShareInfo(val issueId: Int, val issueName: String, val publicationId: Int, val publicationName: String)
