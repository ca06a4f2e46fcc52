package ee

import android.app.Application
import android.content.Context
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import javax.inject.Inject
import javax.inject.Singleton

/** The reader's preferences the reader chose in the profile, kept on the device. */
@Singleton
class ReaderConfigurationRepository @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("reader_configuration", Context.MODE_PRIVATE)

    fun canDownloadUsingCellular(): Boolean = preferences.getBoolean(DOWNLOAD_USING_CELLULAR, false)

    fun saveDownloadUsingCellular(enabled: Boolean) = preferences.edit().putBoolean(DOWNLOAD_USING_CELLULAR, enabled).apply()

    fun shouldEnableThumbnailNavigation(): Boolean = preferences.getBoolean(THUMBNAIL_NAVIGATION, true)

    fun saveEnableThumbnailNavigation(enabled: Boolean) = preferences.edit().putBoolean(THUMBNAIL_NAVIGATION, enabled).apply()

    /** A ReadMode value; PDF until one is chosen. */
    fun getDefaultReadingMode(): Int = preferences.getInt(READING_MODE, ReadMode.PDF.value)

    fun saveDefaultReadingMode(value: Int) = preferences.edit().putInt(READING_MODE, value).apply()

    fun getDefaultReadingModeForReaderSDK(): ReadMode = ReadMode.of(getDefaultReadingMode())

    /** Days after which a read issue is deleted from the device; 0 keeps it. */
    fun getAutoDeleteMode(): Int = preferences.getInt(AUTO_DELETE_MODE, 0)

    fun saveAutoDeleteMode(days: Int) = preferences.edit().putInt(AUTO_DELETE_MODE, days).apply()

    private companion object {
        const val DOWNLOAD_USING_CELLULAR = "download_using_cellular"
        const val THUMBNAIL_NAVIGATION = "thumbnail_navigation"
        const val READING_MODE = "reading_mode"
        const val AUTO_DELETE_MODE = "auto_delete_mode"
    }
}
