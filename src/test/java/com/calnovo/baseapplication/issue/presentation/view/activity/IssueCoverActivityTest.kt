/*
 * Checks that the cover screen titles its toolbar with the publication name from the intent and
 * passes the image path through ImageUrlBuilder to Glide. It also checks that an intent without
 * extras leaves the title empty.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.audiencemedia.app2022.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import utils.ImageUrlBuilder

@RunWith(RobolectricTestRunner::class)
class IssueCoverActivityTest {

    @Test
    fun showsTheCoverFromItsBuiltUrlUnderThePublicationNameAndAnEmptyTitleWithoutExtras() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cover = Robolectric.buildActivity(
            IssueCoverActivity::class.java,
            IssueCoverActivity.getCallingIntent(context, "Harbour Weekly", "1011/cover.png"),
        ).setup().get()

        assertEquals("Harbour Weekly", cover.findViewById<Toolbar>(R.id.toolbar).title)
        // Glide keeps its request as a tag on the target view, and the request's string form names
        // its model. The test therefore matches the built URL there instead of loading an image.
        val request = cover.findViewById<ImageView>(R.id.cover_imageview)
            .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(request.toString().contains("[model=${ImageUrlBuilder.buildImageUrl("1011/cover.png")},"))

        val bare = Robolectric.buildActivity(IssueCoverActivity::class.java, Intent(context, IssueCoverActivity::class.java))
            .setup().get()
        assertEquals("", bare.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
