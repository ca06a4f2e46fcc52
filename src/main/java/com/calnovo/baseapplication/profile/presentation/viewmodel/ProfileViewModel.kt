package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.presenter.runTask
import com.calnovo.baseapplication.profile.navigator.SettingsNavigator
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity.Screen
import com.calnovo.identity.AccountStore
import com.calnovo.services.CatalogService
import fh.CoroutineDispatchers
import javax.inject.Inject
import mh.NewsstandsDatabaseRepository
import xe.ReaderSdk
import yg.ConfigurationRepository
import zg.ResourcesRepository

/** The profile menu: which rows show, by the project's settings and the session, and where each leads. */
class ProfileViewModel @Inject constructor(
    private val accountStore: AccountStore,
    configuration: ConfigurationRepository,
    resources: ResourcesRepository,
    private val navigator: SettingsNavigator,
    private val newsstandsRepository: NewsstandsDatabaseRepository,
    private val readerSdk: ReaderSdk,
    catalogService: CatalogService,
    coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val accountTitle: String = accountStore.session?.email ?: resources.getString(R.string.profile_sign_in)
    /** Google purchases move payment information to the store, so one of the two rows shows. */
    val showGiapMigrationInfo = configuration.isGooglePurchaseEnabled()
    val showPaymentSummary = !showGiapMigrationInfo
    val showFavorites = configuration.isFavoritesEnabled()
    val showNewsstandSelector = configuration.isNewsstandSelectorEnabled()
    /** The newsstands the store selector lists, by id; the stored one's name is the row's description. */
    var newsstands by mutableStateOf(emptyMap<Int, String>())
        private set
    val newsstandName: String? get() = newsstands[newsstandsRepository.getNewsstandInfo().id]
    val newsstandIcon: Int = R.drawable.ic_newsstand

    init {
        runTask({ catalogService.getNewsstands() }, { newsstands = it }, coroutineDispatchers = coroutineDispatchers)
    }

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

    fun onNewsstandSelectorClick() = navigator.navigateTo(Screen.NEWSSTANDS)

    /** The picked newsstand is stored and the reader set up again, as it reads the newsstand at each set-up. */
    fun onNewsstandPicked(id: Int) {
        newsstandsRepository.saveNewsstand(id)
        readerSdk.initializeReader()
    }
}
