// Stand-in for the app store's in-app review prompt (the store's review API is not available here):
// asking for a review shows the store's invitation to rate the app as a short message.
package storereview

import android.app.Application
import android.widget.Toast
import com.audiencemedia.app2022.R
import javax.inject.Inject

class StoreReviewPrompt @Inject constructor(private val application: Application) {

    fun show() = Toast.makeText(application, R.string.store_review_prompt, Toast.LENGTH_LONG).show()
}
