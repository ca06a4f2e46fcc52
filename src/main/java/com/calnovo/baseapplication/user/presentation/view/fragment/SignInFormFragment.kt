/*
 * Runs the sign-in form: on view creation it reads an optional source screen and a prefilled email
 * from the arguments, wires click and keyboard listeners, applies text overrides and asks the
 * presenter whether extra sign-up options may be shown. Taps go through onClick, which closes the
 * keyboard and dispatches by view id. Signing in clears field errors, logs an event and hands the
 * raw email and password to the presenter. The presenter answers through the SignInView methods
 * here: loading state, field errors, the options list, and success or failure, which are forwarded
 * to onAuthenticationFragmentInteraction.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AuthOptionsAdapter
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.TextOverrideView
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import extensions.hide
import extensions.hideProgressDialog
import extensions.show
import extensions.showProgressDialog
import helpers.closeKeyBoard
import helpers.getErrorFromResource
import ui.binding.FragmentSigninFormBinding
import javax.inject.Inject

class SignInFormFragment :
    BaseBindingFragment<FragmentSigninFormBinding>(),
    SignInView,
    View.OnClickListener,
    TextOverrideView {
    /**
     * Created in showZenithSignUp and replaced on each call there; stays null until that method
     * runs.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null

    @Inject
    lateinit var injectedPresenter: SignInPresenter

    /**
     * Left empty when the arguments lack the key; it is passed to the options adapter and sent as
     * a parameter of the sign-up click event.
     */
    override var sourceScreen: String = ""
        private set

    /**
     * Pairs each overridable text key with the id of the view that shows it.
     */
    override val textViewRefs =
        mapOf(
            AuthTextKey.SignInTitle to R.id.sign_in_title,
            AuthTextKey.SignInButton to R.id.sign_in_button,
            AuthTextKey.EmailTip to R.id.email_tip,
            AuthTextKey.PasswordTip to R.id.password_tip,
            AuthTextKey.ForgotButton to R.id.forgot_button,
        )

    override val presenter: SignInPresenter get() = injectedPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewsListeners()
        val args = arguments
        if (args != null) {
            if (args.containsKey("SIGN_IN_SOURCESCREEN")) {
                sourceScreen = args.getString("SIGN_IN_SOURCESCREEN")!!
            }
            if (args.containsKey("email_sign_in")) {
                binding.emailField.setText(args.getString("email_sign_in"))
            }
        }
        // On tablets the close button is hidden, so only phones can close the screen from here.
        if (UIUtilsSDK.isTablet(context)) {
            binding.closeButton.hide()
        }
        setTexts()
        // Runs after the listeners and texts are set up; showZenithSignUp and hideZenithSignUp are
        // the view methods that act on this check.
        presenter.checkIsAllowedZenithSignUp()
    }

    override fun onClick(v: View) {
        // The keyboard is closed before dispatching, even for ids that fall through to the no-op
        // branch.
        activity?.closeKeyBoard(v)
        when (v.id) {
            R.id.close_button -> closeAuthenticationScreen()
            R.id.forgot_button -> navigateToForgotPassword()
            R.id.sign_in_button -> signInProcess()
            R.id.sign_up_button -> navigateToSignUpForm()
            else -> Unit
        }
    }

    override fun attachBinding(
        list: MutableList<FragmentSigninFormBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The new binding is appended to the supplied list rather than returned, and the screen
        // view is logged each time a binding is inflated.
        val binding = FragmentSigninFormBinding.inflate(layoutInflater, container, attachToRoot)
        list.add(binding)
        this.trackScreen()
    }

    /**
     * Always logs the same pair of screen names, built from the authentication and sign-in
     * strings.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsTracker.trackScreen(
            getString(R.string.an_authentication),
            getString(R.string.an_sign_in),
        )
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideProgressDialog()
    }

    override fun showLoading(show: Boolean) {
        // Routes the boolean form to the two no-argument methods.
        if (show) this.showLoading() else hideLoading()
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showProgressDialog()
    }

    override fun onAuthenticationFailed(
        internalError: String,
        message: String
    ) {
        // The activity turns the internal error and message into the text shown; when the fragment
        // has no activity, null is passed on.
        onAuthenticationFragmentInteraction?.authenticationError(
            activity?.getErrorFromResource(
                internalError,
                message
            )
        )
    }

    override fun onNetworkError() {
        // The lambda lets the handler retry by running the same sign-in steps again, reading the
        // current field contents.
        onAuthenticationFragmentInteraction?.networkError { this.signInProcess() }
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError { this.signInProcess() }
    }

    override fun showZenithSignUp() {
        withBinding {
            // A fresh adapter is built on every call and also kept in authOptionsAdapter.
            fragmentSigninFormExtraAuthOptionsRv.adapter = AuthOptionsAdapter(
                fragmentSigninFormExtraAuthOptionsRv.context,
                presenter.signUpOption,
                this@SignInFormFragment,
                sourceScreen,
            ).also { authOptionsAdapter = it }
            fragmentSigninFormExtraAuthOptionsRv.layoutManager = LinearLayoutManager(activity)
            fragmentSigninFormExtraAuthOptionsRv.show()
        }
    }

    override fun hideZenithSignUp() {
        binding.fragmentSigninFormExtraAuthOptionsRv.hide()
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun emptyPassword() {
        binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    private fun setViewsListeners() {
        withBinding {
            closeButton.setOnClickListener(this@SignInFormFragment)
            forgotButton.setOnClickListener(this@SignInFormFragment)
            signInButton.setOnClickListener(this@SignInFormFragment)
            // Pressing Done on the password field clicks the sign-in button, so it follows the
            // same onClick path; returning false leaves the action unconsumed.
            passwordField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    signInButton.performClick()
                }
                false
            }
        }
    }

    /**
     * Clears errors left from an earlier attempt, so only errors the presenter reports for this
     * attempt remain visible.
     */
    private fun clearInputFieldsError() {
        binding.emailTip.error = null
        binding.passwordTip.error = null
    }

    private fun signInProcess() {
        clearInputFieldsError()
        AnalyticsTracker.trackEvent(
            getString(R.string.an_click_sign_in)
        )
        // Field text is passed unchanged; incorrectEmail and emptyPassword are how field errors
        // come back.
        presenter.signInProcess(binding.emailField.text.toString(), binding.passwordField.text.toString())
        activity?.closeKeyBoard(binding.signInButton)
    }

    private fun navigateToForgotPassword() {
        onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }

    private fun navigateToSignUpForm() {
        // Holds one event parameter, the source screen.
        val map: HashMap<String, String> =
            HashMap()
        map[getString(R.string.zsdk_an_param_sourcescreen)] = sourceScreen
        AnalyticsTracker.trackEvent(
            getString(R.string.an_click_sign_up),
            map
        )
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment()
    }

    private fun closeAuthenticationScreen() {
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    private fun setTexts() {
        // requireView throws when there is no view, so the overrides are skipped in that case.
        if (view != null) {
            overrideTexts(requireView(), presenter.textsToOverride)
        }
    }

    override fun overrideTexts(view: View, map: Map<AuthTextKey, Int>) {
        // Delegates to the implementation inherited through SignInView.
        super<SignInView>.overrideTexts(view, map)
    }
}
