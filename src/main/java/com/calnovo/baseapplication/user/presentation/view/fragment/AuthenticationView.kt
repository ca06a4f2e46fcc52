package com.calnovo.baseapplication.user.presentation.view.fragment

/** What the sign-in and sign-up forms show while a request to the sign-in service runs, and after. */
interface AuthenticationView {
    fun showLoading()

    fun hideLoading()

    fun onSuccess()

    /** The service refused, with its error code and message. */
    fun onAuthenticationFailed(internalError: String, message: String)

    fun onNetworkError()

    fun onUnexpectedError()
}
