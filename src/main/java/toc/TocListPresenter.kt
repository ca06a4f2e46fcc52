/*
 * Fetches a table of contents and opens a story, each in a main-dispatcher coroutine whose jobs
 * are cancelled when the view detaches. Fetching reports network failures and other failures
 * through separate view callbacks. Opening a story tracks the card click before anything else,
 * then turns a refused download into the view's download-limit message.
 */
package toc

import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.ForbiddenDownloadException
import ee.CalnovoSdkRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import zg.ResourcesRepository

/** Loads an issue's table of contents and opens its stories in the reader. */
class TocListPresenter @Inject constructor(
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val resourcesRepository: ResourcesRepository,
) : BasePresenter<TocListView>() {

    private val scope = MainScope()

    override fun detachView() {
        // Cancels running loads and opens before the view goes away. cancelChildren leaves the
        // scope's own job active, so launches after a later attach still run.
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }

    /** Shows nothing new when the issue has no table of contents (newsstand mode). */
    fun getIssueTocInformationList(issueId: Int) {
        view?.showLoading(true)
        scope.launch {
            try {
                // A null result skips showTocList, so the loader is hidden with nothing new shown.
                magazineProfileInteractor.getIssueTocInformationList(issueId)?.let { view?.showTocList(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                view?.onNetworkError()
            } catch (e: Exception) {
                view?.onUnexpectedError()
            }
            // Runs after success and after either handled error, but not after cancellation,
            // because the rethrow above leaves the coroutine first.
            view?.hideLoading()
        }
    }

    /** Opens the reader at the story and tracks the click on its card. */
    fun openStory(publicationId: Int, issueId: Int, storyId: Int, listName: String, position: Int, sourceScreen: String) {
        magazineProfileInteractor.trackClickIssueProfileCard(
            publicationId, issueId, null, position, listName, sourceScreen, articleId = storyId,
        )
        view?.showProgressLoading()
        scope.launch {
            try {
                // The finally block hides the progress after success, a refused download,
                // cancellation or any other exception.
                calnovoSdkRepository.openStory(issueId, storyId)
            } catch (e: ForbiddenDownloadException) {
                // Both numbers come from the exception, for example 3 consumed of a max of 3.
                view?.showForbiddenDownloadError(e.consumed, e.max)
            } finally {
                view?.hideProgressLoading()
            }
        }
    }

    fun trackScreen(issueId: Int, publicationId: Int) = AnalyticsTracker.trackScreen(
        resourcesRepository.getString(R.string.an_shop),
        resourcesRepository.getString(R.string.an_screen_issue_stories_list),
        mapOf(
            resourcesRepository.getString(R.string.an_param_publication_id) to publicationId.toString(),
            resourcesRepository.getString(R.string.an_param_issue_id) to issueId.toString(),
        ),
    )
}
