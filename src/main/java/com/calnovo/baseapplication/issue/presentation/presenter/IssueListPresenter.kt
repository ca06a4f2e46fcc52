/*
 * Base of the issue list presenters: a subclass supplies loadPage, and getNextPageIssueList calls
 * it in a coroutine on the main scope, converts the issues for display, appends them to dataSet
 * and tells the view. registerService must come first, since without a scope no request is
 * launched; unregisterService cancels the scope.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.view.activity.IssueListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.response.IssueItemDto
import contract.IssueListView
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.IssueView
import model.toIssueView

/**
 * Pages the list [publicationListIdentifier] into [dataSet], [PAGE_SIZE] issues a page; a shorter
 * page is the last. Requests run between registerService and unregisterService.
 */
abstract class IssueListPresenter : BasePresenter<IssueListView>() {

    var publicationListIdentifier = ""
    var nextPageNum = 1
    val dataSet = ArrayList<IssueView>()
    open val emptyViewContents = EmptyViewContents(
        R.string.issue_list_empty_title, null, null, R.drawable.empty_state_issue_list, null,
    )
    /**
     * Null outside registerService and unregisterService; launching on null starts nothing.
     */
    protected var scope: CoroutineScope? = null
    private var pageRequest: Job? = null
    private var isLastPage = false

    protected abstract suspend fun loadPage(page: Int): List<IssueItemDto>

    fun registerService() {
        scope = MainScope()
    }

    fun unregisterService() {
        scope?.cancel()
        scope = null
    }

    fun getNextPageIssueList() {
        if (isLastPage) return
        // The page is captured before the request, and nextPageNum moves on only after a success,
        // so a failed page is asked for again on the next call.
        val page = nextPageNum
        if (page == 1) view?.showRefreshLoading() else view?.showPaginationLoading()
        pageRequest = scope?.launch {
            try {
                val issues = loadPage(page).map { it.toIssueView() }
                // Taken before appending: with 10 issues loaded, page 2's items start at position
                // 10.
                val insertPosition = dataSet.size
                dataSet.addAll(issues)
                // A page of 7 is the last; a full page of 10 allows another request, which may
                // come back empty and then ends the list.
                isLastPage = issues.size < PAGE_SIZE
                nextPageNum = page + 1
                if (page == 1) view?.showData(dataSet) else view?.addData(dataSet, insertPosition)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                view?.onNetworkError()
            } catch (e: Exception) {
                view?.onUnexpectedError()
            }
            // Reached after a success or a handled failure.
            view?.hideLoading()
        }
    }

    /** Drops the loaded pages and any request running, and loads the first page again. */
    open fun refresh() {
        // The earlier request is cancelled first so it stops instead of running beside the new
        // first page.
        pageRequest?.cancel()
        nextPageNum = 1
        isLastPage = false
        dataSet.clear()
        getNextPageIssueList()
    }

    /**
     * Replaces the items only; the next page number and the last-page state are left as they were.
     */
    fun setDataList(list: List<IssueView>) {
        dataSet.clear()
        dataSet.addAll(list)
    }

    /** Opens the issue's profile for a result; [view] is the clicked cover, which the profile grows from. */
    fun navigateToIssueDetail(issueView: IssueView, view: View, sourceScreen: String) {
        // Without an activity as the attached view, nothing opens.
        val activity = this.view as? Activity ?: return
        activity.startActivityForResult(
            MagazineProfileActivity.getCallingIntent(activity, issueView, sourceScreen = sourceScreen),
            IssueListActivity.REQUEST_CODE_MAGAZINE_PROFILE,
            ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle(),
        )
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
