/*
 * Shows the cover image of an issue, with the publication name as the toolbar title. Both values
 * come from the extras written by getCallingIntent. onCreate first inflates the layout and
 * configures the toolbar, then loads the image. setData depends on the binding that getViews
 * assigns, so the two calls have to keep that order.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar
import ui.binding.IssueCoverActivityBinding
import utils.ImageLoader
import utils.ImageUrlBuilder

/**
 * Shows the cover image of an issue, with the publication name in the toolbar
 **/
class IssueCoverActivity : BaseActivity() {

    private lateinit var binding: IssueCoverActivityBinding
    private lateinit var toolbar: CalnovoToolbar

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run first because setData reads binding, a lateinit property that getViews
        // assigns.
        getViews()
        setData()
    }

    private fun getViews() {
        binding = IssueCoverActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbar()
    }

    private fun setToolbar() {
        // Without extras, or without the key, the title is an empty string.
        val publication = intent.extras?.getPublicationName().orEmpty()
        // The lookup only succeeds after setContentView, because the toolbar belongs to the
        // inflated layout.
        toolbar = findViewById(R.id.toolbar)
        toolbar.withActivity(this)
                .withBackNavigation(true)
                .withTitleVisible(true)
                .withTitle(publication)
    }

    private fun setData() {
        // A missing image extra becomes "", and that empty value is still passed to the URL
        // builder and the image loader.
        val coverImage = intent.extras?.getIssueCoverImage().orEmpty()
        ImageLoader.loadImage(binding.coverImageview, ImageUrlBuilder.buildImageUrl(coverImage))


    }

    companion object {
        /**
         * Public so that callers can pass it as the request code when they start this screen.
         */
        const val REQUEST_CODE_ISSUE_COVER = 1020
        private const val EXTRA_ISSUE_COVER_IMAGE = "ISSUE_COVER_IMAGE"
        private const val EXTRA_PUBLICATION_NAME = "PUBLICATION_NAME"

        /**
         * Both getters use the two-argument Bundle.getString, which returns "" when the key is
         * absent.
         */
        private fun Bundle.getIssueCoverImage(): String = getString(EXTRA_ISSUE_COVER_IMAGE, "")

        private fun Bundle.getPublicationName(): String = getString(EXTRA_PUBLICATION_NAME, "")

        /**
         * Builds the intent that opens IssueCoverActivity with its extras
         */
        fun getCallingIntent(context: Context, publicationName: String, issueCoverImage: String): Intent {
            val intent = Intent(context, IssueCoverActivity::class.java)
            intent.putExtra(EXTRA_PUBLICATION_NAME, publicationName)
            intent.putExtra(EXTRA_ISSUE_COVER_IMAGE, issueCoverImage)
            return intent
        }
    }
}
