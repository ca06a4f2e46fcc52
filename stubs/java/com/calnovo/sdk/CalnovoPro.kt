// Stand-in for the Calnovo reader SDK's entry point, CalnovoPro (the reader SDK is not available):
// initialize keeps the API settings, the reader's configuration and the app's callbacks, and gives the
// SDK instance whose engine opens issues and stories in the reader and keeps the downloads.
package com.calnovo.sdk

import ac.ReaderCallbacks
import android.content.Context

object CalnovoPro {

    private var sdk: Sdk? = null

    fun initialize(
        context: Context,
        apiConfiguration: CalnovoApiConfiguration,
        configuration: CalnovoConfiguration,
        callbacks: ReaderCallbacks,
    ) {
        sdk = Sdk(apiConfiguration, configuration, callbacks)
    }

    /** The SDK the last [initialize] set up. */
    fun sdk(): Sdk = checkNotNull(sdk) { "CalnovoPro.initialize has not run" }

    class Sdk internal constructor(
        val apiConfiguration: CalnovoApiConfiguration,
        val configuration: CalnovoConfiguration,
        val callbacks: ReaderCallbacks,
    ) {
        val engine = ReaderEngine()
        val preferences = CalnovoProPreferences()
    }
}

/** Where the reader's content comes from: the reader API's client, the newsstand, application, project and host. */
data class CalnovoApiConfiguration(
    val clientId: String,
    val clientSecret: String,
    val newsstandId: Int,
    val applicationId: Int,
    val projectId: Int,
    val host: String,
)
