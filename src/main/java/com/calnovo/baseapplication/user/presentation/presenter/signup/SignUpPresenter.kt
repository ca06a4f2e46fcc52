/*
 * Backs the sign-up form: validates its fields, creates the account and then signs in. It also
 * handles sign-in with a Facebook token, the legal links and the extra sign-up options. Requests
 * go through the inherited authenticate, so they run on the attached view's scope behind the
 * loading dialog and report back to the view. Legal texts and consent follow the account store's
 * publisher name, consent rule and sign-up options.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import adapters.AuthOptionsAdapter
import analytics.AnalyticsTracker
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.calnovo.baseapplication.user.presentation.presenter.AuthenticationPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpView
import com.calnovo.identity.AccountStore
import java.io.IOException
import javax.inject.Inject

class SignUpPresenter @Inject constructor(
    private val application: Application,
    private val accountStore: AccountStore,
) : AuthenticationPresenter<SignUpView>() {

    /** The project's own wording (settings.xml). */
    fun getTextsToOverride() = mapOf(AuthTextKey.SignUpTitleField to R.string.settings_sign_up_title)

    fun getPublisherName(): String = accountStore.publisherName.orEmpty()

    fun checkCurrentNewsstandRequiresExplicitConsent() {
        // The flag is inverted: checkConsent receives true when the newsstand does not require
        // explicit consent.
        view?.checkConsent(!accountStore.requiresExplicitConsent)
    }

    fun checkExistsPublisherName() {
        // A null publisher name counts as empty here, through getPublisherName.
        if (getPublisherName().isEmpty()) {
            view?.showLegalInformation(R.string.sign_up_legal_information, R.string.sign_up_opt_out_marketing)
        } else {
            view?.showPublisherLegalInformation(R.string.sign_up_publisher_legal_information, R.string.sign_up_opt_out_marketing)
        }
    }

    /** The newsstand's other ways of signing up, as view types of the options list; unknown ones left out. */
    fun getSignUpExtraOptions() {
        // If there are no names, or every name is unknown, the section is hidden rather than given
        // an empty list.
        val options = accountStore.signUpOptions.map(::toViewType).filter { it >= 0 }
        if (options.isEmpty()) view?.hideExtraSignUpOptions() else view?.addExtraSignUpOptions(options)
    }

    /** The view type of the option named [typeName]; -1 for none. */
    fun toViewType(typeName: String): Int = AuthOptionsAdapter.TYPE_NAMES.indexOf(typeName)

    fun openSignUpTermsOfService(screen: String) =
        openLegalPage(R.string.terms_of_service_url, R.string.an_click_terms_of_service, screen)

    fun openSignUpPrivacyPolicy(screen: String) =
        openLegalPage(R.string.privacy_policy_url, R.string.an_click_privacy_policy, screen)

    fun openSignUpCookies(screen: String) = openLegalPage(R.string.cookies_policy_url, R.string.an_click_cookies, screen)

    /** Marks each invalid field (names only when asked for); a valid form creates the account and signs it in. */
    fun signUpProcess(
        email: String,
        password: String,
        confirmPassword: String,
        isOptOutMarketingChecked: Boolean,
        accountId: String,
        firstName: String?,
        lastName: String?,
    ) {
        // Each failed check contributes its view callback. A null name is never checked, so only a
        // present but blank name is marked. For example, a 5-character password equal to its
        // confirmation marks only incorrectPasswordFormat.
        val invalid = listOfNotNull(
            SignUpView::incorrectEmail.takeUnless { isValidEmail(email) },
            SignUpView::incorrectPasswordFormat.takeIf { password.length < MIN_PASSWORD_LENGTH },
            SignUpView::passwordsMismatch.takeIf { password != confirmPassword },
            SignUpView::firstNameEmpty.takeIf { firstName?.isBlank() == true },
            SignUpView::lastNameEmpty.takeIf { lastName?.isBlank() == true },
        )
        // Every failure is marked at once instead of stopping at the first.
        invalid.forEach { mark -> view?.let(mark) }
        if (invalid.isEmpty()) {
            authenticate({
                // Sign-up and sign-in share one request, so a failing sign-up skips the sign-in
                // and goes to the default failure handling. An empty accountId is sent as null,
                // and the marketing flag is the inverse of the opt-out box.
                accountStore.signUp(
                    email.trim(), password, firstName, lastName, accountId.ifEmpty { null }, !isOptOutMarketingChecked,
                )
                accountStore.signIn(email.trim(), password)
            }) { onSuccess() }
        }
    }

    /** Signs in the Facebook user of [accessToken]; failures show as the form's authentication errors. */
    fun signInWithFacebook(accessToken: String) = authenticate(
        { accountStore.signInWithFacebook(accessToken) },
        { e ->
            onAuthenticationError(
                when (e) {
                    is AccountStore.AuthenticationException -> e.message.orEmpty()
                    is IOException -> application.getString(R.string.network_error)
                    else -> application.getString(R.string.unexpected_error)
                }
            )
        },
    ) { onAuthenticationSuccess() }

    /**
     * The click is tracked before the intent starts. NEW_TASK is required because the activity is
     * started from the application context, not from an activity.
     */
    private fun openLegalPage(@StringRes url: Int, @StringRes event: Int, screen: String) {
        AnalyticsTracker.trackEvent(
            application.getString(event),
            mapOf(application.getString(R.string.zsdk_an_param_sourcescreen) to screen),
        )
        application.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(application.getString(url))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 6
    }
}
