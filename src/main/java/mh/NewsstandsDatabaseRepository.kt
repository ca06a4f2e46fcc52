package mh

import android.app.Application
import android.content.Context
import com.audiencemedia.app2022.R
import javax.inject.Inject
import zg.ResourcesRepository

/** The newsstand (the storefront of a country or partner) the app's content comes from. */
data class NewsstandInfo(val id: Int)

/** The stored newsstand: the one the reader picked, else the one the app is set up for in its settings. */
class NewsstandsDatabaseRepository @Inject constructor(
    application: Application,
    private val resourcesRepository: ResourcesRepository
) {
    private val preferences = application.getSharedPreferences("newsstands", Context.MODE_PRIVATE)

    fun getNewsstandInfo(): NewsstandInfo =
        NewsstandInfo(preferences.getInt(KEY_NEWSSTAND_ID, resourcesRepository.getInt(R.integer.newsstand_id)))

    fun saveNewsstand(id: Int) = preferences.edit().putInt(KEY_NEWSSTAND_ID, id).apply()

    private companion object {
        const val KEY_NEWSSTAND_ID = "newsstand_id"
    }
}
