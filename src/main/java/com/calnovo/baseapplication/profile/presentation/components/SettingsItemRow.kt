/*
 * SettingsItemRow lays out a full-width tappable row with up to two leading icons, then the title
 * and an optional description. PreferenceHeader is the section title placed above groups of such
 * rows.
 */
package com.calnovo.baseapplication.profile.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A full-width clickable row: an optional leading icon ([iconRes], or the model's [icon] drawn with
 * [modifier]), the title, and the description under it.
 */
@Composable
fun SettingsItemRow(
    title: String,
    description: String? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes icon: Int? = null,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // iconRes is always drawn at 24dp.
        iconRes?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) }
        // icon takes its size from the caller's modifier, which applies only to this image and not
        // to the row.
        icon?.let { Image(painterResource(it), contentDescription = null, modifier = modifier) }
        // Both icons can show at once. A single spacer follows them, and there is none when
        // neither icon is given.
        if (iconRes != null || icon != null) Spacer(Modifier.width(16.dp))
        Column {
            Text(text = title, style = MaterialTheme.typography.body1)
            // A null description leaves only the title.
            description?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        }
    }
}

/**
 * A section title in the h6 style, padded horizontally to line up with the rows' 16dp inset.
 */
@Composable
fun PreferenceHeader(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    )
}
