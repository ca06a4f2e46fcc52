package com.calnovo.baseapplication.issue.presentation.view.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to within [VISIBLE_THRESHOLD] items of its end,
 * once for each item count; a list that shrinks (a refresh) starts again from page 1.
 */
abstract class EndlessScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {

    private var currentPage = 1
    private var requestedAtCount = -1

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemsCount = layoutManager.itemCount
        if (totalItemsCount < requestedAtCount) {
            currentPage = 1
            requestedAtCount = -1
        }
        if (dy > 0 && totalItemsCount != requestedAtCount &&
            layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemsCount
        ) {
            requestedAtCount = totalItemsCount
            currentPage++
            onLoadMore(currentPage, totalItemsCount)
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 4
    }
}
