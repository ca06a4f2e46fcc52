/*
 * Picks a Compose screen by the Screen name in its intent and shows it inside MaterialTheme.
 * getCallingIntent writes the enum's name, and onCreate reads it back with valueOf, defaulting to
 * PROFILE when the extra is absent. Overriding defaultViewModelProviderFactory makes the
 * viewModel() calls in these screens use the application component's factory.
 */
package com.calnovo.baseapplication.profile.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import window.WindowSize

/**
 * Hosts one of the profile's screens, the profile menu unless the intent names another. Each screen
 * opens in its own ProfileActivity, whose default factory builds the screen's view model from the graph.
 */
class ProfileActivity : BaseActivity() {

    enum class Screen { PROFILE, PREFERENCES, LIBRARY, DOWNLOAD, READER, NOTIFICATIONS, SUPPORT, NEWSSTANDS }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as CalnovoApplication).component.viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The width class comes from the current screen width in dp, and only the notifications
        // and support screens take it.
        val windowSize = WindowSize.fromWidth(resources.configuration.screenWidthDp)
        // valueOf throws on a name that isn't a Screen, so the extra should come from
        // getCallingIntent.
        val screen = intent.getStringExtra(EXTRA_SCREEN)?.let { Screen.valueOf(it) } ?: Screen.PROFILE
        setContent {
            MaterialTheme {
                when (screen) {
                    Screen.PROFILE -> ProfileScreen()
                    Screen.PREFERENCES -> PreferencesScreen()
                    Screen.LIBRARY -> LibraryPreferencesScreen()
                    Screen.DOWNLOAD -> DownloadPreferencesScreen()
                    Screen.READER -> ReaderPreferencesScreen()
                    Screen.NOTIFICATIONS -> NotificationsPreferencesScreen(windowSize)
                    Screen.SUPPORT -> SupportScreen(windowSize)
                    // Picking a newsstand closes this activity.
                    Screen.NEWSSTANDS -> NewsstandsScreen(onPicked = ::finish)
                }
            }
        }
    }

    companion object {
        const val EXTRA_SCREEN = "PROFILE_SCREEN"

        /**
         * The screen defaults to PROFILE, which is the same screen onCreate shows when the extra
         * is missing.
         */
        fun getCallingIntent(context: Context, screen: Screen = Screen.PROFILE): Intent =
            Intent(context, ProfileActivity::class.java).putExtra(EXTRA_SCREEN, screen.name)
    }
}
