/*
 * Checks the restore-purchases flow end to end through the application's component graph under
 * Robolectric. One test seeds an owned billing purchase and expects three results: the purchase
 * claimed as an active subscription for user 7, a pending library sync stored as false, and
 * exactly one restore event. The other test makes billing unavailable and expects the billing
 * exception to escape, with no sync flag written and no events. A listener added in the
 * constructor collects event names into a list, and tearDown removes it so later test instances do
 * not keep feeding it.
 */
package com.calnovo.baseapplication.purchases.domain

import analytics.AnalyticsTracker
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.library.domain.SyncLibraryServiceRepository
import com.calnovo.services.StoreService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playbilling.PlayBillingClient

@RunWith(RobolectricTestRunner::class)
class RestorePurchasesInteractorTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val component = app.component
    private val events = mutableListOf<String>()
    private val listener = object : AnalyticsTracker.Listener {
        override fun onEvent(event: String, params: Map<String, String>) {
            events += event
        }

        override fun onScreen(section: String, subsection: String, params: Map<String, String>) = Unit
    }

    init {
        AnalyticsTracker.addListener(listener)
    }

    @After
    fun tearDown() = AnalyticsTracker.removeListener(listener)

    /**
     * restorePurchases is a suspend call, so runBlocking runs it to completion on the test thread;
     * both tests restore for user id 7.
     */
    private fun restore() = runBlocking { component.restorePurchasesInteractor.restorePurchases(7) }

    @Test
    fun claimsTheOwnedPurchasesThenSavesALibrarySyncAndTracksTheRestore() {
        component.playBillingClient.addOwnedPurchase(PlayBillingClient.Purchase(501, "token"))
        restore()
        assertEquals(listOf(StoreService.Subscription(501, true)), runBlocking { component.storeService.getSubscriptions(7) })
        // After a successful restore the stored flag reads false, while in the failure test it
        // stays null because nothing was saved.
        assertEquals(false, SyncLibraryServiceRepository(app).getPendingSync())
        assertEquals(listOf("ActionRestorePurchases"), events)
    }

    @Test
    fun stopsAfterABillingFailure() {
        component.playBillingClient.isAvailable = false
        assertThrows(PlayBillingClient.BillingException::class.java) { restore() }
        assertNull(SyncLibraryServiceRepository(app).getPendingSync())
        assertEquals(emptyList<String>(), events)
    }
}
