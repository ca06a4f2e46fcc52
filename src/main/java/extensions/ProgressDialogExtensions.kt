/*
 * Shows and hides a single non-cancelable progress dialog per activity, found again by its
 * fragment tag.
 */
package extensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

private const val PROGRESS_DIALOG_TAG = "ProgressDialog"

/** A modal progress dialog over the screen, one at most, until [hideProgressDialog]. */
fun AppCompatActivity.showProgressDialog() {
    // showNow adds the fragment at once, so a second call right after finds it by tag. Nothing is
    // shown once the activity's state is saved, when the commit would throw.
    if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null && !supportFragmentManager.isStateSaved) {
        ProgressDialogFragment().showNow(supportFragmentManager, PROGRESS_DIALOG_TAG)
    }
}

fun AppCompatActivity.hideProgressDialog() {
    (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}

class ProgressDialogFragment : DialogFragment() {

    /**
     * Back presses and outside touches leave the dialog up until hideProgressDialog.
     */
    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ProgressBar(requireContext())
}
