/*
 * Opens the list of recommended issues for a publication, whose id travels in the list identifier
 * extra. Clicking a card first records an analytics event, then reports the click to the presenter
 * together with its recommendation id.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendedIssuesListPresenter
import model.IssueView
import javax.inject.Inject

class RecommendedIssuesListActivity : IssueListActivity() {

    @Inject
    override lateinit var presenter: RecommendedIssuesListPresenter

    companion object {
        fun getCallingIntent(context: Context, title: String, publicationId: String): Intent =
            Intent(context, RecommendedIssuesListActivity::class.java).apply {
                // The title is shown as given; the publication id is passed through unchanged as
                // the list identifier.
                putExtra("LIST_TITLE", title)
                putExtra("ISSUE_LIST_IDENTIFIER", publicationId)
            }
    }

    /**
     * The list and screen names are always empty strings here; only the ids, card position,
     * recommendation id and source change from click to click.
     */
    override fun trackClick(issueView: IssueView, issueListIdentifier: String, position: Int, source: String?) {
        val publicationId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        val cardPosition = position.toString()
        val currentList = ""
        val screenName = ""
        trackClickIssueProfileCard(
            publicationId, issueId,
            issueView.recommendationId,
            cardPosition, screenName,
            currentList, source
        )
    }

    private fun trackClickIssueProfileCard(
        publicationId: String,
        issueId: String,
        recommendationId: String?,
        cardPosition: String,
        listName: String,
        sourceScreen: String,
        source: String?
    ) {
        AnalyticsTracker.trackEvent(
            getString(R.string.an_click_issue_profile_card),
            hashMapOf(
                getString(R.string.an_param_publication_id) to publicationId,
                getString(R.string.an_param_issue_id) to issueId,
                getString(R.string.an_param_clicked_card_position) to cardPosition,
                getString(R.string.an_param_clicked_list_name) to listName,
                getString(com.calnovo.sdk.R.string.an_param_source_screen) to sourceScreen
            )
        )
        // Runs after the analytics event and turns the publication id back into an Int, so "7"
        // becomes 7; source and recommendationId may be null.
        presenter.recClickEvent(source, publicationId.toInt(), recommendationId)
    }

    override fun trackScreen(vararg params: String) {
        val publicationId = presenter.publicationListIdentifier
        val map = hashMapOf(
            getString(R.string.an_param_publication_id) to publicationId
        )
    }
}
