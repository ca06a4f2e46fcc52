package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.navigator.SettingsNavigator
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity.Screen
import com.calnovo.identity.AccountStore
import javax.inject.Inject
import yg.ConfigurationRepository
import zg.ResourcesRepository

/** The profile menu: which rows show, by the project's settings and the session, and where each leads. */
class ProfileViewModel @Inject constructor(
    private val accountStore: AccountStore,
    configuration: ConfigurationRepository,
    resources: ResourcesRepository,
    private val navigator: SettingsNavigator
) : ViewModel() {

    val accountTitle: String = accountStore.session?.email ?: resources.getString(R.string.profile_sign_in)
    /** Google purchases move payment information to the store, so one of the two rows shows. */
    val showGiapMigrationInfo = configuration.isGooglePurchaseEnabled()
    val showPaymentSummary = !showGiapMigrationInfo
    val showFavorites = configuration.isFavoritesEnabled()
    val showNewsstandSelector = configuration.isNewsstandSelectorEnabled()
    val newsstandName: String? = null
    val newsstandIcon: Int? = null

    /** Signed out, the row leads to sign-in; signed in, it only names the account. */
    fun onAccountClick() {
        if (accountStore.session == null) navigator.navigateToSignIn()
    }

    fun onGiapMigrationClick() = navigator.navigateToGiapMigrationInfo()

    fun onPaymentSummaryClick() = navigator.navigateToPaymentSummary()

    fun onFavoritesClick() = navigator.navigateToFavorites()

    fun onPreferencesClick() = navigator.navigateTo(Screen.PREFERENCES)

    fun onSupportClick() = navigator.navigateTo(Screen.SUPPORT)

    fun onAboutClick() = navigator.navigateToAbout()

    fun onNewsstandSelectorClick() = Unit
}
