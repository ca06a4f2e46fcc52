/*
 * Drives the support screen, routing each help action to a Zendesk screen, an in-app web view, an
 * email composer or a URL. The FAQ and contact actions first load device metadata through
 * `runTask` on the injected dispatchers, then choose a destination inside the success callback and
 * pass the metadata along. When a Zendesk destination is chosen but the device is offline, a
 * network-error message is shown through `snackbarState` instead.
 */
package com.calnovo.baseapplication.profile.presentation.viewmodel

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.presenter.runTask
import com.calnovo.baseapplication.profile.domain.SettingsInteractor
import com.calnovo.baseapplication.profile.navigator.SettingsNavigator
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import com.calnovo.baseapplication.zendesk.navigator.ZendeskNavigator
import fh.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import re.ExternalLinksNavigator
import uf.SettingsAnalytics
import wf.DeviceMetadataMapper
import yg.ConfigurationRepository
import zg.ResourcesRepository

class SupportViewModel @Inject constructor(
    private val application: Application,
    private val configuration: ConfigurationRepository,
    private val resources: ResourcesRepository,
    private val settingsAnalytics: SettingsAnalytics,
    private val settingsInteractor: SettingsInteractor,
    private val settingsNavigator: SettingsNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val externalLinksNavigator: ExternalLinksNavigator,
    private val zendeskNavigator: ZendeskNavigator,
    private val deviceMetadataMapper: DeviceMetadataMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * The screen's `SnackbarHost` should observe this state, since `showNetworkError` posts its
     * messages here.
     */
    val snackbarState = SnackbarHostState()

    init {
        settingsAnalytics.trackSupportScreen()
    }

    fun hasExternalUrl() = configuration.hasExternalUrl()

    fun onHowToNavigateClick() = settingsNavigator.navigateToHowToNavigate()

    /**
     * Connectivity is checked only after the metadata task succeeds, so an offline device still
     * runs that task before the error appears. The navigator receives resource IDs, not resolved
     * strings, and reads the values itself.
     */
    fun onFaqClick() {
        runTask(
            task = { settingsInteractor.getDeviceMetadata() },
            onSuccess = {
                if (settingsInteractor.isConnectedToInternet()) {
                    with(zendeskNavigator) {
                        navigateToHelp(
                            appHelpCenterLabel = R.string.zendesk_label,
                            appHelpCenterUrl = R.string.zendesk_url,
                            appHelpCenterTitle = R.string.application_name,
                            appHelpCenterApplicationId = R.string.zendesk_application_id,
                            appHelpCenterClientId = R.string.zendesk_oauth_client_id,
                            appHelpCenterCategories = R.array.zendesk_category_list,
                            showContactUsButton = R.bool.zendesk_show_contact_us,
                            deviceMetadata = it
                        )
                    }
                } else {
                    showNetworkError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The `zendesk_show_contact_us` flag chooses the route: when true, the Zendesk contact form is
     * opened, or the network error is shown if offline. When false, the contact page opens in a
     * web view if a contact URL exists, and otherwise an email is prepared.
     */
    fun onContactUsClick() {
        runTask(
            task = { settingsInteractor.getDeviceMetadata() },
            onSuccess = {
                if (resources.getBoolean(R.bool.zendesk_show_contact_us)) {
                    if (settingsInteractor.isConnectedToInternet()) {
                        with(zendeskNavigator) {
                            navigateToContactUs(
                                appHelpCenterUrl = R.string.zendesk_url,
                                appHelpCenterTitle = R.string.application_name,
                                appHelpCenterApplicationId = R.string.zendesk_application_id,
                                appHelpCenterClientId = R.string.zendesk_oauth_client_id,
                                deviceMetadata = it
                            )
                        }
                    } else {
                        showNetworkError()
                    }
                } else {
                    // These two fallbacks do not check connectivity. Only the web-view path
                    // records a contact-us analytics event, with the metadata mapped to query
                    // parameters. The email path maps the metadata into the message body instead.
                    if (settingsInteractor.hasContactUsUrl()) {
                        settingsAnalytics.trackContactUsClick()
                        webViewNavigator.navigateToContactUsUrl(
                            queryParams = deviceMetadataMapper.mapDeviceMetadataToQueryParams(
                                deviceMetadata = it
                            )
                        )
                    } else {
                        externalLinksNavigator.navigateToContactUsEmail(
                            content = deviceMetadataMapper.mapDeviceMetadataToEmailContent(
                                deviceMetadata = it
                            )
                        )
                    }
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun onExternalUrlClick() {
        webViewNavigator.navigateToExternalUrl()
    }

    /**
     * `showSnackbar` suspends until the message is dismissed, so it is launched in
     * `viewModelScope`. The launch returns at once, and the coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun showNetworkError() {
        viewModelScope.launch {
            snackbarState.showSnackbar(
                message = application.getString(R.string.network_error)
            )
        }
    }
}
