/*
 * Runs a sign-up form that gathers email, password and confirmation, optional first and last names
 * and account id, and a marketing opt-out checkbox, then hands them to SignUpPresenter. The
 * presenter answers through the SignUpView overrides here, which set field errors, toggle a
 * progress dialog, or pass outcomes to onAuthenticationFragmentInteraction and loginDoneListener.
 * onViewCreated drives setup: it starts presenter checks, copies arguments into fields, reveals
 * optional inputs, then sets texts and listeners. Extra auth options fill a RecyclerView, and its
 * first layout finds the Facebook button so onActivityResult can route results to it.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.baseapplication.user.presentation.view.custom.LegalInfoView
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.utils.StringUtils
import com.facebook.login.FacebookLogin
import extensions.makeSnackBar
import extensions.hide
import extensions.hideProgressDialog
import androidx.core.view.isVisible
import gh.makeLink
import extensions.show
import extensions.showProgressDialog
import helpers.closeKeyBoard
import helpers.getErrorFromResource
import decoration.GridSpacingItemDecoration
import adapters.AuthOptionsAdapter
import ui.binding.SignupFormBinding
import analytics.AnalyticsTracker
import sf.LoginDoneListener
import javax.inject.Inject

class SignUpFragment : BaseBindingFragment<SignupFormBinding>(), SignUpView, LegalInfoView {

    @Inject
    lateinit var injectedPresenter: SignUpPresenter

    /**
     * Exposes the injected instance through the inherited presenter property; reading it before
     * injection throws, since the backing field is lateinit.
     */
    override val presenter: SignUpPresenter
        get() = injectedPresenter

    /**
     * Set only in onAttach when the host context implements LoginDoneListener; otherwise it stays
     * null and onAuthenticationSuccess does nothing.
     */
    var loginDoneListener: LoginDoneListener? = null
    /**
     * Empty until onViewCreated copies it from arguments; it is given to AuthOptionsAdapter and
     * returned by getSourceScreen.
     */
    var sourceScreenString = ""
    /**
     * Prefilled from arguments; setTexts writes it into the email field only when it is neither
     * empty nor null.
     */
    var email = ""

    /**
     * Built in addExtraSignUpOptions; while it is null, setupSpecificAuthButtons falls back to
     * position -1.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null
    /**
     * Stays null when no Facebook row exists or its view was not found, and Facebook results are
     * then dropped.
     */
    private var facebookAuthButton: FacebookAuthButton? = null

    /**
     * Links each AuthTextKey to the view whose text it replaces; setTexts applies the presenter's
     * overrides against this map through the inherited overrideTexts.
     */
    override val textViewRefs = mapOf(
        AuthTextKey.SignUpTitleField to R.id.sign_up_title,
        AuthTextKey.CreateAccountField to R.id.create_account_button,
        AuthTextKey.EmailTip to R.id.email_tip,
        AuthTextKey.FirstNameTipField to R.id.firstName_tip,
        AuthTextKey.LastNameTipField to R.id.lastName_tip,
        AuthTextKey.PasswordTip to R.id.password_tip,
        AuthTextKey.ConfirmPasswordTipField to R.id.confirm_password_tip
    )

    /**
     * Clear all input fields error hint
     */
    private fun clearInputFieldsError() {
        // Runs before every submission so errors from an earlier attempt are cleared; the
        // presenter's callbacks then set any new ones.
        withBinding {
            emailTip.error = null
            passwordTip.error = null
            confirmPasswordTip.error = null
            firstNameTip.error = null
            lastNameTip.error = null
        }
    }

    /**
     * Close the authentication screen
     */
    private fun closeAuthenticationScreen() {
        // When no interaction host is set, the close button does nothing.
        onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }

    /**
     * Configure the links on the terms and conditions
     */
    @Suppress("LongMethod")
    private fun createLinks() {
        // All three links sit in the same termsOfServiceButton text, so each makeLink call targets
        // a different phrase within it, and the text must already be set. Each tap passes the
        // sign-up analytics name to the presenter.
        withBinding {
            termsOfServiceButton.makeLink(
                getString(R.string.sign_up_terms_of_service)
            ) { presenter.openSignUpTermsOfService(getString(R.string.an_sign_up)) }

            termsOfServiceButton.makeLink(
                getString(R.string.sign_up_privacy_policy)
            ) { presenter.openSignUpPrivacyPolicy(getString(R.string.an_sign_up)) }

            termsOfServiceButton.makeLink(
                getString(R.string.sign_up_cookies)
            ) { presenter.openSignUpCookies(getString(R.string.an_sign_up)) }
        }
    }

    /**
     * Publisher variant: it links only the terms and privacy phrases, with no cookies link.
     */
    private fun createPublisherLinks() {
        withBinding {
            termsOfServiceButton.makeLink(
                getString(R.string.sign_up_terms_of_service)
            ) { presenter.openSignUpTermsOfService(getString(R.string.an_sign_up)) }

            termsOfServiceButton.makeLink(
                getString(R.string.sign_up_privacy_policy)
            ) { presenter.openSignUpPrivacyPolicy(getString(R.string.an_sign_up)) }
        }
    }

    /**
     * Set the texts to show according presenter selection
     */
    @Suppress("NullChecks")
    private fun setTexts() {
        // Overriding texts defined at the strings XML file
        if (view != null) {
            // requireView throws when there is no view, which is why view is checked first.
            overrideTexts(requireView(), presenter.getTextsToOverride())
        }

        if (!StringUtils.isEmptyOrNull(email)) {
            binding.emailField.setText(email)
        }
    }

    /**
     * Set the view listeners
     */
    private fun setViewListeners() {
        withBinding {
            confirmPasswordField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Pressing Done on the last field submits the form the same way a button tap
                    // does; returning false means the action is not marked as consumed.
                    createAccountButton.performClick()
                }
                false
            }

            // The keyboard is closed before the screen closes, while the view still has a window.
            closeButton.setOnClickListener { view ->
                activity?.closeKeyBoard(view)
                closeAuthenticationScreen()
            }

            createAccountButton.setOnClickListener { view ->
                activity?.closeKeyBoard(view)
                signUpProcess()
            }
        }
    }

    /**
     * Relate specific authentication buttons that are present on each list
     */
    fun setupSpecificAuthButtons() {
        // A missing adapter is treated like an absent Facebook option through the -1 sentinel.
        val facebookPosition = authOptionsAdapter
            ?.getButtonPositionByType(presenter.toViewType("facebook"))
            ?: -1

        if (facebookPosition != -1) {
            // findViewByPosition returns null for a row that is not laid out, and the as? cast
            // gives null for any other view type. In both cases the button stays unresolved.
            facebookAuthButton = binding.fragmentSignupFormExtraAuthOptionsRv
                .layoutManager
                ?.findViewByPosition(facebookPosition) as? FacebookAuthButton
        }
    }

    /**
     * Show the accountId field
     */
    private fun showAccountIdField(accountId: String) {
        withBinding {
            accountIdField.setText(accountId)
            accountIdField.show()
        }
    }

    /**
     * Show the first- & lastName fields in the sign up form
     */
    private fun showFirstLastNameFields() {
        withBinding {
            firstNameTip.show()
            lastNameTip.show()
        }
    }

    /**
     * Start the sign up process by using the presenter
     */
    private fun signUpProcess() {
        // Fields are read at call time, so each retry from the network or unexpected error
        // callbacks sends whatever the user has typed now.
        clearInputFieldsError()
        withBinding {
            presenter.signUpProcess(
                email = emailField.text.toString(),
                password = passwordField.text.toString(),
                confirmPassword = confirmPasswordField.text.toString(),
                isOptOutMarketingChecked = optOutMarketingCheckbox.isChecked,
                accountId = accountIdField.text.toString(),
                firstName = if (firstNameTip.isVisible) {
                    firstNameField.text.toString()
                } else {
                    null
                },
                lastName = if (lastNameTip.isVisible) {
                    lastNameField.text.toString()
                } else {
                    null
                }
            )
        }
    }

    override fun addExtraSignUpOptions(extraAuthOptions: List<Int>) {
        withBinding {
            fragmentSignupFormExtraAuthOptionsRv.apply {
                // The adapter gets this fragment and the current sourceScreenString as they are
                // when the presenter delivers the options.
                authOptionsAdapter =
                    AuthOptionsAdapter(context, extraAuthOptions, this@SignUpFragment, sourceScreenString)
                addItemDecoration(GridSpacingItemDecoration(context, R.dimen.authentication_decoration_margin))
                adapter = authOptionsAdapter
                layoutManager = LinearLayoutManager(activity)
                // Rows exist only after layout, so the Facebook lookup waits for the first global
                // layout. The listener then removes itself so the lookup runs once.
                viewTreeObserver?.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The observer is fetched again because one captured earlier may no
                            // longer be alive, and removing a listener from a dead
                            // ViewTreeObserver throws.
                            this@withBinding.fragmentSignupFormExtraAuthOptionsRv
                                .viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                            setupSpecificAuthButtons()
                        }
                    }
                )
            }
            fragmentSignupFormExtraAuthOptionsRv.show()
        }
    }

    override fun attachBinding(
        list: MutableList<SignupFormBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The binding goes into the list supplied by the base class. The screen is tracked here,
        // so every view inflation logs one screen view.
        list.add(
            SignupFormBinding.inflate(layoutInflater, container, attachToRoot)
        )
        trackScreen()
    }

    override fun checkConsent(consent: Boolean) {
        // The checkbox records opt-out, so consent true leaves it unchecked and consent false
        // checks it.
        binding.optOutMarketingCheckbox.isChecked = !consent
    }

    override fun firstNameEmpty() {
        binding.firstNameTip.error = getString(R.string.obligatory_field_cannot_be_empty)
    }

    override fun getSourceScreen(): String {
        return sourceScreenString
    }

    override fun hideExtraSignUpOptions() {
        binding.fragmentSignupFormExtraAuthOptionsRv.hide()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideProgressDialog()
    }

    override fun incorrectEmail() {
        binding.emailTip.error = getString(R.string.authentication_email_incorrect)
    }

    override fun incorrectPasswordFormat() {
        binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
    }

    override fun lastNameEmpty() {
        binding.lastNameTip.error = getString(R.string.obligatory_field_cannot_be_empty)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with the Facebook request code are forwarded; cancellations and
        // other requests are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == FacebookLogin.REQUEST_CODE) {
            facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginDoneListener) {
            loginDoneListener = context
        }
    }

    override fun onAuthenticationError(errorMessage: String) {
        // The snackbar is shown only while the fragment is attached to an activity.
        if (isAdded) {
            activity?.makeSnackBar(errorMessage)?.show()
        }
    }

    override fun onAuthenticationFailed(internalError: String, message: String) {
        // Turns the internal error code and message into a displayable error through the activity,
        // then hands it to the host.
        onAuthenticationFragmentInteraction?.authenticationError(activity?.getErrorFromResource(internalError, message))
    }

    override fun onAuthenticationSuccess() {
        loginDoneListener?.onLoginDone()
    }

    override fun onDestroy() {
        withBinding {
            fragmentSignupFormExtraAuthOptionsRv.adapter = null
        }
        super.onDestroy()
    }

    override fun onNetworkError() {
        // The retry action reruns the whole submission, including clearing field errors.
        onAuthenticationFragmentInteraction?.networkError { signUpProcess() }
    }

    override fun onSuccess() {
        onAuthenticationFragmentInteraction?.authenticationSuccess()
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError { signUpProcess() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The consent check runs only on first creation, so after a restore it does not overwrite
        // the restored checkbox state.
        if (savedInstanceState == null) {
            presenter.checkCurrentNewsstandRequiresExplicitConsent()
        }
        presenter.checkExistsPublisherName()
        // This request goes out before arguments are read below.
        presenter.getSignUpExtraOptions()
        arguments?.let {
            if (it.containsKey(EXTRA_SIGN_UP_SOURCE_SCREEN)) {
                // The !! throws if the key is present but holds null.
                sourceScreenString = it.getString(EXTRA_SIGN_UP_SOURCE_SCREEN)!!
            }
            if (it.containsKey(EXTRA_PARAM_EMAIL)) {
                email = it.getString(EXTRA_PARAM_EMAIL)!!
            }

            if (it.containsKey(EXTRA_PARAM_ACCOUNT_ID)) {
                showAccountIdField(it.getString(EXTRA_PARAM_ACCOUNT_ID)!!)
            }

            if (it.containsKey(EXTRA_PARAM_NAMES)) {
                showFirstLastNameFields()
            }
        }

        // Tablets get no close button; on them the screen is left through other means.
        if (UIUtilsSDK.isTablet(context)) {
            binding.closeButton.hide()
        }

        // Called after arguments are read, so the prefilled email is available.
        setTexts()
        setViewListeners()
    }

    override fun passwordsMismatch() {
        binding.confirmPasswordTip.error = getString(R.string.authentication_password_mismatch)
    }

    override fun showLoading() {
        (activity as? AppCompatActivity)?.showProgressDialog()
    }

    override fun showLoading(isLoading: Boolean) {
        // Maps the boolean onto the two progress dialog calls; nothing happens if the activity is
        // not an AppCompatActivity.
        if (isLoading) showLoading() else hideLoading()
    }

    override fun showLegalInformation(legalInformationResource: Int, optInResource: Int) {
        withBinding {
            // Both resources are format strings that take the application name as their argument.
            checkboxDescription.text = getString(
                optInResource,
                getString(R.string.application_name)
            )
            termsOfServiceButton.text = getString(
                legalInformationResource,
                getString(R.string.application_name)
            )
        }
        // Links are attached after the text is assigned, because makeLink works on the phrases
        // already in that text.
        createLinks()
    }

    override fun trackScreen() {
        // Logs under the authentication section with the sign-up screen name; attachBinding calls
        // it on every inflation.
        AnalyticsTracker.trackScreen(getString(R.string.an_authentication), getString(R.string.an_sign_up))
    }

    override fun showPublisherLegalInformation(legalInformationResource: Int, optInResource: Int) {
        withBinding {
            // Same as showLegalInformation, but the publisher name fills the format argument and
            // only publisher links are attached.
            checkboxDescription.text = getString(
                optInResource,
                presenter.getPublisherName()
            )
            termsOfServiceButton.text = getString(
                legalInformationResource,
                presenter.getPublisherName()
            )
        }
        createPublisherLinks()
    }

    /**
     * Argument keys read in onViewCreated. NAMES is checked only for presence, and its value is
     * never read.
     */
    companion object {
        const val EXTRA_PARAM_ACCOUNT_ID = "ACCOUNT_ID"
        const val EXTRA_PARAM_EMAIL = "EMAIL"
        const val EXTRA_PARAM_NAMES = "NAMES"
        const val EXTRA_SIGN_UP_SOURCE_SCREEN = "SIGN_UP_SOURCE_SCREEN"
    }
}
