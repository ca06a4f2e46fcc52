/*
 * Compose building blocks for the preference screens. The switch and dropdown rows keep no
 * selection of their own. They show what the caller passes and report changes through callbacks,
 * so the caller must update its state for a row to change. Only the dropdown's open or closed flag
 * is remembered locally. LoadingDialog blocks the screen until the caller stops composing it.
 */
package com.calnovo.baseapplication.profile.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Title and description with a switch that shows only [checked]; a toggle calls [onCheckedChange]. */
@Composable
fun SwitchPreferenceItemRow(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Tapping anywhere on the row reports the flipped value, the same as toggling the switch.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.body1)
            Text(text = description, style = MaterialTheme.typography.caption)
        }
        // The switch reports the new value directly. Its position follows checked, so it snaps
        // back unless the caller updates that value.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Title, description and the label of [selectedOption] (none when it isn't one of [options]); a tap
 * opens the labels, and a pick calls [onOptionSelected] with its key.
 */
@Composable
fun <K> DropdownPreferenceItemRow(
    title: String,
    description: String,
    options: Map<K, String>,
    selectedOption: K,
    onOptionSelected: (K) -> Unit
) {
    // The flag survives recomposition but is reset when the row leaves the composition. It starts
    // closed.
    var expanded by remember { mutableStateOf(false) }
    Box {
        Column(modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.body1)
            Text(text = description, style = MaterialTheme.typography.caption)
            // A selectedOption key that is absent from options shows no label line.
            options[selectedOption]?.let { Text(text = it, color = MaterialTheme.colors.primary) }
        }
        // Tapping outside the menu or pressing back closes it without a pick.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The labels appear in the map's iteration order.
            options.forEach { (key, label) ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onOptionSelected(key)
                }) { Text(text = label) }
            }
        }
    }
}

/** A progress indicator over the screen that the user cannot dismiss. */
@Composable
fun LoadingDialog() {
    // An empty onDismissRequest together with both dismiss flags off leaves the user no way to
    // close the dialog. It disappears only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        CircularProgressIndicator()
    }
}
