/*
 * Opens the profile's destinations from the application context. Web pages go through
 * WebViewNavigator, and other screens are started from their own getCallingIntent. Because the
 * context is not an activity, start adds FLAG_ACTIVITY_NEW_TASK to each intent it launches.
 */
package com.calnovo.baseapplication.profile.navigator

import android.app.Application
import android.content.Intent
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedPublicationsActivity
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import javax.inject.Inject
import zg.ResourcesRepository

/** The ways out of the profile's screens; each opens its screen in a new task, as view models have no activity. */
class SettingsNavigator @Inject constructor(
    private val application: Application,
    private val resources: ResourcesRepository,
    private val webViewNavigator: WebViewNavigator,
) {

    /**
     * The page's URL is the how_to_navigate_url string resource.
     */
    fun navigateToHowToNavigate() = webViewNavigator.navigateToUrl(resources.getString(R.string.how_to_navigate_url))

    fun navigateToAbout() = webViewNavigator.navigateToAbout()

    fun navigateTo(screen: ProfileActivity.Screen) = start(ProfileActivity.getCallingIntent(application, screen))

    /**
     * Sign-in and the payment summary both receive the an_screen_profile string from
     * profileScreen.
     */
    fun navigateToSignIn() = start(AuthenticationActivity.getCallingIntent(application, profileScreen()))

    fun navigateToGiapMigrationInfo() = start(GiapMigrationInfoActivity.getCallingIntent(application))

    fun navigateToPaymentSummary() = start(PaymentSummaryActivity.getCallingIntent(application, profileScreen()))

    fun navigateToFavorites() = start(FollowedPublicationsActivity.getCallingIntent(application))

    private fun profileScreen() = resources.getString(R.string.an_screen_profile)

    /**
     * Android requires this flag to start an activity from a context that is not an activity.
     */
    private fun start(intent: Intent) = application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
