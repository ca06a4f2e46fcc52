package utils

import android.app.Activity
import com.google.android.material.snackbar.Snackbar
import extensions.makeSnackBar

/** extensions.makeSnackBar with a retry action; not shown yet: the caller shows it. */
fun Activity.showSnackbar(message: String, retryText: String? = null, retryAction: (() -> Unit)? = null): Snackbar? =
    makeSnackBar(message, actionText = retryText, action = retryAction)
