package ah

import javax.inject.Inject
import mh.NewsstandsDatabaseRepository

/** The user's settings the reader is set up with. */
class UserManagerRepository @Inject constructor(private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository) {

    /** The stored newsstand's id. */
    fun getNewsstandId(): Int = newsstandsDatabaseRepository.getNewsstandInfo().id
}
