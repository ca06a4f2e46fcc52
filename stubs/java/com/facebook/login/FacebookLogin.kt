// Stand-in for the Facebook Login SDK, which can't be had here: logging in shows no Facebook screen
// and asks no one; the fragment that asked gets the answer at once, as from Facebook's login screen:
// RESULT_OK under Facebook's login request code, carrying a fixed access token.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

object FacebookLogin {
    const val REQUEST_CODE = 64206
    const val ACCESS_TOKEN = "stand-in-access-token"
    private const val EXTRA_ACCESS_TOKEN = "access_token"

    /** Logs the reader in; [fragment]'s onActivityResult gets the answer. */
    fun logIn(fragment: Fragment) {
        val data = Intent().putExtra(EXTRA_ACCESS_TOKEN, ACCESS_TOKEN)
        @Suppress("DEPRECATION")
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data) }
    }

    /** The access token of a successful login answer; null for any other result. */
    fun accessToken(requestCode: Int, resultCode: Int, data: Intent?): String? =
        data?.getStringExtra(EXTRA_ACCESS_TOKEN)?.takeIf { requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK }
}
