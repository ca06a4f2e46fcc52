/*
 * Renders the reader preferences section as a header followed by a thumbnail-navigation switch and
 * a reading-mode dropdown. Both controls read their current value from ReaderPreferencesViewModel
 * and send changes to its handlers, so what is displayed changes only when the model updates those
 * values.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.presentation.components.DropdownPreferenceItemRow
import com.calnovo.baseapplication.profile.presentation.components.PreferenceHeader
import com.calnovo.baseapplication.profile.presentation.components.SwitchPreferenceItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.ReaderPreferencesViewModel

@Composable
fun ReaderPreferencesScreen() {
    // The model is fetched inside the body rather than taken as a parameter, so this screen always
    // uses the ViewModel from the current owner.
    val model: ReaderPreferencesViewModel = viewModel()

    // Unlike the profile screen, this column has no scroll modifier.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreferenceHeader(
            title = stringResource(R.string.profile_preferences_reader)
        )

        SwitchPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_reader_thumbnail_title),
            description = stringResource(R.string.profile_preferences_peader_thumbnail_description),
            checked = model.thumbnailNavigation,
            onCheckedChange = model::onThumbnailNavigationChange
        )

        DropdownPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_reader_reading_mode_title),
            description = stringResource(R.string.profile_preferences_reader_reading_mode_description),
            options = model.readModeOptions,
            selectedOption = model.readMode,
            onOptionSelected = model::onReadModeOptionSelected
        )
    }
}
