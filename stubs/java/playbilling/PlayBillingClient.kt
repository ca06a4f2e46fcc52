// Stand-in for Google Play Billing (the Play Store can't be reached from here): the purchases the
// device's Google account owns. It answers unpaid: nothing is owned unless a test's own call adds it.
package playbilling

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayBillingClient @Inject constructor() {

    data class Purchase(val productId: Long, val purchaseToken: String)

    class BillingException(message: String) : Exception(message)

    /** False answers as when the Play Store can't be reached: every query fails. */
    var isAvailable = true

    private val ownedPurchases = mutableListOf<Purchase>()

    /** For tests only: the Google account now owns [purchase]. */
    fun addOwnedPurchase(purchase: Purchase) {
        ownedPurchases += purchase
    }

    /** The in-app products and subscriptions the account owns. */
    suspend fun queryOwnedPurchases(): List<Purchase> {
        if (!isAvailable) throw BillingException("Billing service unavailable")
        return ownedPurchases.toList()
    }
}
