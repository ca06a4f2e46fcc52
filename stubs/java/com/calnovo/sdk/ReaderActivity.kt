// Stand-in for the reader SDK's reader screen (the reader SDK is not available): a plain screen that
// names the issue, and the story, it was opened at.
package com.calnovo.sdk

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class ReaderActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val issueId = intent.getIntExtra(EXTRA_ISSUE_ID, 0)
        val storyId = intent.getIntExtra(EXTRA_STORY_ID, NO_STORY)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = if (storyId == NO_STORY) {
                getString(R.string.reader_opened_issue, issueId)
            } else {
                getString(R.string.reader_opened_story, issueId, storyId)
            }
        })
    }

    companion object {
        const val EXTRA_ISSUE_ID = "ISSUE_ID"
        const val EXTRA_STORY_ID = "STORY_ID"
        const val NO_STORY = -1
    }
}
