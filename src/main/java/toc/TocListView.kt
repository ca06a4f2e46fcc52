package toc

import issuetoc.IssueTocInformationList

/** What the table-of-contents screen shows for its presenter. */
interface TocListView {

    fun onNetworkError()

    fun onUnexpectedError()

    fun showLoading(loading: Boolean)

    fun hideLoading()

    fun showTocList(issueTocInformationList: IssueTocInformationList)

    fun showProgressLoading()

    fun hideProgressLoading()

    /** The story's issue can't be downloaded: [consumed] of [max] downloads are in use. */
    fun showForbiddenDownloadError(consumed: Int, max: Int)
}
