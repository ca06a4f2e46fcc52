package com.calnovo.baseapplication.user.presentation.view.custom

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.BaseBindingFragment
import com.facebook.login.FacebookLogin
import com.google.android.material.button.MaterialButton

/**
 * The Facebook option of a form: a tap logs in with Facebook for [fragment], which passes the answer
 * back through [onFacebookSignInResult]; its access token then signs in through the sign-up presenter.
 */
class FacebookAuthButton(
    context: Context,
    private val fragment: BaseBindingFragment<*>,
    sourceScreen: String,
) : MaterialButton(context) {

    init {
        setText(R.string.sign_up_with_facebook)
        setOnClickListener {
            AnalyticsTracker.trackEvent(
                context.getString(R.string.an_click_sign_up_facebook),
                mapOf(context.getString(R.string.zsdk_an_param_sourcescreen) to sourceScreen),
            )
            FacebookLogin.logIn(fragment)
        }
    }

    fun onFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FacebookLogin.accessToken(requestCode, resultCode, data)?.let {
            (fragment.presenter as? SignUpPresenter)?.signInWithFacebook(it)
        }
    }
}
