package mh

import com.audiencemedia.app2022.R
import javax.inject.Inject
import zg.ResourcesRepository

/** The newsstand (the storefront of a country or partner) the app's content comes from. */
data class NewsstandInfo(val id: Int)

/** The stored newsstand: the one the app is set up for in its settings. */
class NewsstandsDatabaseRepository @Inject constructor(private val resourcesRepository: ResourcesRepository) {

    fun getNewsstandInfo(): NewsstandInfo = NewsstandInfo(resourcesRepository.getInt(R.integer.newsstand_id))
}
