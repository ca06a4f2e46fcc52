// Stand-in for the backend's e-mail notification preferences of a user (nothing may reach the network
// here): kept in-process per user; a user who never chose gets issue e-mails and no marketing. Like the
// rest of the backend replacement, every call fails while CatalogService.isNetworkAvailable is false.
package com.calnovo.services

import com.calnovo.services.model.response.NotificationPreferences
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationPreferencesService @Inject constructor() {

    private val preferences = mutableMapOf<Long, NotificationPreferences>()

    suspend fun getEmailNotificationPreferences(userId: Long): NotificationPreferences {
        checkNetwork()
        return preferences[userId] ?: NotificationPreferences(allowDeliveryNotification = true, allowMarketingNotification = false)
    }

    suspend fun updateEmailNotificationPreferences(userId: Long, notificationPreferences: NotificationPreferences): NotificationPreferences {
        checkNetwork()
        preferences[userId] = notificationPreferences
        return notificationPreferences
    }

    private fun checkNetwork() {
        if (!CatalogService.isNetworkAvailable) throw IOException("No network")
    }
}
