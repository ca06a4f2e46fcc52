// Stand-in for the Calnovo reader SDK's entry point, CalnovoPro (the reader SDK is not available):
// gives the SDK instance whose engine opens issues and stories in the reader and keeps the downloads.
package com.calnovo.sdk

object CalnovoPro {

    private val sdk = Sdk()

    fun sdk(): Sdk = sdk

    class Sdk internal constructor() {
        val engine = ReaderEngine()
    }
}
