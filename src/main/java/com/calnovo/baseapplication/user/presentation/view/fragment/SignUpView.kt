package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.user.presentation.view.custom.LegalInfoView
import com.calnovo.baseapplication.user.presentation.view.custom.TextOverrideView

interface SignUpView : AuthenticationView, TextOverrideView, LegalInfoView {
    fun getSourceScreen(): String

    fun showLoading(isLoading: Boolean)

    fun trackScreen()

    fun addExtraSignUpOptions(extraAuthOptions: List<Int>)

    fun hideExtraSignUpOptions()

    /** Sets the marketing opt-out to the opposite of [consent]. */
    fun checkConsent(consent: Boolean)

    fun incorrectEmail()

    fun incorrectPasswordFormat()

    fun passwordsMismatch()

    fun firstNameEmpty()

    fun lastNameEmpty()

    /** A sign-in other than the form's (Facebook's) is done. */
    fun onAuthenticationSuccess()

    /** A sign-in other than the form's failed, with the message to show. */
    fun onAuthenticationError(errorMessage: String)
}
