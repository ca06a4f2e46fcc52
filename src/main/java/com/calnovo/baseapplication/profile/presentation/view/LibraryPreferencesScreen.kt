/*
 * Shows the library preferences as one dropdown for automatic deletion. Its options, current mode
 * and selection handler all come from LibraryPreferencesViewModel.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.presentation.components.DropdownPreferenceItemRow
import com.calnovo.baseapplication.profile.presentation.components.PreferenceHeader
import com.calnovo.baseapplication.profile.presentation.viewmodel.LibraryPreferencesViewModel

@Composable
fun LibraryPreferencesScreen() {
    // viewModel() uses the hosting activity's default factory, which ProfileActivity points at the
    // application component.
    val model: LibraryPreferencesViewModel = viewModel()
    Column {
        PreferenceHeader(title = stringResource(id = R.string.profile_preferences_library))
        // The row shows the model's current mode and sends a pick to onAutoDeleteModeSelected. It
        // changes only when the model's mode does.
        DropdownPreferenceItemRow(
            title = stringResource(id = R.string.profile_preferences_library_auto_delete_title),
            description = stringResource(id = R.string.profile_preferences_library_auto_delete_description),
            options = model.autoDeleteOptions,
            selectedOption = model.autoDeleteMode,
            onOptionSelected = model::onAutoDeleteModeSelected
        )
    }
}
