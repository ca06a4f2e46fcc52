/*
 * Campaign version of the issue list screen. It copies a campaign code from its launch intent into
 * the injected presenter and turns on the filter component only when the presenter reports
 * isCalnovoProject. Its analytics events carry the list title, list type and campaign code from
 * that same intent. getCallingIntent writes the extras that initializePresenter, trackClick and
 * trackScreen later read, so the key strings must stay the same in all of them.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter
import model.IssueView
import javax.inject.Inject

/**
 * Module - Issue List
 * Screen that load a list of issues
 **/
class CampaignIssueListActivity : IssueListActivity() {

    /**
     * Overriding the base presenter property means base class code that reads presenter gets this
     * same campaign presenter instance.
     */
    @Inject
    override lateinit var presenter: CampaignIssueListPresenter

    override fun initializePresenter() {
        // The base setup runs before the campaign code is assigned and before the filter check
        // reads the presenter.
        super.initializePresenter()
        // With no extras at all this assigns null. With extras but no campaign key,
        // getCampaignCode returns "", so the presenter can see either null or an empty string.
        presenter.campaignCode = intent.extras?.getCampaignCode()
        // The filter component is enabled only when the presenter reports isCalnovoProject.
        // Otherwise this screen shows the list without it.
        if (presenter.isCalnovoProject) {
            enableFilterComponent(presenter)
        }
    }

    override fun trackClick(issueView: IssueView, issueListIdentifier: String, itemPosition: Int, listName: String?) {
        // Map keys are localized parameter names taken from resources. Any missing intent extra
        // becomes an empty string, and position 3 is sent as "3".
        val dataAnalytics = hashMapOf(
                getString(R.string.an_param_clicked_list_name) to intent.getStringExtra("LIST_TITLE").orEmpty(),
                getString(R.string.an_param_clicked_card_type) to intent.getStringExtra("LIST_TYPE").orEmpty(),
                getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id) to intent.extras?.getCampaignCode().orEmpty(),
                getString(R.string.an_param_clicked_card_position) to itemPosition.toString(),
                getString(com.calnovo.sdk.R.string.an_param_list_id) to issueListIdentifier,
                getString(R.string.an_param_issue_id) to issueView.issueId.toString(),
                getString(R.string.an_param_publication_id) to issueView.publicationId.toString(),
                getString(com.calnovo.sdk.R.string.an_param_publication_name) to issueView.publicationName.orEmpty())
        AnalyticsTracker.trackEvent(getString(R.string.an_click_campaign_page_card),
                dataAnalytics)
    }

    /**
     * The screen event sends only the list title and the campaign code, with the same empty-string
     * fallback that trackClick uses.
     */
    override fun trackScreen(vararg params: String) {
        val dataAnalytics = hashMapOf(
                getString(R.string.an_param_clicked_list_name) to intent.getStringExtra("LIST_TITLE").orEmpty(),
                getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id) to intent.extras?.getCampaignCode().orEmpty()
        )
        AnalyticsTracker.trackEvent(getString(R.string.an_action_show_campaign_page),
                dataAnalytics)
    }

    /**
     * Companion object to init call this view
     */
    companion object {
        private const val EXTRA_CAMPAIGN_CODE = "EXTRA_CAMPAIGN_CODE"

        /**
         * The two-argument Bundle.getString returns the default "" when the key is absent.
         */
        private fun Bundle.getCampaignCode(): String = getString(EXTRA_CAMPAIGN_CODE, "")

        /**
         * Builds the intent that opens this screen
         */
        fun getCallingIntent(context: Context, listId: String, title: String, campaignCode: String, isDeeplink: Boolean): Intent {
            // Only listId, title, campaign code and the deeplink flag are put here. Any other
            // extra read by this screen, such as LIST_TYPE, is reported as empty when the screen
            // is opened through this intent.
            val intent = Intent(context, CampaignIssueListActivity::class.java)
            intent.putExtra("ISSUE_LIST_IDENTIFIER", listId)
            intent.putExtra("LIST_TITLE", title)
            intent.putExtra(EXTRA_CAMPAIGN_CODE, campaignCode)
            intent.putExtra("IS_DEEPLINK", isDeeplink)
            return intent
        }
    }


}
