/*
 * Shows an alert saying an issue can't be downloaded, with the consumed and maximum download
 * counts filled into the message. newInstance stores both counts as fragment arguments, so they
 * survive the fragment's recreation.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app2022.R

/** Tells the user an issue can't be downloaded: [consumed] of the [max] downloads allowed are used. */
class ForbiddenDownloadDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the fragment was built without arguments, so create it through
        // newInstance.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.forbidden_download_title)
            .setMessage(getString(R.string.forbidden_download_message, arguments.getInt(CONSUMED), arguments.getInt(MAX)))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val TAG = "ForbiddenDownloadDialog"
        private const val CONSUMED = "CONSUMED"
        private const val MAX = "MAX"

        fun newInstance(consumed: Int, max: Int) = ForbiddenDownloadDialog().apply {
            arguments = bundleOf(CONSUMED to consumed, MAX to max)
        }
    }
}
