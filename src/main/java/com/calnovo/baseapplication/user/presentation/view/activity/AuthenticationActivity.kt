/*
 * Hosts the authentication forms as fragments in the content view, switching between them through
 * one show helper that also hands each form the launch intent's extras. Forms report back through
 * OnAuthenticationFragmentInteraction and LoginDoneListener, and both success paths set the result
 * and finish. Errors become snackbars, with a retry action for network and unexpected errors.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import com.calnovo.identity.AccountStore
import extensions.makeSnackBar
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import sf.LoginDoneListener

/**
 * The authentication screen: the sign-in form, from which the sign-up form and the forgot-password
 * step open (back returns to it). The intent's extras are the forms' arguments. A sign-in ends the
 * screen with RESULT_OK; closing it leaves RESULT_CANCELED.
 */
class AuthenticationActivity : BaseActivity(), OnAuthenticationFragmentInteraction, LoginDoneListener {

    @Inject
    lateinit var accountStore: AccountStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the current form
        // and back stack, so adding the form again would stack a duplicate.
        if (savedInstanceState == null) {
            // The sign-in form is kept off the back stack, so back from it leaves the activity.
            show(SignInFormFragment(), addToBackStack = false)
        }
    }

    override fun goToSignUpFormFragment() = show(SignUpFragment())

    override fun goToForgotPasswordFragment() = show(ForgotPasswordFragment())

    override fun authenticationSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onLoginDone() = authenticationSuccess()

    override fun closeAuthenticationScreen() = finish()

    override fun authenticationError(message: String?) {
        // makeSnackBar returns a nullable snackbar; when it is null, nothing is shown.
        makeSnackBar(message ?: getString(R.string.unexpected_error))?.show()
    }

    override fun networkError(retry: () -> Unit) = showError(R.string.network_error, retry)

    override fun unexpectedError(retry: () -> Unit) = showError(R.string.unexpected_error, retry)

    /** Asks for a password reset link for [email]; once asked, the sign-in form shows again. */
    fun sendPasswordReset(email: String) {
        lifecycleScope.launch {
            try {
                accountStore.requestPasswordReset(email)
                // Pops the forgot-password form, returning to the sign-in form before the
                // confirmation snackbar.
                supportFragmentManager.popBackStackImmediate()
                makeSnackBar(getString(R.string.forgot_password_sent))?.show()
            } catch (e: IOException) {
                // Only IOException is caught here; the retry calls sendPasswordReset again with
                // the same address.
                networkError { sendPasswordReset(email) }
            }
        }
    }

    private fun showError(@StringRes message: Int, retry: () -> Unit) {
        makeSnackBar(getString(message), actionText = getString(R.string.retry), action = retry)?.show()
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        // Every form gets the same extras, so the sign-in and sign-up source screens set by
        // getCallingIntent reach whichever form is shown.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }

    companion object {
        const val EXTRA_SIGN_IN_SOURCE_SCREEN = "SIGN_IN_SOURCESCREEN"
        const val EXTRA_SIGN_IN_EMAIL = "email_sign_in"

        fun getCallingIntent(context: Context, sourceScreen: String): Intent =
            Intent(context, AuthenticationActivity::class.java)
                .putExtra(EXTRA_SIGN_IN_SOURCE_SCREEN, sourceScreen)
                .putExtra(SignUpFragment.EXTRA_SIGN_UP_SOURCE_SCREEN, sourceScreen)
    }
}
