package billing

import com.calnovo.services.StoreService
import javax.inject.Inject
import playbilling.PlayBillingClient

/** The Google Play purchases of the device's account, claimed on the backend for the user. */
class GoogleInAppPurchaseInteractor @Inject constructor(
    private val billingClient: PlayBillingClient,
    private val storeService: StoreService,
) {

    /** Claims every owned purchase for [userId]; throws when billing or the backend fails. */
    suspend fun restorePurchases(userId: Long) {
        billingClient.queryOwnedPurchases().forEach {
            storeService.claimGooglePurchase(userId, it.productId, it.purchaseToken)
        }
    }
}
