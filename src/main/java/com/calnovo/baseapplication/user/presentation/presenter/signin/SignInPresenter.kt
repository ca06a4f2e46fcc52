package com.calnovo.baseapplication.user.presentation.presenter.signin

import adapters.AuthOptionsAdapter
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInView
import com.calnovo.identity.AccountStore
import javax.inject.Inject

class SignInPresenter @Inject constructor(
    private val accountStore: AccountStore,
) : AuthenticationPresenter<SignInView>() {

    /** The extra option of the sign-in form: creating an account. */
    val signUpOption = listOf(AuthOptionsAdapter.TYPE_EMAIL)

    /** The project's own wording (settings.xml). */
    val textsToOverride = mapOf(AuthTextKey.SignInTitle to R.string.settings_sign_in_title)

    fun checkIsAllowedZenithSignUp() {
        if (accountStore.isSignUpAllowed) view?.showZenithSignUp() else view?.hideZenithSignUp()
    }

    /** Marks an invalid e-mail and an empty password; otherwise signs in. */
    fun signInProcess(email: String, password: String) {
        val isEmailValid = isValidEmail(email)
        if (!isEmailValid) view?.incorrectEmail()
        if (password.isEmpty()) view?.emptyPassword()
        if (isEmailValid && password.isNotEmpty()) {
            authenticate({ accountStore.signIn(email.trim(), password) }) { onSuccess() }
        }
    }
}
