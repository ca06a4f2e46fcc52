package com.calnovo.baseapplication.library.domain

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * The pending library sync, saved for the library sync service, which refreshes the user's
 * entitlements from the backend.
 */
class SyncLibraryServiceRepository @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("sync_library", Context.MODE_PRIVATE)

    /** With [shouldSyncIssues] false the sync leaves the issues' downloads as they are. */
    fun saveSyncLibrary(shouldSyncIssues: Boolean) =
        preferences.edit().putBoolean(PENDING, true).putBoolean(SYNC_ISSUES, shouldSyncIssues).apply()

    /** The pending sync's shouldSyncIssues; null when no sync is pending. */
    fun getPendingSync(): Boolean? =
        if (preferences.getBoolean(PENDING, false)) preferences.getBoolean(SYNC_ISSUES, true) else null

    private companion object {
        const val PENDING = "pending"
        const val SYNC_ISSUES = "sync_issues"
    }
}
