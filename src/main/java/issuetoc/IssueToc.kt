package issuetoc

/** One story of an issue's table of contents, as the story cards show it. */
data class IssueToc(
    val id: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val imageUrl: String?,
)

/** An issue's table of contents, in reading order. */
data class IssueTocInformationList(val items: List<IssueToc>)
