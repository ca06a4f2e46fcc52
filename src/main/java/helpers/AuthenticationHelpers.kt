package helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.audiencemedia.app2022.R
import com.calnovo.identity.AccountStore

private val errorMessages = mapOf(
    AccountStore.WRONG_PASSWORD to R.string.authentication_wrong_password,
    AccountStore.USER_NOT_FOUND to R.string.authentication_unknown_account,
    AccountStore.EMAIL_ALREADY_REGISTERED to R.string.authentication_email_registered,
)

fun Activity.closeKeyBoard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** The app's message for a sign-in service error code, or the service's own [message] for other codes. */
fun Activity.getErrorFromResource(internalError: String, message: String): String =
    errorMessages[internalError]?.let(::getString) ?: message
