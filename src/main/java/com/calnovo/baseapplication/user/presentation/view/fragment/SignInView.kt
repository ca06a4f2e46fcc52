/*
 * The sign-in form's view: besides the request states, it toggles loading, shows or hides the
 * Zenith sign-up and flags invalid fields.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.user.presentation.view.custom.TextOverrideView

interface SignInView : AuthenticationView, TextOverrideView {
    /** The screen sign-in was started from, for analytics. */
    val sourceScreen: String

    fun showLoading(show: Boolean)

    fun showZenithSignUp()

    fun hideZenithSignUp()

    fun incorrectEmail()

    fun emptyPassword()
}
