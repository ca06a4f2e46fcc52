/*
 * Shows the table of contents of one issue in a staggered grid and opens a story when an entry is
 * tapped. onCreate reads the issue and publication ids from the intent, builds the views and asks
 * the presenter for the TOC. The presenter then drives the screen through the TocListView
 * callbacks: loading state, results, errors and the download limit dialog. The activity and the
 * adapter share one mutable list, which is cleared or refilled in place and then followed by a
 * full notify.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.issue.presentation.view.adapter.TocListAdapter
import com.calnovo.baseapplication.issue.presentation.view.adapter.TocListAdapter.TocListAdapterListener
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog
import com.calnovo.core.presentation.view.CalnovoToolbar
import ui.binding.TocListBinding
import decoration.GridSpacingItemDecoration
import extensions.applyListDefaults
import extensions.hideProgressDialog
import extensions.prepareForLoading
import extensions.showProgressDialog
import issuetoc.IssueToc
import issuetoc.IssueTocInformationList
import toc.TocListPresenter
import toc.TocListView
import javax.inject.Inject

class TocListActivity : BaseActivity(),
    TocListView, TocListAdapterListener {

    /**
     * Assigned in onCreate before any setup step, since every setup method reads views from it.
     */
    private lateinit var binding: TocListBinding
    private lateinit var toolbar: CalnovoToolbar

    @Inject
    override lateinit var presenter: TocListPresenter

    /**
     * Handed to the adapter by reference; showTocList and hideTocList change it in place, so the
     * adapter always renders this same list object.
     */
    private val dataSet: MutableList<IssueToc> = mutableListOf()
    /**
     * Kept so onConfigurationChanged can change the column count; it stays null until
     * setupRecyclerView runs.
     */
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Created on first access, in setupRecyclerView or hideTocList; dataSet is already initialised
     * by then.
     */
    private val adapter: TocListAdapter by lazy {
        TocListAdapter(this, dataSet, this)
    }

    /**
     * -1 means the id was not supplied; loadIssues will not send a request with it.
     */
    private var issueId: Int = DEFAULT_VALUE
    private var publicationId: Int = DEFAULT_VALUE

    private fun getIntentParams() {
        issueId = intent.extras?.let { getIssueId(it) } ?: DEFAULT_VALUE
        publicationId = intent.extras?.let { getPublicationId(it) } ?: DEFAULT_VALUE
    }

    companion object {
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val DEFAULT_VALUE = -1
        const val REQUEST_CODE_TOC_LIST = 1021

        fun getCallingIntent(context: Context, issueId: Int, publicationId: Int): Intent =
            Intent(context, TocListActivity::class.java).apply {
                putExtra(EXTRA_ISSUE_ID, issueId)
                putExtra(EXTRA_PUBLICATION_ID, publicationId)
            }

        private fun getIssueId(bundle: Bundle): Int = bundle.getInt(EXTRA_ISSUE_ID, DEFAULT_VALUE)

        private fun getPublicationId(bundle: Bundle): Int = bundle.getInt(EXTRA_PUBLICATION_ID, DEFAULT_VALUE)
    }

    /**
     * The order matters: the binding must exist before the setup calls use it, and getIntentParams
     * must run before loadIssues, which tests issueId. If either id is missing, trackScreen
     * receives -1 for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TocListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentParams()
        setupToolbar()
        setupRecyclerView()
        setupSwipeToRefresh()
        loadIssues()
        presenter.trackScreen(issueId, publicationId)
    }

    override fun onNetworkError() = onError()

    override fun onUnexpectedError() = onError()

    /**
     * Clears the list so stale entries do not stay beside the error view. The retry action reruns
     * loadIssues, which hides the error view again. With issueId at -1, retrying lands back here
     * every time.
     */
    private fun onError() {
        hideTocList()
        showNetworkErrorView(binding.viewstubErrorView.errorView) {
            loadIssues()
        }
    }

    /**
     * Shared by the first load, pull to refresh and error retry; it hides any error view first so
     * a successful reload does not leave it showing.
     */
    private fun loadIssues() {
        hideErrorView()
        if (issueId != DEFAULT_VALUE) {
            presenter.getIssueTocInformationList(issueId)
        } else {
            onUnexpectedError()
        }
    }

    private fun hideTocList() {
        dataSet.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The column count comes from an integer resource, so it can differ between configurations.
     * The item decoration adds grid_item_margin spacing between cells.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            staggeredGridLayoutManager = StaggeredGridLayoutManager(
                resources.getInteger(R.integer.articles_column_count),
                StaggeredGridLayoutManager.VERTICAL
            ).also {
                layoutManager = it
            }
            addItemDecoration(
                GridSpacingItemDecoration(
                    this@TocListActivity,
                    com.calnovo.sdk.R.dimen.grid_item_margin
                )
            )
            adapter = this@TocListActivity.adapter
        }.applyListDefaults()
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.primaryColor)
            setOnRefreshListener {
                loadIssues()
            }
        }
    }

    /**
     * The toolbar is found by id rather than through the binding and is set up with back
     * navigation and a fixed title.
     */
    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.withActivity(this)
            .withBackNavigation(true)
            .withTitleVisible(true)
            .withTitle(getString(R.string.in_this_issue_title))

    }

    /**
     * Forwards both ids, the tapped entry's id, its position and two analytics labels; issueToc.id
     * selects the story to open.
     */
    override fun onTocIssueClicked(view: View, issueToc: IssueToc, position: Int) {
        presenter.openStory(
            publicationId,
            issueId,
            issueToc.id,
            getString(R.string.an_list_recent_issues), position,
            getString(R.string.an_screen_issue_stories_list)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rereads the column resource for the new configuration; the safe call skips this only if
        // the grid has not been built yet.
        staggeredGridLayoutManager?.spanCount = resources.getInteger(R.integer.articles_column_count)
    }

    /**
     * The loading argument is not read: the refresh indicator is always switched on and stays on
     * until hideLoading.
     */
    override fun showLoading(loading: Boolean) {
        binding.recyclerView.prepareForLoading()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Replaces the whole contents and notifies the entire data set rather than individual item
     * changes.
     */
    override fun showTocList(issueTocInformationList: IssueTocInformationList) {
        dataSet.clear()
        dataSet.addAll(issueTocInformationList.items)
        adapter.notifyDataSetChanged()
    }

    override fun showProgressLoading() {
        showProgressDialog()
    }

    override fun hideProgressLoading() {
        hideProgressDialog()
    }

    /**
     * Shows the dialog with the consumed and maximum counts, under its own TAG in the fragment
     * manager.
     */
    override fun showForbiddenDownloadError(consumed: Int, max: Int) {
        ForbiddenDownloadDialog.newInstance(
            consumed,
            max
        )
            .show(supportFragmentManager, ForbiddenDownloadDialog.TAG)
    }
}
