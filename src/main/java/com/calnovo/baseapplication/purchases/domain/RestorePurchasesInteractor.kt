/*
 * Restores a user's purchases through the billing interactor, then saves a library sync request
 * without issue syncing, then logs a restore action to analytics, all in order within one suspend
 * call.
 */
package com.calnovo.baseapplication.purchases.domain

import wd.CalnovoAnalyticsRepository
import billing.GoogleInAppPurchaseInteractor
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.library.domain.SyncLibraryServiceRepository
import javax.inject.Inject

class RestorePurchasesInteractor @Inject constructor(
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val syncLibraryServiceRepository: SyncLibraryServiceRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {

    suspend fun restorePurchases(userId: Long) {
        googleInAppPurchaseInteractor.restorePurchases(userId)
        // This runs only after the restore returns; if the restore throws, the sync save and the
        // tracking are skipped.
        syncLibraryServiceRepository.saveSyncLibrary(shouldSyncIssues = false)
        calnovoAnalyticsRepository.trackAction(actionResId = R.string.an_action_restore_purchases)
    }

}
