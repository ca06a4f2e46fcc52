/*
 * Loads the signed-in user's e-mail notification preferences when created and sends each toggle to
 * the backend, replacing the local copy with whatever the service returns. Loading and updating
 * share one path, load, which raises isLoading and runs the request through runTask. On failure it
 * clears the flag and posts a network-error snackbar on snackbarState. notificationPreferences
 * stays null until the first request succeeds.
 */
package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.presenter.runTask
import com.calnovo.identity.AccountStore
import com.calnovo.services.NotificationPreferencesService
import com.calnovo.services.model.response.NotificationPreferences
import fh.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import yg.ConfigurationRepository
import zg.ResourcesRepository

/** The signed-in reader's e-mail notification preferences, loaded from and saved to the backend. */
class NotificationsPreferencesViewModel @Inject constructor(
    accountStore: AccountStore,
    configuration: ConfigurationRepository,
    private val resources: ResourcesRepository,
    private val service: NotificationPreferencesService,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val snackbarState = SnackbarHostState()
    val showDeliveryEmailNotification = configuration.isDeliveryEmailNotificationEnabled()
    val showMarketingEmailNotification = configuration.isMarketingEmailNotificationEnabled()
    var notificationPreferences by mutableStateOf<NotificationPreferences?>(null)
        private set
    var isLoading by mutableStateOf(true)
        private set
    /**
     * With no session the id falls back to 0, and the requests are still made with that id.
     */
    private val userId = accountStore.session?.userId ?: 0L

    init {
        load { service.getEmailNotificationPreferences(userId) }
    }

    fun onDeliveryNotificationChange(enabled: Boolean) = update { it.copy(allowDeliveryNotification = enabled) }

    fun onMarketingNotificationChange(enabled: Boolean) = update { it.copy(allowMarketingNotification = enabled) }

    private fun update(change: (NotificationPreferences) -> NotificationPreferences) {
        // Before the first successful load there is nothing to copy, so the toggle is ignored and
        // no request is sent.
        val changed = change(notificationPreferences ?: return)
        load { service.updateEmailNotificationPreferences(userId, changed) }
    }

    private fun load(task: suspend () -> NotificationPreferences) {
        // Set before every request, updates included, so the screen shows progress; success and
        // failure both clear it.
        isLoading = true
        runTask(
            task = task,
            onSuccess = {
                notificationPreferences = it
                isLoading = false
            },
            onError = {
                isLoading = false
                viewModelScope.launch { snackbarState.showSnackbar(resources.getString(R.string.network_error)) }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
