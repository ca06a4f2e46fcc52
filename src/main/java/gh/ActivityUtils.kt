package gh

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import extensions.hideProgressDialog
import extensions.makeSnackBar
import extensions.showProgressDialog

/** Static forms of the activity helpers of `extensions`. */
object ActivityUtils {

    fun showLoadingDialog(activity: AppCompatActivity) = activity.showProgressDialog()

    fun hideLoadingDialog(activity: AppCompatActivity) = activity.hideProgressDialog()

    /** Not shown yet: the caller shows it. */
    fun showSnackbar(activity: Activity, message: String, duration: Int): Snackbar? =
        activity.makeSnackBar(message, duration)
}
