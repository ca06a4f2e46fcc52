/*
 * Checks the typed address on the form and hands it to the host activity, which sends the reset
 * link. The fragment keeps no state and uses no presenter, and going back pops it off its parent's
 * back stack.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import ui.binding.FragmentForgotPasswordBinding

/** The forgot-password step: the e-mail to send a password reset link to, sent through the host. */
class ForgotPasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentForgotPasswordBinding.inflate(inflater, container, false).apply {
            forgotPasswordTitle.setText(R.string.forgot_password)
            forgotPasswordDescription.setText(R.string.forgot_password_description)
            backButton.setImageResource(R.drawable.ic_close)
            backButton.setOnClickListener { parentFragmentManager.popBackStack() }
            sendButton.setOnClickListener {
                val email = emailField.text.toString().trim()
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // A valid address clears any earlier error. If the host is not an
                    // AuthenticationActivity, nothing is sent and no error is shown.
                    emailTip.error = null
                    (activity as? AuthenticationActivity)?.sendPasswordReset(email)
                } else {
                    emailTip.error = getString(R.string.authentication_email_incorrect)
                }
            }
        }.root
}
