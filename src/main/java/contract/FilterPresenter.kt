package contract

/** A list that can be narrowed to one of its [filterOptions]. */
interface FilterPresenter {
    /** The values the list can be narrowed to, known once its first page has loaded. */
    var filterOptions: List<String>

    /** The value the list is narrowed to, or null for the whole list. */
    var selectedFilter: String?

    /** Reloads the list from its first page. */
    fun refresh()
}
