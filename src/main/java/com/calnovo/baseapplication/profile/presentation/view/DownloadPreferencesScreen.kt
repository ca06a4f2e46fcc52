/*
 * Shows a download settings section with a header and one switch, whose checked state and change
 * handler both come from a view model obtained through viewModel(), so the switch mirrors the
 * model's value and each toggle goes back to it.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.presentation.components.PreferenceHeader
import com.calnovo.baseapplication.profile.presentation.components.SwitchPreferenceItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.DownloadPreferencesViewModel

@Composable
fun DownloadPreferencesScreen() {
  // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the switch
  // state survives recomposition instead of resetting.
  val model: DownloadPreferencesViewModel = viewModel()
  Column {
    PreferenceHeader(title = stringResource(id = R.string.profile_preferences_download))
    SwitchPreferenceItemRow(
      title = stringResource(id = R.string.profile_preferences_download_mobile_data_title),
      description = stringResource(id = R.string.profile_preferences_download_mobile_data_description),
      checked = model.downloadUsingCellular,
      onCheckedChange = model::onDownloadUsingCellularChange
    )
  }
}
