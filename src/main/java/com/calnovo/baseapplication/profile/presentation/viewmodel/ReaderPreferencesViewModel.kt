/*
 * Exposes the reader settings screen's state, the thumbnail-navigation flag, the default read mode
 * and the choice of read modes, as Compose state seeded from the stored reader configuration. Each
 * change handler writes the new value to `ReaderConfigurationRepository` first and then updates
 * the observable state, so the UI never shows a value that was not saved.
 */
package com.calnovo.baseapplication.profile.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.audiencemedia.app2022.R
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import ee.ReaderConfigurationRepository
import javax.inject.Inject
import uf.ReaderPreferencesAnalytics
import yg.ConfigurationRepository
import zg.ResourcesRepository

class ReaderPreferencesViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val configuration: ConfigurationRepository,
    private val readerConfiguration: ReaderConfigurationRepository,
    private val analytics: ReaderPreferencesAnalytics
) : ViewModel() {

    /**
     * Only `onThumbnailNavigationChange` can assign this, because the setter is private.
     */
    var thumbnailNavigation by mutableStateOf(readerConfiguration.shouldEnableThumbnailNavigation())
        private set
    var readMode by mutableStateOf(readerConfiguration.getDefaultReadingMode())
    /**
     * The configured mode strings become option values and labels; for example ["pdf", "html"]
     * yields {ReadMode.PDF.value to the PDF label, ReadMode.TEXT.value to the text label}. Any
     * other string throws `IllegalStateException` while the ViewModel is being built, so
     * construction fails.
     */
    val readModeOptions: Map<Int, String> = configuration.getReadingModes()
        .associate { mode ->
            when (mode) {
                PDF -> ReadMode.PDF.value to resources.getString(R.string.pdf_reading_mode)
                TEXT -> ReadMode.TEXT.value to resources.getString(R.string.text_reading_mode)
                else -> error("Invalid reading mode option")
            }
        }

    init {
        analytics.trackReaderPreferencesScreen()
    }

    /**
     * `value` is expected to be one of the keys in `readModeOptions`; it is stored without
     * checking.
     */
    fun onReadModeOptionSelected(value: Int) {
        readerConfiguration.saveDefaultReadingMode(value)
        readMode = value
    }

    fun onThumbnailNavigationChange(enable: Boolean) {
        readerConfiguration.saveEnableThumbnailNavigation(enable)
        thumbnailNavigation = enable
        analytics.trackThumbnailNavigationChange(enable)
    }

    private companion object {
        private const val PDF = "pdf"
        private const val TEXT = "html"
    }
}
