package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import ee.ReaderConfigurationRepository
import javax.inject.Inject

/** Whether issues may download over mobile data; the reader reads it when it is set up. */
class DownloadPreferencesViewModel @Inject constructor(
    private val readerConfiguration: ReaderConfigurationRepository
) : ViewModel() {

    var downloadUsingCellular by mutableStateOf(readerConfiguration.canDownloadUsingCellular())
        private set

    fun onDownloadUsingCellularChange(enabled: Boolean) {
        readerConfiguration.saveDownloadUsingCellular(enabled)
        downloadUsingCellular = enabled
    }
}
