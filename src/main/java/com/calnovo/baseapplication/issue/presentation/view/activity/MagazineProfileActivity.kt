/*
 * Shows one issue's profile from an IssueView passed as a parcelable extra, drawing its names and
 * cover into the issue list item layout. On first creation it reports the open to
 * MagazineProfileInteractor with the issue id, publication id, publication name and the source
 * screen given to getCallingIntent. Recreations skip that report.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.audiencemedia.app2022.R
import com.bumptech.glide.Glide
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import javax.inject.Inject
import model.IssueView
import ui.binding.IssueRecyclerItemBinding

/** The profile of one issue: its cover, issue name and publication name. Its opening is tracked. */
class MagazineProfileActivity : BaseActivity() {

    @Inject
    lateinit var magazineProfileInteractor: MagazineProfileInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty IssueView, so the screen still opens instead of
        // failing.
        val issue = IntentCompat.getParcelableExtra(intent, EXTRA_ISSUE, IssueView::class.java) ?: IssueView()
        val binding = IssueRecyclerItemBinding.inflate(layoutInflater)
        binding.tvIssueName.text = issue.issueName
        binding.tvPublicationName.text = issue.publicationName
        // The placeholder shows until Glide has loaded the cover.
        Glide.with(this).load(issue.coverImage).placeholder(R.drawable.issue_cover_placeholder)
            .into(binding.ivCover)
        setContentView(binding.root)
        // After recreation savedInstanceState is non-null, so each open is tracked once, not on
        // every rotation.
        if (savedInstanceState == null) {
            // A null publication name or a missing source screen is sent as an empty string.
            magazineProfileInteractor.trackOpenIssueProfileEvent(
                issue.issueId,
                issue.publicationId,
                issue.publicationName.orEmpty(),
                intent.getStringExtra(EXTRA_SOURCE_SCREEN).orEmpty(),
            )
        }
    }

    companion object {
        private const val EXTRA_ISSUE = "ISSUE"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"
        private const val EXTRA_IS_POST_CMP_UPDATE = "IS_POST_CMP_UPDATE"

        /**
         * sourceScreen defaults to empty, which matches what the tracking call sends when the
         * extra is absent.
         */
        fun getCallingIntent(
            context: Context,
            issue: IssueView,
            sourceScreen: String = "",
            isPostCMPUpdate: Boolean = false,
        ): Intent = Intent(context, MagazineProfileActivity::class.java)
            .putExtra(EXTRA_ISSUE, issue)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            .putExtra(EXTRA_IS_POST_CMP_UPDATE, isPostCMPUpdate)
    }
}
