/*
 * Drives the contextual action bar for bulk operations in a single library tab. onCreateActionMode
 * inflates the bulk menu, and onPrepareActionMode and onSelectedItemsChanged both rebuild it
 * through setupActionMode. For the current tab, setupActionMode hides the actions that tab does
 * not support, enables and tints the rest from the flags in enabledIconsMap, and stores a click
 * lambda for each action. onActionItemClicked sends clicks through those lambdas to the listener,
 * so the enable flags must be set before the menu is prepared again for a change to show.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.extension.tintIcon
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.sdk.R as SdkR

class LibraryActionModeCallback(
        private val context: Context?,
        private val libraryTabId: LibraryTabId,
        private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    /**
     * Receives the bulk action chosen in the action bar, and is told when the action mode ends.
     */
    interface LibraryActionModeListener {
        fun onBulkDownloadClicked()
        fun onBulkArchivedClicked()
        fun onBulkDeleteClicked()
        fun onBulkUnArchivedClicked()
        fun onDestroyActionMode()
    }

    companion object {
        /**
         * These are keys into enabledIconsMap, one per action; they are not menu item ids.
         */
        private const val DOWNLOAD_CONTENT_DESTINATION = 0
        private const val DELETE_CONTENT_DESTINATION = 1
        private const val ARCHIVE_CONTENT_DESTINATION = 2
        private const val UNARCHIVE_CONTENT_DESTINATION = 3
    }

    /**
     * Each lambda stays null until setupActionMode first runs. For an action hidden in the current
     * tab it becomes an empty lambda, so a click on it does nothing.
     */
    private var downloadActionListener: (() -> Unit)? = null
    private var archiveActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null

    /**
     * Holds the enabled state for each action key; a key that was never written reads as false, so
     * every action starts disabled.
     */
    private val enabledIconsMap = mutableMapOf<Int, Boolean>()

    private fun setupActionMode(menu: Menu) {
        // Magazine shows download, archive and delete; Bookmarks shows delete only; Downloaded
        // shows archive, unarchive and delete; Archived shows download, unarchive and delete.
        when (libraryTabId) {
            LibraryTabId.MagazineTab -> setUpMagazineActionMode(menu)
            LibraryTabId.BookmarksTab -> setUpBookmarksActionMode(menu)
            LibraryTabId.DownloadedTab -> setUpDownloadedActionMode(menu)
            LibraryTabId.ArchivedTab -> setUpArchivedActionMode(menu)
        }
    }

    private fun setUpMagazineActionMode(menu: Menu) {
        val downloadMenuItem = menu.findItem(R.id.action_download)
        setupMenuItem(downloadMenuItem, R.drawable.ic_action_download, isDownloadMenuItemEnabled)
        downloadActionListener = { libraryActionModeListener.onBulkDownloadClicked() }

        val archiveMenuItem = menu.findItem(R.id.action_archive)
        setupMenuItem(archiveMenuItem, R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
        archiveActionListener = { libraryActionModeListener.onBulkArchivedClicked() }

        menu.findItem(R.id.action_unarchive).isVisible = false
        unArchiveActionListener = {}

        val deleteMenuItem = menu.findItem(SdkR.id.action_delete)
        setupMenuItem(deleteMenuItem, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
    }

    private fun setUpBookmarksActionMode(menu: Menu) {
        // Bookmarks only allow deletion. The other three items are hidden and given no-op lambdas,
        // and delete is made visible explicitly.
        menu.findItem(R.id.action_download).isVisible = false
        downloadActionListener = {}

        menu.findItem(R.id.action_archive).isVisible = false
        archiveActionListener = {}

        menu.findItem(R.id.action_unarchive).isVisible = false
        unArchiveActionListener = {}

        val deleteMenuItem = menu.findItem(SdkR.id.action_delete)
        deleteMenuItem.isVisible = true
        setupMenuItem(deleteMenuItem, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
    }

    private fun setUpDownloadedActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).isVisible = false
        downloadActionListener = {}

        val archiveMenuItem = menu.findItem(R.id.action_archive)
        setupMenuItem(archiveMenuItem, R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
        archiveActionListener = { libraryActionModeListener.onBulkArchivedClicked() }

        val unArchiveMenuItem = menu.findItem(R.id.action_unarchive)
        setupMenuItem(unArchiveMenuItem, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
        unArchiveActionListener = { libraryActionModeListener.onBulkUnArchivedClicked() }

        val deleteMenuItem = menu.findItem(SdkR.id.action_delete)
        setupMenuItem(deleteMenuItem, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
    }

    private fun setUpArchivedActionMode(menu: Menu) {
        val downloadMenuItem = menu.findItem(R.id.action_download)
        setupMenuItem(downloadMenuItem, R.drawable.ic_action_download, isDownloadMenuItemEnabled)
        downloadActionListener = { libraryActionModeListener.onBulkDownloadClicked() }

        menu.findItem(R.id.action_archive).isVisible = false
        archiveActionListener = {}

        val unarchiveMenuItem = menu.findItem(R.id.action_unarchive)
        setupMenuItem(unarchiveMenuItem, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
        unArchiveActionListener = { libraryActionModeListener.onBulkUnArchivedClicked() }

        val deleteMenuItem = menu.findItem(SdkR.id.action_delete)
        setupMenuItem(deleteMenuItem, SdkR.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = { libraryActionModeListener.onBulkDeleteClicked() }
    }

    /**
     * Enabled items are tinted with the secondary text color and disabled ones with the tertiary.
     * The icon is replaced only when context is non-null and tintIcon returns a drawable;
     * otherwise the inflated icon stays.
     */
    private fun setupMenuItem(menuItem: MenuItem, @DrawableRes iconRes: Int, isEnabled: Boolean) {
        val iconTint = if (isEnabled) SdkR.color.secondaryTextColor else SdkR.color.tertiaryTextColor
        menuItem.isEnabled = isEnabled
        context?.let { tintIcon(it, iconRes, iconTint) }?.let {
            menuItem.icon = it
        }
    }

    /**
     * Setting a flag does not touch the menu by itself. For example, after
     * isDownloadMenuItemEnabled = true, the next onPrepareActionMode or onSelectedItemsChanged
     * enables the download item and tints it secondary, in the tabs that show it.
     */
    var isDownloadMenuItemEnabled: Boolean
        get() = enabledIconsMap[DOWNLOAD_CONTENT_DESTINATION] ?: false
        set(isEnabled) {
            enabledIconsMap[DOWNLOAD_CONTENT_DESTINATION] = isEnabled
        }

    var isDeleteMenuItemEnabled: Boolean
        get() = enabledIconsMap[DELETE_CONTENT_DESTINATION] ?: false
        set(isEnabled) {
            enabledIconsMap[DELETE_CONTENT_DESTINATION] = isEnabled
        }

    var isArchiveMenuItemEnabled: Boolean
        get() = enabledIconsMap[ARCHIVE_CONTENT_DESTINATION] ?: false
        set(isEnabled) {
            enabledIconsMap[ARCHIVE_CONTENT_DESTINATION] = isEnabled
        }

    var isUnarchiveMenuItemEnabled: Boolean
        get() = enabledIconsMap[UNARCHIVE_CONTENT_DESTINATION] ?: false
        set(isEnabled) {
            enabledIconsMap[UNARCHIVE_CONTENT_DESTINATION] = isEnabled
        }

    /**
     * Returns true for the four action ids, consuming the click even if the matching lambda is
     * still null. Any other id returns false and is left to the framework.
     */
    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_download -> downloadActionListener?.invoke()
            R.id.action_archive -> archiveActionListener?.invoke()
            SdkR.id.action_delete -> deleteActionListener?.invoke()
            R.id.action_unarchive -> unArchiveActionListener?.invoke()
            else -> return false
        }
        return true
    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        // Only inflates the menu; visibility, enabled state and icons are applied later in
        // onPrepareActionMode.
        actionMode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    /**
     * Reconfigures the whole menu from the current flags each time the framework prepares the
     * action mode.
     */
    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    /**
     * Lets the owner refresh item states after the selection changes without waiting for
     * onPrepareActionMode; the caller must pass the action mode's menu.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

}
