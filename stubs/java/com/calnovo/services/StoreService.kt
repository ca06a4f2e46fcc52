// Stand-in for the com.calnovo.services backend's store calls (nothing may reach the network here):
// the products of stubs/res/raw/services_catalog.json, and, in-process, each user's subscriptions,
// free-trial orders and claimed Google purchases. Nobody holds a subscription until an order or a
// claim gives one; a free-trial order is refused without a saved payment method.
package com.calnovo.services

import com.calnovo.payments.PaymentsService
import com.calnovo.services.model.response.IssueItemDto
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoreService @Inject constructor(
    private val catalogService: CatalogService,
    private val paymentsService: PaymentsService,
) {

    data class Product(
        val id: Long,
        val publicationId: Int,
        val price: Double,
        val currency: String,
        val numberOfIssues: Int,
    )

    data class Subscription(val productId: Long, val isAutoRenewable: Boolean)

    /** An order of [product], charged [amount], that gives [latestIssue] to read at once. */
    data class Order(val product: Product, val amount: Double, val latestIssue: IssueItemDto)

    class PaymentRefusedException(message: String) : Exception(message)

    private val products = catalogService.catalog.getJSONArray("products").objects().map {
        Product(it.getLong("id"), it.getInt("publicationId"), it.getDouble("price"), it.getString("currency"),
            it.getInt("numberOfIssues"))
    }.associateBy { it.id }
    private val subscriptions = mutableMapOf<Long, MutableList<Subscription>>()

    /** Unknown products fail, as the backend answers them with "not found". */
    suspend fun getProduct(productId: Long): Product {
        checkNetwork()
        return products[productId] ?: throw NoSuchElementException("No product $productId")
    }

    suspend fun getSubscriptions(userId: Long): List<Subscription> {
        checkNetwork()
        return subscriptions[userId].orEmpty()
    }

    /** Starts the free trial of a subscription that renews on the user's saved payment method. */
    suspend fun createFreeTrialOrder(userId: Long, productId: Long): Order {
        val product = getProduct(productId)
        paymentsService.getPaymentProfile(userId) ?: throw PaymentRefusedException("No saved payment method")
        return Order(product, product.price, subscribe(userId, product, isAutoRenewable = true))
    }

    /** Gives [userId] what the Google purchase of [productId] bought. */
    suspend fun claimGooglePurchase(userId: Long, productId: Long, purchaseToken: String) {
        subscribe(userId, getProduct(productId), isAutoRenewable = true)
    }

    private suspend fun subscribe(userId: Long, product: Product, isAutoRenewable: Boolean): IssueItemDto {
        subscriptions.getOrPut(userId) { mutableListOf() } += Subscription(product.id, isAutoRenewable)
        return catalogService.getPublicationIssues(product.publicationId, 0, 1, 1).first()
    }

    private fun checkNetwork() {
        if (!CatalogService.isNetworkAvailable) throw IOException("No network")
    }
}
