/*
 * Shows notification settings inside a Scaffold whose snackbar host state comes from the view
 * model, so messages the model posts appear through a host sized for the given window. The switch
 * list is drawn only once the model exposes non-null preferences. Each switch is also gated by its
 * own visibility flag, reads its checked value from the preferences object and reports toggles to
 * a model handler. A loading dialog is drawn whenever the model reports loading, whether or not
 * preferences are present.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.baseapplication.profile.presentation.components.LoadingDialog
import com.calnovo.baseapplication.profile.presentation.components.PreferenceHeader
import com.calnovo.baseapplication.profile.presentation.components.SwitchPreferenceItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.NotificationsPreferencesViewModel
import window.WindowSize

@Composable
fun NotificationsPreferencesScreen(
  windowSize: WindowSize
) {
  val vm: NotificationsPreferencesViewModel = viewModel()
  Scaffold(
    scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
    snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
  ) {
    // Read once into a local so the null check below smart-casts it for both switches.
    val notificationPreferences = vm.notificationPreferences

    if (notificationPreferences != null) {
      Column {
        PreferenceHeader(title = stringResource(id = R.string.profile_preferences_notifications))
        if(vm.showDeliveryEmailNotification) {
          SwitchPreferenceItemRow(
            title = stringResource(id = R.string.profile_preferences_notifications_new_issue_title),
            description = stringResource(id = R.string.profile_preferences_notifications_new_issue_description),
            checked = notificationPreferences.allowDeliveryNotification,
            onCheckedChange = vm::onDeliveryNotificationChange
          )
        }
        if(vm.showMarketingEmailNotification) {
          SwitchPreferenceItemRow(
            title = stringResource(id = R.string.profile_preferences_notifications_marketing_title),
            description = stringResource(id = R.string.profile_preferences_notifications_marketing_description),
            checked = notificationPreferences.allowMarketingNotification,
            onCheckedChange = vm::onMarketingNotificationChange
          )
        }
      }
    }
    // Checked separately from the null check, so the dialog can appear before any preferences
    // exist as well as over the loaded list.
    if (vm.isLoading) {
      LoadingDialog()
    }
  }
}
