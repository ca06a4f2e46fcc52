/*
 * Builds each page's URL from string resources and opens it in WebViewActivity, started from the
 * application context.
 */
package com.calnovo.baseapplication.webview.navigator

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import javax.inject.Inject
import zg.ResourcesRepository

/** Opens the pages the settings point at in the in-app web view. */
class WebViewNavigator @Inject constructor(
    private val application: Application,
    private val resources: ResourcesRepository,
) {

    /**
     * The params are added to the resource URL in map order and encoded by the Uri builder, so
     * {"os": "android"} on a URL without a query appends ?os=android.
     */
    fun navigateToContactUsUrl(queryParams: Map<String, String>) {
        val url = Uri.parse(resources.getString(R.string.contact_us_url)).buildUpon()
        queryParams.forEach { (key, value) -> url.appendQueryParameter(key, value) }
        navigateToUrl(url.build().toString())
    }

    fun navigateToExternalUrl() = navigateToUrl(resources.getString(R.string.external_url))

    fun navigateToAbout() = navigateToUrl(resources.getString(R.string.about_url))

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an activity.
     */
    fun navigateToUrl(url: String) = application.startActivity(
        WebViewActivity.getCallingIntent(application, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
