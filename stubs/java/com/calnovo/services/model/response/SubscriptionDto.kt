// Stand-in for com.calnovo.services' SubscriptionDto and the DTOs it holds (the services library is
// not available): a subscription offer as the backend lists it.
package com.calnovo.services.model.response

import com.calnovo.services.model.PromotionType

data class SubscriptionDto(
    val product: ProductDto,
    val prices: List<PriceDto>? = null,
    val promotionType: PromotionType? = null,
)

/** [type] is the subscription type code; [credits] the issues it gives, null when not counted. */
data class ProductDto(val name: String, val type: Int, val credits: Int? = null)

data class PriceDto(val couponDto: CouponDto? = null)

data class CouponDto(val campaignCode: String? = null)
