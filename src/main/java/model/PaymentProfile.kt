package model

/**
 * The user's saved payment method: a card ([provider] its brand, [last4] "0000" when the number isn't
 * known) or PayPal ([provider] "PayPal", [emailPaypal]), with its billing address.
 */
data class PaymentProfile(
    val id: Long,
    val provider: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val last4: String? = null,
    val emailPaypal: String? = null,
    val address: String? = null,
    val city: String? = null,
    val provinceCode: String? = null,
    val countryCode: String? = null,
)
