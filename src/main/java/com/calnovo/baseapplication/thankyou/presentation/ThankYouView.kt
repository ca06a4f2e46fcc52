/*
 * Callbacks through which ThankYouPresenter switches the layout, toggles loading and reports
 * errors from opening an issue.
 */
package com.calnovo.baseapplication.thankyou.presentation

interface ThankYouView {
    fun hideLoading()
    fun onNetworkError()
    fun onUnexpectedError()
    fun showForbiddenDownloadError(exception: Throwable, consumed: Int?, max: Int?)
    fun showLoading(isOverlay: Boolean)
    fun showSingleIssueData()
    fun showSubscriptionData()
}
