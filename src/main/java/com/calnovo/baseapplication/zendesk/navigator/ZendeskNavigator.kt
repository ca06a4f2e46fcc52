/*
 * Both entry points first initialise the help centre from the URL, application id and client id
 * string resources. They then open either the help centre or the request form, passing the device
 * metadata mapped to query parameters. Every resource id is resolved at call time, not when the
 * navigator is built.
 */
package com.calnovo.baseapplication.zendesk.navigator

import android.app.Application
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import com.calnovo.baseapplication.profile.domain.DeviceMetadata
import com.zendesk.sdk.HelpCenter
import javax.inject.Inject
import wf.DeviceMetadataMapper

/**
 * Opens the Zendesk help centre, set up from the resources it is given, with the device data as
 * ticket fields. The help centre shows its label; the request form the app's title.
 */
class ZendeskNavigator @Inject constructor(
    private val application: Application,
    private val deviceMetadataMapper: DeviceMetadataMapper,
) {

    fun navigateToHelp(
        @StringRes appHelpCenterLabel: Int,
        @StringRes appHelpCenterUrl: Int,
        @StringRes appHelpCenterTitle: Int,
        @StringRes appHelpCenterApplicationId: Int,
        @StringRes appHelpCenterClientId: Int,
        @ArrayRes appHelpCenterCategories: Int,
        @BoolRes showContactUsButton: Int,
        deviceMetadata: DeviceMetadata
    ) {
        // Initialisation runs before every show, so the help centre is set up whichever entry
        // point is used first.
        initialize(appHelpCenterUrl, appHelpCenterApplicationId, appHelpCenterClientId)
        // Each categories entry is a decimal string turned into a Long, so ["12", "34"] gives [12,
        // 34]. A non-numeric entry throws NumberFormatException before the help centre opens.
        HelpCenter.showHelpCenter(
            application,
            application.getString(appHelpCenterLabel),
            application.resources.getStringArray(appHelpCenterCategories).map { it.toLong() },
            application.resources.getBoolean(showContactUsButton),
            deviceMetadataMapper.mapDeviceMetadataToQueryParams(deviceMetadata)
        )
    }

    fun navigateToContactUs(
        @StringRes appHelpCenterUrl: Int,
        @StringRes appHelpCenterTitle: Int,
        @StringRes appHelpCenterApplicationId: Int,
        @StringRes appHelpCenterClientId: Int,
        deviceMetadata: DeviceMetadata
    ) {
        initialize(appHelpCenterUrl, appHelpCenterApplicationId, appHelpCenterClientId)
        HelpCenter.showRequestForm(
            application,
            application.getString(appHelpCenterTitle),
            deviceMetadataMapper.mapDeviceMetadataToQueryParams(deviceMetadata)
        )
    }

    /**
     * Resolves the three string resources and hands them to HelpCenter.initialize.
     */
    private fun initialize(url: Int, applicationId: Int, clientId: Int) =
        HelpCenter.initialize(application.getString(url), application.getString(applicationId), application.getString(clientId))
}
