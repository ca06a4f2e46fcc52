/*
 * Builds the start-reading page's intent with an issue id and a publication id, then shows both
 * ids, formatted into one centred string, as the page's only view.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity

/** The all-you-can-read subscription's start-reading page, for the issue whose metered paywall led here. */
class AycrStartReadingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            // A missing extra reads as 0, so the text still formats when the page is opened
            // without getCallingIntent.
            text = getString(R.string.aycr_start_reading, intent.getIntExtra(EXTRA_ISSUE_ID, 0), intent.getIntExtra(EXTRA_PUBLICATION_ID, 0))
        })
    }

    companion object {
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"

        /**
         * The only place the two extras are set, under the same keys onCreate reads.
         */
        fun getCallingIntent(context: Context, issueId: Int, publicationId: Int): Intent =
            Intent(context, AycrStartReadingActivity::class.java)
                .putExtra(EXTRA_ISSUE_ID, issueId)
                .putExtra(EXTRA_PUBLICATION_ID, publicationId)
    }
}
