package qh

import javax.inject.Inject
import storereview.StoreReviewPrompt

/** Asks the user, through the store's own prompt, to rate the app. */
class ReviewInteractor @Inject constructor(private val storeReviewPrompt: StoreReviewPrompt) {

    fun requestReview() = storeReviewPrompt.show()
}
