/*
 * Abstract screen that shows a presenter-owned, paged grid of issues with pull-to-refresh, endless
 * scrolling, error and empty states, and analytics. onCreate inflates the binding and toolbar,
 * copies the list id from the intent into the presenter, builds the adapter and grid, registers
 * the presenter's service, then either requests the first page or restores a saved list. The
 * presenter reports back through the IssueListView callbacks (showData, addData, the loading and
 * error methods), and the isLoading flag keeps scroll events from requesting a page while one is
 * loading. Subclasses supply the presenter and may add a filter component, whose empty state and
 * saved state take priority when present.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter
import com.calnovo.baseapplication.issue.presentation.view.adapter.EndlessScrollListener
import com.calnovo.baseapplication.issue.presentation.view.adapter.IssueListAdapter
import com.calnovo.core.presentation.view.CalnovoToolbar
import model.IssueView
import contract.FilterPresenter
import contract.IssueListView
import extensions.disableItemAnimations
import extensions.hideGhostItems
import extensions.makeSnackBar
import extensions.showGhostItems
import decoration.GridSpacingItemDecoration
import ui.binding.IssueListBinding
import analytics.AnalyticsTracker
import java.lang.ref.WeakReference

@SuppressLint("Registered")
@SuppressWarnings("TooManyFunctions")
abstract class IssueListActivity : BaseActivity(), IssueListView, IssueListAdapter.IssueClickListener {
    /**
     * Assigned in setupViews, which onCreate runs first; every method that touches views relies on
     * that order.
     */
    protected lateinit var binding: IssueListBinding
    var isEditable = true
    /**
     * Holds the list state this activity reads: dataSet, nextPageNum and
     * publicationListIdentifier.
     */
    abstract override val presenter: IssueListPresenter
    override val sourceScreen: String
        get() = getString(R.string.an_value_open_issue_profile_source_screen_compact_list)
    /**
     * Re-evaluated on each access; it decides whether an error replaces the whole screen or only
     * shows a snackbar over loaded items.
     */
    private val isListEmpty get() = presenter.dataSet.isEmpty()
    private var adapter: IssueListAdapter? = null
    /**
     * Null unless a subclass calls enableFilterComponent; every use goes through ?., so screens
     * without filters skip those steps.
     */
    private var filterComponent: FilterComponent? = null
    /**
     * Set by showRefreshLoading and showPaginationLoading and cleared by hideLoading;
     * getNextIssueList reads it to drop duplicate page requests.
     */
    private var isLoading = false
    /**
     * lateinit, so onConfigurationChanged checks it is initialized before using it.
     */
    private lateinit var layoutManager: NpaGridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews must run before initializeList, which needs the binding, and
        // initializePresenter must run before it because the adapter is built with the presenter's
        // list identifier.
        setupViews()
        initializePresenter()
        initializeList()
        presenter.registerService()
        // A fresh start fetches the next page; after recreation the saved list and page number are
        // reused, so no request is made here.
        if (savedInstanceState == null) {
            getNextIssueList()
        } else {
            restoreSavedState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page number, list and empty flag are saved together so that restoreSavedState can
        // put the presenter, adapter and empty view back in step.
        outState.setIssueListPage(presenter.nextPageNum)
        presenter.dataSet.run {
            outState.putParcelableArrayList(ISSUE_LIST, this as ArrayList<Parcelable>)
            outState.setEmptyView(isEmpty())
        }
        filterComponent?.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-reads the column count from resources, so a configuration with a different
        // issues_columns value changes the span count without rebuilding the list.
        if (::layoutManager.isInitialized) {
            layoutManager.spanCount = resources.getInteger(R.integer.issues_columns)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerService in onCreate.
        presenter.unregisterService()
    }

    override fun onClickIssueItem(
        view: View,
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        textToBeShared: String?,
    ) {
        // Navigation starts before the click is tracked; trackClick only reads the intent and the
        // clicked item.
        presenter.navigateToIssueDetail(issueView, view, sourceScreen)
        trackClick(issueView, issueListIdentifier, position, textToBeShared)
    }

    override fun onLongClickIssueItem(
        view: View,
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        textToBeShared: String?,
    ) {
        // do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1011 is handled. RESULT_OK is passed on to this activity's caller;
        // 1000 and 1001 also refresh the list before the same code is passed on; any other result
        // is ignored.
        when (requestCode) {
            REQUEST_CODE_MAGAZINE_PROFILE -> {
                when (resultCode) {
                    RESULT_OK -> setResult(RESULT_OK)
                    1000 -> {
                        presenter.refresh()
                        setResult(1000)
                    }
                    1001 -> {
                        presenter.refresh()
                        setResult(1001)
                    }
                }
            }
        }
    }

    override fun onNetworkError() {
        // With nothing loaded, the full error view appears and its retry calls getNextIssueList;
        // with items on screen they stay and a snackbar offers the same retry.
        if (isListEmpty) {
            showNetworkErrorView(binding.viewstubErrorView.errorView) { getNextIssueList() }
        } else {
            showSnackBar(getString(com.zendesk.sdk.R.string.network_activity_no_connectivity))
        }
    }

    override fun onUnexpectedError() {
        if (isListEmpty) {
            showUnexpectedErrorView(binding.viewstubErrorView.errorView) { getNextIssueList() }
        } else {
            showSnackBar(getString(R.string.unexpected_error))
        }
    }

    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    /**
     * Replaces the whole adapter data set, not just the new items; an empty result shows the empty
     * state after the error view is cleared.
     */
    override fun showData(issueList: List<IssueView>) {
        hideErrorView()
        adapter?.setDataSet(issueList)
        filterComponent?.onShowData()
        if (issueList.isEmpty()) {
            showEmptyErrorView()
        }
    }

    override fun showDeletedConfirmationMessage(publicationsDeleted: List<String>) {
        // Exactly one removed publication gets a message naming it; zero or several get the
        // generic plural message.
        val message = if (publicationsDeleted.size == 1) {
            getString(com.calnovo.sdk.R.string.followpublication_favorites_removed, publicationsDeleted[0])
        } else {
            getString(com.calnovo.sdk.R.string.followpublication_favorites_removed_multi)
        }

        makeSnackBar(message)?.show()
    }

    override fun addData(issueViewList: List<IssueView>, position: Int) {
        // The whole list is set again, then a range starting at position is refreshed: with
        // position 20 and 40 items, 41 items from index 20 are notified.
        adapter?.setDataSet(issueViewList)
        adapter?.notifyItemRangeChanged(position, issueViewList.size + 1)
    }

    override fun showRefreshLoading() {
        // Ghost placeholders are shown only when the first page is pending; see
        // showGhostModeIfNecessary.
        isLoading = true
        hideErrorView()
        showGhostModeIfNecessary()
    }

    override fun hideLoading() {
        isLoading = false
        // Stops the pull-to-refresh spinner and the adapter's loading state, and hides ghost
        // items, whichever kind of load was running.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        adapter?.run {
            setLoading(false)
        }
        binding.recyclerView.hideGhostItems()
    }

    override fun showPaginationLoading() {
        isLoading = true
        adapter?.run {
            setLoading(true)
        }
    }

    override fun showLoading(loading: Boolean) {
        showRefreshLoading()
    }

    protected open fun initializePresenter() {
        // A missing extra gives an empty identifier rather than null.
        presenter.publicationListIdentifier = intent.extras?.getIssueListId() ?: ""
    }

    /**
     * Hook that receives the toolbar already set with back navigation and title.
     */
    protected open fun configureToolbar(toolbar: CalnovoToolbar) {
        // do nothing
    }

    protected fun enableFilterComponent(presenter: FilterPresenter) {
        // Reads the binding's toolbar, so it needs setupViews to have run; the activity is passed
        // as a WeakReference.
        filterComponent = FilterComponent(WeakReference(this), presenter, binding.toolbarIssueListId.toolbar)
    }

    protected open fun showEmptyErrorView() {
        // With a filter component, the empty state's button clears the filters; otherwise the
        // presenter's emptyViewContents supplies text, image and action.
        filterComponent?.let {
            showErrorViewWith(
                R.string.filter_list_empty_results,
                null,
                R.string.filter_list_empty_results_cta,
                R.drawable.empty_state_filter_list,
                binding.viewstubErrorView.errorView,
            ) { filterComponent?.clearFilters() }
        } ?: presenter.emptyViewContents.let { emptyViewContents ->
            showErrorViewWith(
                emptyViewContents.title,
                emptyViewContents.message,
                emptyViewContents.buttonLabel,
                emptyViewContents.image,
                binding.viewstubErrorView.errorView,
                emptyViewContents.tryAgainBlock,
            )
        }
    }

    protected fun setFiltersEnabled(isEnabled: Boolean) {
        filterComponent?.setFiltersEnabled(isEnabled)
    }

    protected open fun getNextIssueList() {
        // Skipped while a load is running, which stops rapid scroll callbacks from queueing the
        // same page twice.
        if (!isLoading) {
            presenter.getNextPageIssueList()
        }
    }

    private fun initializeList() {
        adapter = IssueListAdapter(this, this, presenter.publicationListIdentifier)
        layoutManager = NpaGridLayoutManager(this, resources.getInteger(R.integer.issues_columns))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(this, com.calnovo.sdk.R.dimen.grid_item_margin)
        )
        binding.recyclerView.adapter = adapter
        // Scroll listeners are attached last because EndlessScrollListener needs layoutManager,
        // which is set just above.
        binding.recyclerView.disableItemAnimations()
        setViewsListeners()
    }

    private fun initializeToolbar() {
        // A missing title extra gives an empty title.
        configureToolbar(
            binding.toolbarIssueListId.toolbar
                .withActivity(this)
                .withBackNavigation(true)
                .withTitleVisible(true)
                .withTitle(intent.extras?.getListTitle())
        )
    }

    private fun refreshIssueList() {
        presenter.refresh()
    }

    private fun restoreSavedState(savedInstanceState: Bundle) {
        // The presenter and adapter get the same saved list before the page number is restored, so
        // the next scroll continues from the saved page.
        val savedIssueList = savedInstanceState.getParcelableArrayList<Parcelable>(ISSUE_LIST) as List<IssueView>
        presenter.setDataList(savedIssueList)
        adapter?.setDataSet(savedIssueList)
        savedInstanceState.apply {
            presenter.nextPageNum = getIssueListPage()
            // Rebuilds the empty state, which is a view and is not stored in the bundle.
            if (isEmptyView()) {
                this@IssueListActivity.showEmptyErrorView()
            }
        }
        filterComponent?.onRestoreSavedState(savedInstanceState)
    }

    private fun setViewsListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshIssueList() }
        // The page and count arguments are ignored; the presenter tracks which page comes next.
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                getNextIssueList()
            }
        })
    }

    private fun setupViews() {
        binding = IssueListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        initializeToolbar()
    }

    private fun showGhostModeIfNecessary() {
        // When nextPageNum is 1, no page beyond the first has been requested, so ghosts fill an
        // empty grid; later pages use the adapter's loading state instead.
        if (presenter.nextPageNum == 1) {
            binding.recyclerView.showGhostItems()
        }
    }

    private fun showSnackBar(message: String) {
        // The retry action requests the next page again, through the same isLoading guard.
        makeSnackBar(
            message,
            actionText = getString(R.string.retry),
        ) { getNextIssueList() }?.show()
    }

    open fun trackClick(issueView: IssueView, issueListIdentifier: String, position: Int, textToBeShared: String?) {
        val publicationId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        val listType = intent.extras?.getListType().orEmpty()
        val listName = intent.extras?.getListTitle().orEmpty()
        // An absent extra reads as 0, so a missing view type is tracked as the issue list.
        val listViewTypeId = intent.extras?.getListViewTypeId()
        // List view type 0 is the issue list, anything else a publication list
        val sourceScreenName = if (listViewTypeId == 0) {
            getString(R.string.an_issue_list)
        } else {
            getString(R.string.an_publication_list)
        }
        trackClickStorefrontCard(
            issueListIdentifier,
            publicationId,
            issueId,
            position.toString(),
            listType,
            listName,
            sourceScreenName,
        )
    }

    open fun trackClickStorefrontCard(
        listIdentifier: String?,
        publicationId: String,
        issueId: String,
        position: String,
        listType: String,
        listName: String,
        sourceScreen: String,
    ) {
        // Builds the event parameters from string resources; a null list identifier is sent as an
        // empty string.
        AnalyticsTracker.trackEvent(
            getString(R.string.an_click_storefront_card),
            HashMap<String, String>().apply {
                put(getString(R.string.an_param_publication_id), publicationId)
                put(getString(com.calnovo.sdk.R.string.an_param_list_id), listIdentifier.orEmpty())
                put(getString(R.string.an_param_issue_id), issueId)
                put(getString(R.string.an_param_clicked_card_position), position)
                put(getString(R.string.an_param_clicked_list_name), listName)
                put(getString(R.string.an_param_clicked_card_type), listType)
                put(getString(com.calnovo.sdk.R.string.an_param_source_screen), sourceScreen)
            },
        )
    }

    open fun trackScreen(vararg params: String) {
        val screenParams = HashMap<String, String>().apply {
            put(getString(com.calnovo.sdk.R.string.an_param_list_id), presenter.publicationListIdentifier)
        }
        // List view type 0 is the issue list, 3 the publication list
        when (intent.extras?.getListViewTypeId()) {
            0 ->
                AnalyticsTracker.trackScreen(
                    getString(R.string.an_shop),
                    getString(R.string.an_issue_list),
                    screenParams,
                )
            3 -> AnalyticsTracker.trackScreen(
                getString(R.string.an_shop),
                getString(R.string.an_publication_list),
                screenParams,
            )
        }
        // For the followed publications list opened from the profile, a profile favorites screen
        // is also tracked, so two screen events can fire.
        if (intent.extras?.getIssueListId() == "followed_publications") {
            if (intent.getBooleanExtra(EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE, false)) {
                AnalyticsTracker.trackScreen(
                    getString(R.string.an_more),
                    getString(R.string.an_screen_profile_favorites),
                    screenParams,
                )
            }
        }
    }

    companion object {
        /**
         * Keys shared between intent extras and saved state through the Bundle extensions below.
         */
        private const val ISSUE_LIST = "ISSUE_LIST"
        private const val ISSUE_LIST_IDENTIFIER = "ISSUE_LIST_IDENTIFIER"
        private const val ISSUE_LIST_PAGE = "ISSUE_LIST_PAGE"
        private const val ISSUE_EMPTY_VIEW = "ISSUE_EMPTY_VIEW"
        private const val LIST_TITLE = "LIST_TITLE"
        private const val LIST_TYPE = "LIST_TYPE"
        private const val LIST_VIEW_TYPE_ID = "LIST_VIEW_TYPE_ID"
        const val EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE = "FOLLOW_PUBLICATIONS_FROM_PROFILE"
        /**
         * Compared in onActivityResult.
         */
        const val REQUEST_CODE_MAGAZINE_PROFILE = 1011

        /**
         * Absent keys return the given default: empty strings for ids, titles and types, false for
         * the empty flag and 0 for the view type.
         */
        private fun Bundle.getIssueListId(): String =
            getString(ISSUE_LIST_IDENTIFIER, "")

        /**
         * No default is passed, so a missing page reads as 0.
         */
        private fun Bundle.getIssueListPage() =
            getInt(ISSUE_LIST_PAGE)

        private fun Bundle.isEmptyView() =
            getBoolean(ISSUE_EMPTY_VIEW, false)

        private fun Bundle.setEmptyView(isEmptyView: Boolean) {
            putBoolean(ISSUE_EMPTY_VIEW, isEmptyView)
        }

        private fun Bundle.getListTitle(): String =
            getString(LIST_TITLE, "")

        private fun Bundle.getListType(): String =
            getString(LIST_TYPE, "")

        private fun Bundle.setIssueListPage(pageId: Int) {
            putInt(ISSUE_LIST_PAGE, pageId)
        }

        private fun Bundle.getListViewTypeId() =
            getInt(LIST_VIEW_TYPE_ID, 0)
    }
}
