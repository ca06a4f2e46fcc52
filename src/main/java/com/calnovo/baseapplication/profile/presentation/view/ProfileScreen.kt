/*
 * Renders the profile menu as a scrollable column of SettingsItemRow entries, each built from a
 * title, an icon and a click handler taken from ProfileViewModel. The view model drives the
 * screen: its boolean flags decide which optional rows appear, and it supplies the account title
 * and the newsstand name and icon. Every click is passed back to it as a method reference, so the
 * screen keeps no state of its own apart from the scroll position.
 */
package com.calnovo.baseapplication.profile.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.profile.presentation.components.SettingsItemRow
import com.calnovo.baseapplication.profile.presentation.viewmodel.ProfileViewModel

/**
 * The model defaults to the ViewModel from the current owner through viewModel(), and a caller can
 * pass its own instance instead.
 */
@Composable
fun ProfileScreen(
    model: ProfileViewModel = viewModel()
) {
    // A remembered scroll state lets the rows run past the screen height and keeps the scroll
    // offset across recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsItemRow(
            title = model.accountTitle,
            iconRes = R.drawable.ic_account,
            onClick = model::onAccountClick
        )

        // The migration row and the payment-summary row use the same title string and differ only
        // in icon and handler; each shows only while its own flag is true.
        if (model.showGiapMigrationInfo) {
            SettingsItemRow(
                title = stringResource(R.string.profile_paymentinformation),
                iconRes = R.drawable.ic_restore_purchases,
                onClick = model::onGiapMigrationClick
            )
        }

        if (model.showPaymentSummary) {
            SettingsItemRow(
                title = stringResource(R.string.profile_paymentinformation),
                iconRes = R.drawable.ic_subscriptions,
                onClick = model::onPaymentSummaryClick
            )
        }

        if (model.showFavorites) {
            SettingsItemRow(
                title = stringResource(R.string.profile_favorites),
                iconRes = R.drawable.ic_favorite,
                onClick = model::onFavoritesClick
            )
        }

        SettingsItemRow(
            title = stringResource(R.string.profile_preferences),
            iconRes = R.drawable.ic_settings,
            onClick = model::onPreferencesClick
        )

        SettingsItemRow(
            title = stringResource(R.string.profile_support),
            iconRes = R.drawable.ic_help,
            onClick = model::onSupportClick
        )

        SettingsItemRow(
            title = stringResource(R.string.profile_about),
            iconRes = R.drawable.ic_info,
            onClick = model::onAboutClick
        )

        // The store row is the only one with a description, and it takes an icon value instead of
        // a drawable resource, along with a modifier that clips to a 20 dp circle.
        if (model.showNewsstandSelector) {
            SettingsItemRow(
                title = stringResource(R.string.profile_store),
                description = model.newsstandName,
                icon = model.newsstandIcon,
                onClick = model::onNewsstandSelectorClick,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp)
            )
        }
    }
}
