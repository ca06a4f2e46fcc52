/*
 * Turns device metadata into ordered key-value pairs for the contact-us page's query parameters,
 * and reuses those same pairs as the lines of an e-mail body.
 */
package wf

import com.calnovo.baseapplication.profile.domain.DeviceMetadata
import javax.inject.Inject

/** Device metadata as the contact-us page's query parameters or as an e-mail body. */
class DeviceMetadataMapper @Inject constructor() {

    fun mapDeviceMetadataToQueryParams(deviceMetadata: DeviceMetadata): Map<String, String> = with(deviceMetadata) {
        // A null userEmail gives a null entry that listOfNotNull drops, so the "email" key is then
        // absent rather than empty.
        listOfNotNull(
            "app_version" to appVersion,
            "os_version" to osVersion,
            "device_model" to deviceModel,
            "locale" to locale,
            userEmail?.let { "email" to it },
        ).toMap()
    }

    fun mapDeviceMetadataToEmailContent(deviceMetadata: DeviceMetadata): String =
        "\n\n" + mapDeviceMetadataToQueryParams(deviceMetadata).entries.joinToString("\n") { "${it.key}: ${it.value}" }
}
