package contract

import model.IssueView

/** What an issue list screen shows for its presenter. */
interface IssueListView {
    val sourceScreen: String

    fun onNetworkError()

    fun onUnexpectedError()

    fun setResultOk()

    fun showData(issueList: List<IssueView>)

    fun showDeletedConfirmationMessage(publicationsDeleted: List<String>)

    /** [issueViewList] is the whole list; the items from [position] on are new. */
    fun addData(issueViewList: List<IssueView>, position: Int)

    fun showRefreshLoading()

    fun hideLoading()

    fun showPaginationLoading()

    fun showLoading(loading: Boolean)
}
