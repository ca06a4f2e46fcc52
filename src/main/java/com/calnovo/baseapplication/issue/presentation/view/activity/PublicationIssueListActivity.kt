/*
 * Opens a list of either back issues or special issues for one publication, chosen by an integer
 * classification carried in the launching intent. getCallingIntent writes the title, list
 * identifier and classification extras. getNextIssueList reads the classification back and hands
 * it to the presenter before the inherited fetch runs. The click and screen handlers read the same
 * extra again to pick analytics labels, so 0 and 1 are the only classifications with labels of
 * their own.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.presenter.PublicationIssueListPresenter
import model.IssueView
import javax.inject.Inject

class PublicationIssueListActivity : IssueListActivity() {

    @Inject
    override lateinit var presenter: PublicationIssueListPresenter

    companion object {
        /**
         * Key shared by getCallingIntent and getIssueClassification; both must use it or the
         * classification will not round-trip through the intent.
         */
        private const val EXTRA_ISSUE_CLASSIFICATION = "ISSUE_CLASSIFICATION"

        fun getCallingIntent(
            context: Context,
            recentIssuesLabel: String,
            specialIssuesLabel: String,
            classification: Int,
            listIdentifier: Int
        ): Intent =
            Intent(context, PublicationIssueListActivity::class.java).apply {
                // Classification 0 lists back issues, any other value special issues
                putExtra(
                    "LIST_TITLE",
                    if (classification == 0) recentIssuesLabel else specialIssuesLabel
                )
                // The identifier travels as a string, so 42 is stored as "42".
                putExtra("ISSUE_LIST_IDENTIFIER", listIdentifier.toString())
                putExtra(EXTRA_ISSUE_CLASSIFICATION, classification)
            }

        /**
         * A missing extra reads as 0, so an intent without it is treated as the back issue list.
         */
        private fun getIssueClassification(bundle: Bundle): Int =
            bundle.getInt(EXTRA_ISSUE_CLASSIFICATION, 0)
    }

    /**
     * With no extras at all this also falls back to 0, matching getIssueClassification. The
     * classification must be set before super.getNextIssueList runs, so that whatever that call
     * triggers works with the current list type.
     */
    override fun getNextIssueList() {
        val classification =
            intent.extras?.let { getIssueClassification(it) } ?: 0
        presenter.setClassification(classification)
        super.getNextIssueList()
    }

    override fun trackClick(issueView: IssueView, issueListIdentifier: String, position: Int, source: String?) {
        val publicationId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        val cardPosition = position.toString()
        val currentList = intent.extras?.let { getIssueClassification(it) }
        // Classification 0 maps to the back issue labels and 1 to the special issue labels.
        // Missing extras (null) or any other value produce empty strings: classification 2 still
        // logs the click, but with blank list and screen names.
        val (listName, screenName) = when (currentList) {
            0 -> {
                Pair(
                    getString(R.string.an_screen_back_issues_list),
                    getString(R.string.an_back_issue_list)
                )
            }
            1 -> {
                Pair(
                    getString(R.string.an_screen_special_issues_list),
                    getString(R.string.an_special_issue_list)
                )
            }
            else -> Pair("", "")
        }
        trackClickIssueProfileCard(
            publicationId, issueId,
            cardPosition, screenName,
            listName
        )
    }

    private fun trackClickIssueProfileCard(
        publicationId: String,
        issueId: String,
        cardPosition: String,
        listName: String,
        sourceScreen: String
    ) {
        // The event name and parameter keys come from string resources; the values are the strings
        // prepared in trackClick.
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
    }

    override fun trackScreen(vararg params: String) {
        val publicationId: String = presenter.publicationListIdentifier
        val currentList: Int? = intent.extras?.let { getIssueClassification(it) }
        // Unlike trackClick, missing extras or an unknown classification record no screen view at
        // all; the params argument is never read.
        when (currentList) {
            0 -> AnalyticsTracker.trackScreen(
                getString(R.string.an_shop),
                getString(R.string.an_back_issue_list),
                hashMapOf(getString(R.string.an_param_publication_id) to publicationId)
            )
            1 -> AnalyticsTracker.trackScreen(
                getString(R.string.an_shop),
                getString(R.string.an_special_issue_list),
                hashMapOf(getString(R.string.an_param_publication_id) to publicationId)
            )
        }
    }
}
