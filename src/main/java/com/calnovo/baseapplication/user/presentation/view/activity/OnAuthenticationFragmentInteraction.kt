package com.calnovo.baseapplication.user.presentation.view.activity

/** The screen hosting the authentication forms: their navigation, outcome and errors go through it. */
interface OnAuthenticationFragmentInteraction {
    fun authenticationSuccess()

    /** A refusal, with the message to show (null: none could be made). */
    fun authenticationError(message: String?)

    fun networkError(retry: () -> Unit)

    fun unexpectedError(retry: () -> Unit)

    fun goToForgotPasswordFragment()

    fun goToSignUpFormFragment()

    fun closeAuthenticationScreen()
}
