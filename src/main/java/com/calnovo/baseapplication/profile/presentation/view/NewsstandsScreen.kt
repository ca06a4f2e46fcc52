/*
 * Lists the newsstands from ProfileViewModel as tappable rows under a store header.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.presentation.components.PreferenceHeader
import com.calnovo.baseapplication.profile.presentation.components.SettingsItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.ProfileViewModel

/** The store selector: the backend's newsstands, one row each; a pick is stored and the screen closes. */
@Composable
fun NewsstandsScreen(model: ProfileViewModel = viewModel(), onPicked: () -> Unit) {
    Column {
        PreferenceHeader(title = stringResource(id = R.string.profile_store))
        // Each entry is destructured into an id and a name. A tap hands the id to the model first,
        // then calls onPicked, which ProfileActivity passes as finish.
        model.newsstands.forEach { (id, name) ->
            SettingsItemRow(title = name, onClick = {
                model.onNewsstandPicked(id)
                onPicked()
            })
        }
    }
}
