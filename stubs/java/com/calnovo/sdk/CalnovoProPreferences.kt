// Stand-in for the reader SDK's preferences (the reader SDK is not available): the button of the
// thank-you-for-reading page that ends an issue, as the app sets it.
package com.calnovo.sdk

import androidx.annotation.StringRes

class CalnovoProPreferences internal constructor() {

    /** The issue the reader has finished. */
    data class IssueViewIdentifier(val issueId: Int, val publicationId: Int)

    /** The button's label, what it does and the message shown once it has. */
    class ThankYouForReadingButton(val label: Int, val action: (IssueViewIdentifier) -> Unit, val successMessage: Int)

    var thankYouForReadingButton: ThankYouForReadingButton? = null
        private set

    fun setThankYouForReadingButtonAction(
        @StringRes label: Int,
        action: (IssueViewIdentifier) -> Unit,
        @StringRes successMessage: Int,
    ) {
        thankYouForReadingButton = ThankYouForReadingButton(label, action, successMessage)
    }
}
