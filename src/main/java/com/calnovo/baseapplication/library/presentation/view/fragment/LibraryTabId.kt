/*
 * Names the library's four tabs: magazines, bookmarks, downloaded and archived.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

/**
 * The library's tabs.
 */
enum class LibraryTabId {
    MagazineTab,
    BookmarksTab,
    DownloadedTab,
    ArchivedTab
}
