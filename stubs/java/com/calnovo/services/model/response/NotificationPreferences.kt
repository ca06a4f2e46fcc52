// Stand-in for the services model of a user's e-mail notification preferences.
package com.calnovo.services.model.response

data class NotificationPreferences(val allowDeliveryNotification: Boolean, val allowMarketingNotification: Boolean)
