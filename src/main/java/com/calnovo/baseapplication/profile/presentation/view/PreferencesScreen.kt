/*
 * Lists the preference categories as clickable rows, each forwarding its click to a matching
 * handler on a view model obtained through viewModel(). The rows hold no navigation logic of their
 * own.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.presentation.components.SettingsItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.PreferencesViewModel

@Composable
fun PreferencesScreen() {
  val model: PreferencesViewModel = viewModel()
  Column {
    SettingsItemRow(
      title = stringResource(id = R.string.profile_preferences_library),
      onClick = model::onLibraryClick
    )
    SettingsItemRow(
      title = stringResource(id = R.string.profile_preferences_download),
      onClick = model::onDownloadOptionsClick
    )
    SettingsItemRow(
      title = stringResource(id = R.string.profile_preferences_reader),
      onClick = model::onReaderClick
    )
    // The notifications row is shown only when the model's flag is true; when it is false, that
    // entry is absent from the list.
    if (model.showNotifications) {
      SettingsItemRow(
        title = stringResource(id = R.string.profile_preferences_notifications),
        onClick = model::onNotificationsClick
      )
    }
  }
}
