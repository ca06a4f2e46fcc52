// Stand-in for com.calnovo.services' PurchaseMode (the services library is not available): what a
// purchase buys.
package com.calnovo.services.model.request

enum class PurchaseMode {
    SINGLE_ISSUE,
    SUBSCRIPTION,
}
