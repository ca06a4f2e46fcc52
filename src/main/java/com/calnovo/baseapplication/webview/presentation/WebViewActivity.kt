/*
 * Shows the page from the URL extra in a WebView built in code. Each onCreate builds the view anew
 * and loads the URL again.
 */
package com.calnovo.baseapplication.webview.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

/** An in-app web view of one page (the app's pages are local: file:///android_res/raw/...). */
class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty()) })
    }

    companion object {
        const val EXTRA_URL = "URL"

        /**
         * Puts the URL under EXTRA_URL, the key onCreate reads.
         */
        fun getCallingIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
