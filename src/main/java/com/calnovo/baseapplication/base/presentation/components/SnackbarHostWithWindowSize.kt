/*
 * Places a Compose snackbar host whose width depends on the window size class; each snackbar in
 * the host state is drawn as a standard Snackbar.
 */
package com.calnovo.baseapplication.base.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import window.WindowSize

/** Snackbars across the whole width of a compact window; centred and at most 600 dp wide on larger ones. */
@Composable
fun SnackbarHostWithWindowSize(hostState: SnackbarHostState, windowSize: WindowSize) {
    // The full-width Box centres the host, so on wider windows the capped host sits mid-screen
    // instead of at the start.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SnackbarHost(
            hostState = hostState,
            modifier = if (windowSize == WindowSize.COMPACT) Modifier.fillMaxWidth() else Modifier.widthIn(max = 600.dp)
        ) { Snackbar(snackbarData = it) }
    }
}
