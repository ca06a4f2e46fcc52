/*
 * Reuses IssueListActivity for the reader's followed publications, with
 * FollowedPublicationsPresenter injected as its presenter. getCallingIntent supplies the title, a
 * fixed list identifier and a flag marking the profile as the caller.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedPublicationsPresenter
import javax.inject.Inject

/** The reader's favourites: the followed publications' list, opened from the profile. */
class FollowedPublicationsActivity : IssueListActivity() {

    @Inject
    override lateinit var presenter: FollowedPublicationsPresenter

    companion object {
        /**
         * The caller passes only a context, and the list identifier is always
         * "followed_publications".
         */
        fun getCallingIntent(context: Context): Intent =
            Intent(context, FollowedPublicationsActivity::class.java)
                .putExtra("LIST_TITLE", context.getString(R.string.profile_favorites))
                .putExtra("ISSUE_LIST_IDENTIFIER", "followed_publications")
                .putExtra(EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE, true)
    }
}
