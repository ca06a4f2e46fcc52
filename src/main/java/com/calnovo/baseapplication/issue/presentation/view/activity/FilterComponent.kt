/*
 * Puts a filter action on the toolbar that opens a single-choice dialog listing "all" followed by
 * the presenter's filterOptions. A pick is stored as the presenter's selectedFilter and triggers
 * presenter.refresh. The action starts disabled, and onShowData enables it once options exist, so
 * the host calls onShowData after data arrives. Saved state carries both the selection and the
 * options, and onRestoreSavedState writes them back before re-checking the action.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app2022.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import contract.FilterPresenter
import java.lang.ref.WeakReference

/**
 * A toolbar action that narrows the list to one of the presenter's filter options (or all of them)
 * and reloads it. The choice survives recreation through the saved state.
 */
class FilterComponent(
    private val activity: WeakReference<IssueListActivity>,
    private val presenter: FilterPresenter,
    toolbar: CalnovoToolbar,
) {

    /**
     * The action is added at construction and stays disabled until onShowData sees options, so an
     * early tap opens no empty picker.
     */
    private val filterAction: MenuItem = toolbar.menu.add(R.string.filter_list_action).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        isEnabled = false
        setOnMenuItemClickListener {
            showFilterPicker()
            true
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SELECTED_FILTER, presenter.selectedFilter)
        // The options are saved with the selection so that restoring can enable the action before
        // any reload.
        outState.putStringArrayList(FILTER_OPTIONS, ArrayList(presenter.filterOptions))
    }

    fun onRestoreSavedState(savedInstanceState: Bundle) {
        presenter.selectedFilter = savedInstanceState.getString(SELECTED_FILTER)
        presenter.filterOptions = savedInstanceState.getStringArrayList(FILTER_OPTIONS).orEmpty()
        onShowData()
    }

    /** The action works once the options are known. */
    fun onShowData() {
        filterAction.isEnabled = presenter.filterOptions.isNotEmpty()
    }

    fun clearFilters() {
        select(null)
    }

    fun setFiltersEnabled(isEnabled: Boolean) {
        // This hides the action rather than disabling it, so it works independently of the enabled
        // state that onShowData sets.
        filterAction.isVisible = isEnabled
    }

    private fun showFilterPicker() {
        // The activity is held weakly, and if it is gone the tap does nothing.
        val activity = activity.get() ?: return
        val options = presenter.filterOptions
        // Row 0 is "all", so every option index shifts by one. A null or absent selectedFilter
        // gives indexOf -1, which checks row 0. With options [A, B] and B selected, row 2 is
        // checked.
        AlertDialog.Builder(activity)
            .setTitle(R.string.filter_list_action)
            .setSingleChoiceItems(
                (listOf(activity.getString(R.string.filter_list_all)) + options).toTypedArray(),
                options.indexOf(presenter.selectedFilter) + 1,
            ) { dialog, which ->
                dialog.dismiss()
                // Row 0 becomes index -1, which getOrNull turns into null and so clears the
                // filter. Row 2 picks options[1].
                select(options.getOrNull(which - 1))
            }
            .show()
    }

    /**
     * Every selection, clearFilters included, reloads through the presenter with the new filter.
     */
    private fun select(filter: String?) {
        presenter.selectedFilter = filter
        presenter.refresh()
    }

    private companion object {
        const val SELECTED_FILTER = "FILTER_SELECTED"
        const val FILTER_OPTIONS = "FILTER_OPTIONS"
    }
}
