/*
 * Checks when a titled list's view-all link reports clicks: only once the list code, title and
 * type are all set, and no longer after the view is detached from its window.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.audiencemedia.app2022.R
import de.BaseListEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTitledRecyclerViewTest {

    @Test
    fun viewAllReportsOnceCodeTitleAndTypeAreSetAndNothingAfterDetach() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // initAdapter is left empty; the test drives only the header and its view-all listener.
        val list = object : BaseTitledRecyclerView(activity) {
            override fun initAdapter() {}
        }
        val reported = mutableListOf<String>()
        list.setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
            override fun onViewAllClicked(listCode: String, title: String, type: String, listViewTypeId: Int) {
                reported += "$listCode|$title|$type|$listViewTypeId"
            }
        })
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        root.addView(list)
        val viewAll = list.requireViewById<TextView>(R.id.tv_view_all)
        assertEquals("View all >", viewAll.text.toString())

        // The first click comes before any title is set, and the second after the type is cleared
        // to null; neither reports, as the single expected entry below shows.
        list.updateDataset(BaseListEntity("top-10", "issues"))
        viewAll.performClick()
        list.title = "Top 10"
        list.updateDataset(BaseListEntity("top-10", null))
        viewAll.performClick()
        list.updateDataset(BaseListEntity("top-10", "issues"))
        viewAll.performClick()
        assertEquals("Top 10", list.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("top-10|Top 10|issues|0"), reported)

        // Removing the list from the root detaches it, after which a click must add nothing.
        root.removeView(list)
        viewAll.performClick()
        assertEquals(1, reported.size)
    }
}
