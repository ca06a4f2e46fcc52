/*
 * Keeps the auto-delete setting as Compose state for the library preferences screen, read from and
 * written through the reader configuration.
 */
package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.audiencemedia.app2022.R
import ee.ReaderConfigurationRepository
import javax.inject.Inject
import zg.ResourcesRepository

/** When read issues are deleted from the device: never, or so many days after download. */
class LibraryPreferencesViewModel @Inject constructor(
    resources: ResourcesRepository,
    private val readerConfiguration: ReaderConfigurationRepository
) : ViewModel() {

    var autoDeleteMode by mutableStateOf(readerConfiguration.getAutoDeleteMode())
        private set
    /**
     * Keys are days and are the values stored by onAutoDeleteModeSelected, with 0 as the never
     * option; picking the month label passes 30.
     */
    val autoDeleteOptions: Map<Int, String> = mapOf(
        0 to resources.getString(R.string.auto_delete_never),
        7 to resources.getString(R.string.auto_delete_after_a_week),
        30 to resources.getString(R.string.auto_delete_after_a_month)
    )

    /**
     * Stores the value first, then updates the state so the screen recomposes with the chosen key.
     */
    fun onAutoDeleteModeSelected(days: Int) {
        readerConfiguration.saveAutoDeleteMode(days)
        autoDeleteMode = days
    }
}
