/*
 * Backs the preferences menu: decides whether the notifications row shows and routes each row's
 * click to the matching settings screen through the navigator.
 */
package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.calnovo.baseapplication.profile.navigator.SettingsNavigator
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity.Screen
import com.calnovo.identity.AccountStore
import javax.inject.Inject
import yg.ConfigurationRepository

class PreferencesViewModel @Inject constructor(
    accountStore: AccountStore,
    configuration: ConfigurationRepository,
    private val navigator: SettingsNavigator
) : ViewModel() {

    /** Only a signed-in reader has e-mail notifications, and only those the project sends. */
    val showNotifications = accountStore.session != null &&
        (configuration.isDeliveryEmailNotificationEnabled() || configuration.isMarketingEmailNotificationEnabled())

    /**
     * Each handler passes one ProfileActivity.Screen value; the navigator performs the actual
     * screen change.
     */
    fun onLibraryClick() = navigator.navigateTo(Screen.LIBRARY)

    fun onDownloadOptionsClick() = navigator.navigateTo(Screen.DOWNLOAD)

    fun onReaderClick() = navigator.navigateTo(Screen.READER)

    fun onNotificationsClick() = navigator.navigateTo(Screen.NOTIFICATIONS)
}
