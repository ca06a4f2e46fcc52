/*
 * Remembers the most recently resumed activity through the application's lifecycle callbacks and
 * builds AlertDialogs on it when asked. The callbacks are registered in init, so they start once
 * the singleton is created. The activity is held weakly, so a collected activity is not kept
 * alive, and both show methods then return without a dialog. The reference changes only on the
 * next resume; pause, stop and destroy leave it as it is.
 */
package navigation

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/** Shows alert and confirmation dialogs on the activity in front. */
@Singleton
class DialogNavigator @Inject constructor(application: Application) {

    /**
     * Starts empty, so a show call before any activity has resumed returns without showing
     * anything.
     */
    private var activity = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                this@DialogNavigator.activity = WeakReference(activity)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    fun showAlertDialog(
        message: String,
        positiveClickListener: DialogInterface.OnClickListener,
        @StringRes positiveButtonIdRes: Int = android.R.string.ok,
    ) {
        val activity = activity.get() ?: return
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(positiveButtonIdRes, positiveClickListener).show()
    }

    fun showConfirmationDialog(
        @StringRes messageIdRes: Int,
        @StringRes positiveButtonIdRes: Int = android.R.string.ok,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener? = null,
    ) {
        val activity = activity.get() ?: return
        // The cancel button is added even when negativeClickListener is null; AlertDialog buttons
        // dismiss the dialog on their own, so it still closes it.
        AlertDialog.Builder(activity).setMessage(messageIdRes)
            .setPositiveButton(positiveButtonIdRes, positiveClickListener)
            .setNegativeButton(android.R.string.cancel, negativeClickListener)
            .show()
    }
}
