/*
 * Drives a campaign issue-list presenter through paging and checks which view callbacks each page
 * load makes. The view is a dynamic proxy that records the name of each method called on it. When
 * a call has a second argument, the proxy adds "@" and that argument, so addData(items, 10) is
 * recorded as "addData@10". Each page() call clears the record, asks for the next page and drains
 * the main looper, so results posted back reach the view before they are read.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.os.Looper
import com.calnovo.services.CatalogService
import contract.IssueListView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import yg.ConfigurationRepository
import zg.ResourcesRepository

@RunWith(RobolectricTestRunner::class)
class IssueListPresenterTest {

    @Test
    fun `pages show their loading states, append, and stop after a short page, refresh starts over`() {
        val app = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IssueListView::class.java)) { _, method, args ->
            calls += method.name + (args?.getOrNull(1)?.let { "@$it" } ?: "")
            null
        } as IssueListView
        val presenter = CampaignIssueListPresenter(CatalogService(app), ConfigurationRepository(ResourcesRepository(app)))
        presenter.campaignCode = "SPRING24"
        presenter.registerService()
        presenter.attachView(view)
        fun page(): List<String> {
            calls.clear()
            presenter.getNextPageIssueList()
            shadowOf(Looper.getMainLooper()).idle()
            return calls.toList()
        }

        // The first page loads 10 items and the second appends 4 at position 10, giving 14. After
        // that short page a further request makes no view calls at all.
        assertEquals(listOf("showRefreshLoading", "showData", "hideLoading"), page())
        assertEquals(listOf("showPaginationLoading", "addData@10", "hideLoading"), page())
        assertEquals(14, presenter.dataSet.size)
        assertEquals(emptyList<String>(), page())

        // Refresh drops all 14 items and reloads only the first page of 10, which leaves the next
        // page number at 2.
        presenter.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showRefreshLoading", "showData", "hideLoading"), calls)
        assertEquals(10, presenter.dataSet.size)
        assertEquals(2, presenter.nextPageNum)
    }
}
