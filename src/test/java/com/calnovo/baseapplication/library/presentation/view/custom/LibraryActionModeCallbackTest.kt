/*
 * Checks which bulk actions LibraryActionModeCallback shows for each library tab. The actions must
 * stay disabled until flags are set and onSelectedItemsChanged is called with the menu. The
 * listener records each bulk click, and the mode's destruction, by name. actions maps menu ids to
 * those names, and shown lists each tab's visible names in the same order. Clicking a hidden or
 * disabled item reports nothing.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.view.ActionMode
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryActionModeCallbackTest {

    private val actions = mapOf(
        R.id.action_download to "download",
        R.id.action_archive to "archive",
        R.id.action_unarchive to "unarchive",
        R.id.action_delete to "delete",
    )
    private val shown = mapOf(
        LibraryTabId.MagazineTab to listOf("download", "archive", "delete"),
        LibraryTabId.BookmarksTab to listOf("delete"),
        LibraryTabId.DownloadedTab to listOf("archive", "unarchive", "delete"),
        LibraryTabId.ArchivedTab to listOf("download", "unarchive", "delete"),
    )

    private val reported = mutableListOf<String>()
    private val listener = object : LibraryActionModeCallback.LibraryActionModeListener {
        override fun onBulkDownloadClicked() { reported += "download" }
        override fun onBulkArchivedClicked() { reported += "archive" }
        override fun onBulkDeleteClicked() { reported += "delete" }
        override fun onBulkUnArchivedClicked() { reported += "unarchive" }
        override fun onDestroyActionMode() { reported += "destroyed" }
    }

    /**
     * Filtering the ordered actions map keeps the order download, archive, unarchive, delete,
     * which the expected lists follow.
     */
    private fun ActionMode.visibleActions() = actions.filterKeys { menu.findItem(it).isVisible }.values.toList()

    private fun ActionMode.enabledActions() =
        actions.filterKeys { menu.findItem(it).run { isVisible && isEnabled } }.values.toList()

    /**
     * Performs every action id, hidden ones included, so a single pass shows that neither hidden
     * nor disabled items reach the listener.
     */
    private fun ActionMode.clickAll() = actions.keys.forEach { menu.performIdentifierAction(it, 0) }

    @Test
    fun eachTabShowsItsActionsEnabledByTheFlagsWithClicksToTheListener() {
        shown.forEach { (tab, expected) ->
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val callback = LibraryActionModeCallback(activity, tab, listener)
            val mode = activity.startActionMode(callback)!!

            assertEquals("$tab", expected, mode.visibleActions())
            mode.clickAll()
            assertEquals("$tab", emptyList<String>(), reported)

            callback.isDownloadMenuItemEnabled = true
            callback.isArchiveMenuItemEnabled = true
            callback.isUnarchiveMenuItemEnabled = true
            callback.isDeleteMenuItemEnabled = true
            // The flags take effect once onSelectedItemsChanged is given the menu. After that,
            // every visible action of the tab is enabled.
            callback.onSelectedItemsChanged(mode.menu)
            assertEquals("$tab", expected, mode.enabledActions())
            mode.clickAll()
            // Finishing the mode calls onDestroyActionMode, so "destroyed" follows the clicked
            // actions in the record.
            mode.finish()
            assertEquals("$tab", expected + "destroyed", reported)
            reported.clear()
        }
    }

    @Test
    fun onlyTheEnabledActionIsEnabled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val callback = LibraryActionModeCallback(activity, LibraryTabId.DownloadedTab, listener)
        val mode = activity.startActionMode(callback)!!

        // In the downloaded tab only the unarchive flag is set. Archive stays disabled, and
        // clicking everything reports only "unarchive".
        callback.isUnarchiveMenuItemEnabled = true
        callback.onSelectedItemsChanged(mode.menu)

        assertFalse(mode.menu.findItem(R.id.action_archive).isEnabled)
        mode.clickAll()
        assertEquals(listOf("unarchive"), reported)
    }
}
