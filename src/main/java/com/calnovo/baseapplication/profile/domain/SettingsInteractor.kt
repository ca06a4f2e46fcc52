/*
 * Gathers device, app and account details into DeviceMetadata for support. It also answers two
 * checks: whether a network is connected and whether a contact-us URL is configured.
 */
package com.calnovo.baseapplication.profile.domain

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.audiencemedia.app2022.R
import com.calnovo.identity.AccountStore
import java.util.Locale
import javax.inject.Inject
import zg.ResourcesRepository

/** What support is told about the reader's device, app and account. */
data class DeviceMetadata(
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String,
    val locale: String,
    val userEmail: String?,
)

class SettingsInteractor @Inject constructor(
    private val application: Application,
    private val accountStore: AccountStore,
    private val resources: ResourcesRepository,
) {

    /**
     * The app version comes from the package manager and falls back to empty when versionName is
     * null. The email is null when there is no session. An example osVersion is "Android 14 (34)".
     */
    suspend fun getDeviceMetadata(): DeviceMetadata = DeviceMetadata(
        appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: "",
        osVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
        deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
        locale = Locale.getDefault().toString(),
        userEmail = accountStore.session?.email,
    )

    /**
     * The check uses the deprecated activeNetworkInfo, and no active network counts as not
     * connected.
     */
    @Suppress("DEPRECATION")
    fun isConnectedToInternet(): Boolean =
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * An empty contact_us_url string resource means there is no contact-us page.
     */
    fun hasContactUsUrl(): Boolean = resources.getString(R.string.contact_us_url).isNotEmpty()
}
