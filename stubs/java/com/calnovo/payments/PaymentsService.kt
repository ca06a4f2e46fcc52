// Stand-in for the payments provider that keeps the users' saved payment methods (it can't be reached
// from here): no user has a saved payment method unless a test's own call sets one. Like the rest of
// the backend replacement, every call fails with an IOException while CatalogService.isNetworkAvailable
// is false.
package com.calnovo.payments

import com.calnovo.services.CatalogService
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import model.PaymentProfile

@Singleton
class PaymentsService @Inject constructor() {

    private val profiles = mutableMapOf<Long, PaymentProfile>()

    /** For tests only: saves [profile] as the payment method of [userId]. */
    fun setPaymentProfile(userId: Long, profile: PaymentProfile) {
        profiles[userId] = profile
    }

    suspend fun getPaymentProfile(userId: Long): PaymentProfile? {
        checkNetwork()
        return profiles[userId]
    }

    suspend fun deletePaymentProfile(userId: Long, paymentProfileId: Long) {
        checkNetwork()
        if (profiles[userId]?.id == paymentProfileId) profiles -= userId
    }

    private fun checkNetwork() {
        if (!CatalogService.isNetworkAvailable) throw IOException("No network")
    }
}
