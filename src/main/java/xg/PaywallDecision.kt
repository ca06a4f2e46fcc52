package xg

import yg.ConfigurationRepository

/** Where the metered paywall's banner leads. */
sealed class PaywallDecision {
    /** To the profile, to buy it. */
    object MeteredPaywall : PaywallDecision()

    /** To the all-you-can-read subscription's start-reading page. */
    object AycrSubscription : PaywallDecision()
}

class PaywallDecisionFactory {

    fun create(configuration: ConfigurationRepository): PaywallDecision =
        if (configuration.isAycrSubscriptionEnabled()) PaywallDecision.AycrSubscription else PaywallDecision.MeteredPaywall
}
