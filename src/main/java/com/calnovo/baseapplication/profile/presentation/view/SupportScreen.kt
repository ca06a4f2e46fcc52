/*
 * Draws the support menu: a scaffold whose snackbar host is sized to the window, holding one
 * clickable row per support action. Each row forwards its click to a method of SupportViewModel.
 * The model also owns the snackbar state the scaffold shows, so messages it posts appear here.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.baseapplication.profile.presentation.components.SettingsItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.SupportViewModel
import window.WindowSize

/** A row per support action; the external link only when one is configured. */
@Composable
fun SupportScreen(windowSize: WindowSize) {
    // viewModel() returns the instance scoped to the current owner, so recomposition reuses the
    // same model and its snackbar state.
    val model: SupportViewModel = viewModel()
    // The scaffold state is built around the model's snackbarState, so snackbars the model shows
    // are drawn by this scaffold's host.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            SettingsItemRow(title = stringResource(R.string.support_how_to_navigate), onClick = model::onHowToNavigateClick)
            SettingsItemRow(title = stringResource(R.string.support_faq), onClick = model::onFaqClick)
            SettingsItemRow(title = stringResource(R.string.support_contact_us), onClick = model::onContactUsClick)
            if (model.hasExternalUrl()) {
                SettingsItemRow(title = stringResource(R.string.support_external_link), onClick = model::onExternalUrlClick)
            }
        }
    }
}
