/*
 * Exercises the sign-in, sign-up, forgot-password and close flows hosted by AuthenticationActivity
 * against the application's account store under Robolectric. Helpers type into fields, then click
 * and idle the main looper. Afterwards they read field text, input-layout errors, the visible
 * snackbar text, or the clickable spans of the legal text. Store settings such as isSignUpAllowed,
 * publisherName and requiresExplicitConsent are changed before an activity is started so the new
 * forms pick them up. tearDown restores the shared network flag and calls timeOutSnackbar so one
 * test's state and snackbar do not leak into the next.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import analytics.AnalyticsTracker
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.timeOutSnackbar
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.services.CatalogService
import com.google.android.material.textfield.TextInputLayout
import extensions.ProgressDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationFormsTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val accounts = app.component.accountStore

    @After
    fun tearDown() {
        // isNetworkAvailable is a static flag on CatalogService, so it is reset here even when a
        // test fails before switching it back.
        CatalogService.isNetworkAvailable = true
        timeOutSnackbar()
    }

    /**
     * Creates the account directly in the store without going through the form; the default
     * credentials match what the sign-in tests type.
     */
    private fun register(email: String = "ann@mail.com", password: String = "secret1") = runBlocking {
        accounts.signUp(email, password, null, null, null, true)
    }

    /**
     * The default intent names "Shop" as the source screen, which the ClickSignUp event later
     * reports as SourceScreen.
     */
    private fun start(intent: Intent = AuthenticationActivity.getCallingIntent(app, "Shop")): AuthenticationActivity =
        Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * requireViewById throws if the id is not in the current layout, so using a helper on the
     * wrong form fails at once instead of passing on null.
     */
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        requireViewById<View>(id).performClick()
        idle()
    }

    /**
     * Null means no error is set on the layout, which the tests use to show that a field passed
     * validation.
     */
    private fun Activity.error(id: Int) = requireViewById<TextInputLayout>(id).error?.toString()

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Null when no snackbar is on screen, unlike the other helpers, which require their view.
     */
    private fun Activity.snackbar() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun Activity.signIn(email: String, password: String) {
        type(R.id.email_field, email)
        type(R.id.password_field, password)
        click(R.id.sign_in_button)
    }

    /**
     * goToSignUpFormFragment swaps the form, and idling lets the fragment transaction create its
     * views before anything is typed.
     */
    private fun AuthenticationActivity.signUpForm(): AuthenticationActivity = apply {
        goToSignUpFormFragment()
        idle()
    }

    /**
     * confirm defaults to password, so a call with no arguments fills a valid, matching pair for a
     * new address.
     */
    private fun Activity.signUp(email: String = "bob@mail.com", password: String = "secret1", confirm: String = password) {
        type(R.id.email_field, email)
        type(R.id.password_field, password)
        type(R.id.confirm_password_field, confirm)
        click(R.id.create_account_button)
    }

    /**
     * Maps the visible text each clickable span covers to that span, so a link can be found by its
     * label; the cast requires the text to be a Spanned.
     */
    private fun Activity.legalLinks() = requireViewById<TextView>(R.id.terms_of_service_button).text.let { text ->
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java)
            .associateBy { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    }

    @Test
    fun signInFormSignsInARegisteredAccount() {
        register()
        // The sign-in email extra prefills the email field before the user types anything.
        val activity = start(AuthenticationActivity.getCallingIntent(app, "Shop").putExtra(AuthenticationActivity.EXTRA_SIGN_IN_EMAIL, "ann@mail.com"))
        assertEquals("ann@mail.com", activity.text(R.id.email_field))
        assertEquals("Sign in to your Calnovo account", activity.text(R.id.sign_in_title))

        activity.signIn("ann@mail.com", "secret1")

        assertEquals("ann@mail.com", accounts.session?.email)
        // A successful sign-in finishes the activity with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signInMarksAnInvalidEmailAndAnEmptyPassword() {
        val activity = start()
        // "ann@" fails the email check and an empty password gets the length message, while the
        // one-character password that follows clears both errors.
        activity.signIn("ann@", "")
        assertEquals("Enter a valid e-mail address", activity.error(R.id.email_tip))
        assertEquals("The password needs at least 6 characters", activity.error(R.id.password_tip))

        activity.signIn("ann@mail.com", "x")
        assertNull(activity.error(R.id.email_tip))
        assertNull(activity.error(R.id.password_tip))
    }

    @Test
    fun aWrongPasswordAndAnUnknownAccountShowTheirMessages() {
        register()
        val activity = start()
        activity.signIn("ann@mail.com", "wrong")
        assertEquals("Wrong password", activity.snackbar())
        // Dismissing the first snackbar makes the next snackbar() read the new message rather than
        // the wrong-password one.
        timeOutSnackbar()
        activity.signIn("zoe@mail.com", "secret1")
        assertEquals("There is no account with this e-mail", activity.snackbar())
        assertNull(accounts.session)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aNetworkErrorOffersARetryThatSignsInAgain() {
        register()
        val activity = start()
        // With the flag off, sign-in shows the connection message; turning it back on before
        // pressing the snackbar action lets the retry sign in with the same credentials.
        CatalogService.isNetworkAvailable = false
        activity.signIn("ann@mail.com", "secret1")
        assertEquals("No connection. Check your network and try again", activity.snackbar())

        CatalogService.isNetworkAvailable = true
        activity.click(com.google.android.material.R.id.snackbar_action)
        assertEquals("ann@mail.com", accounts.session?.email)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun forgotPasswordAndCloseGoThroughTheHost() {
        register()
        val activity = start()
        activity.click(R.id.forgot_button)
        activity.type(R.id.email_field, "ann@mail.com")
        activity.click(R.id.send_button)
        // The reset request is recorded in passwordResetRequests, and the form confirms it with a
        // snackbar.
        assertEquals(listOf("ann@mail.com"), accounts.passwordResetRequests)
        assertEquals("Check your e-mail for the link to set a new password", activity.snackbar())

        // Close finishes the activity with RESULT_CANCELED rather than OK.
        activity.click(R.id.close_button)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun theSignUpOptionShowsWhenAllowedAndOpensTheSignUpForm() {
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        val tracker = object : AnalyticsTracker.Listener {
            override fun onEvent(event: String, params: Map<String, String>) {
                events += event to params
            }

            override fun onScreen(section: String, subsection: String, params: Map<String, String>) = Unit
        }
        // The listener is removed in finally so a failing assertion cannot leave it registered for
        // other tests.
        AnalyticsTracker.addListener(tracker)
        try {
            val activity = start()
            activity.click(R.id.sign_up_button)
            assertEquals("Create your Calnovo account", activity.text(R.id.sign_up_title))
            assertTrue("ClickSignUp" to mapOf("SourceScreen" to "Shop") in events)
        } finally {
            AnalyticsTracker.removeListener(tracker)
        }

        // With sign-up disallowed, the sign-in form hides its extra options list entirely.
        accounts.isSignUpAllowed = false
        val activity = start()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.fragment_signin_form_extra_auth_options_rv).visibility)
    }

    @Test
    fun signUpFormCreatesTheAccountAndSignsIn() {
        val activity = start().signUpForm()
        // The opt-out box starts unchecked here, so one click checks it and the created account
        // stores marketingOptIn as false.
        activity.requireViewById<View>(R.id.opt_out_marketing_checkbox).performClick()
        activity.signUp()

        assertEquals(false, accounts.account("bob@mail.com")?.marketingOptIn)
        assertEquals("bob@mail.com", accounts.session?.email)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun signUpMarksEachInvalidField() {
        // The names extra adds first and last name fields to the form, and both are required.
        val activity = start(AuthenticationActivity.getCallingIntent(app, "Shop").putExtra(SignUpFragment.EXTRA_PARAM_NAMES, true))
            .signUpForm()
        // Each field breaks its own rule: no domain in the email, five characters, a mismatched
        // confirmation and empty names, so no account is created.
        activity.signUp(email = "bob", password = "12345", confirm = "54321")
        assertEquals("Enter a valid e-mail address", activity.error(R.id.email_tip))
        assertEquals("The password needs at least 6 characters", activity.error(R.id.password_tip))
        assertEquals("The passwords don't match", activity.error(R.id.confirm_password_tip))
        assertEquals("This field can't be empty", activity.error(R.id.firstName_tip))
        assertEquals("This field can't be empty", activity.error(R.id.lastName_tip))
        assertNull(accounts.account("bob"))

        // Once the address exists in the store, an otherwise valid submission reports the
        // duplicate in a snackbar.
        register("bob@mail.com")
        activity.type(R.id.firstName_field, "Bob")
        activity.type(R.id.lastName_field, "Lee")
        activity.signUp()
        assertEquals("There is already an account with this e-mail", activity.snackbar())
    }

    @Test
    fun theAccountIdAndNamesComeFromTheArguments() {
        // The account id extra prefills its field, and the id is saved on the new account together
        // with the typed names.
        val intent = AuthenticationActivity.getCallingIntent(app, "Shop")
            .putExtra(SignUpFragment.EXTRA_PARAM_ACCOUNT_ID, "A-77")
            .putExtra(SignUpFragment.EXTRA_PARAM_NAMES, true)
        val activity = start(intent).signUpForm()
        assertEquals("A-77", activity.text(R.id.account_id_field))
        activity.type(R.id.firstName_field, "Bob")
        activity.type(R.id.lastName_field, "Lee")
        activity.signUp()

        val account = accounts.account("bob@mail.com")!!
        assertEquals(listOf("A-77", "Bob", "Lee"), listOf(account.accountId, account.firstName, account.lastName))
    }

    @Test
    fun theLegalTextLinksOpenTheirPages() {
        val activity = start().signUpForm()
        val links = activity.legalLinks()
        assertEquals(setOf("Terms of Service", "Privacy Policy", "Cookies Policy"), links.keys)

        // Calling the span's onClick directly starts an ACTION_VIEW intent through the application
        // context, pointing at the cookies page.
        links.getValue("Cookies Policy").onClick(activity.requireViewById(R.id.terms_of_service_button))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://calnovo.example/legal/cookies", page.dataString)
    }

    @Test
    fun thePublisherVariantNamesThePublisherAndHasNoCookiesLink() {
        // With a publisher name set, the legal text and the opt-out label name the publisher and
        // the cookies link is left out.
        accounts.publisherName = "Acme Press"
        val activity = start().signUpForm()
        assertEquals(setOf("Terms of Service", "Privacy Policy"), activity.legalLinks().keys)
        assertTrue(activity.text(R.id.terms_of_service_button).endsWith("of Acme Press."))
        assertEquals("I don't want news and offers from Acme Press", activity.text(R.id.checkbox_description))
    }

    @Test
    fun explicitConsentLeavesTheMarketingOptOutChecked() {
        // Each call starts a fresh activity, so the second call sees the consent setting changed
        // in between.
        val optOut = { start().signUpForm().requireViewById<android.widget.CheckBox>(R.id.opt_out_marketing_checkbox).isChecked }
        assertFalse(optOut())
        accounts.requiresExplicitConsent = true
        assertTrue(optOut())
    }

    @Test
    fun theFacebookButtonIsFoundAndSignsIn() {
        val activity = start().signUpForm()
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_signup_form_extra_auth_options_rv)
        (list.getChildAt(0) as FacebookAuthButton).performClick()
        idle()

        assertTrue(accounts.session != null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun eachFormHidesTheLoadingWhenTheFlagIsFalse() {
        val activity = start()
        fun form() = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        // showLoading(true) is followed by showLoading(false) before idling, so a progress dialog
        // counts only if hiding fails to cancel a pending show.
        fun loadingShownAfter(showLoading: (Boolean) -> Unit): Boolean {
            showLoading(true)
            showLoading(false)
            idle()
            return activity.supportFragmentManager.fragments.any { it is ProgressDialogFragment }
        }
        // The same check runs on the sign-in form, then on the sign-up form after switching to it.
        assertFalse(loadingShownAfter((form() as SignInView)::showLoading))
        activity.signUpForm()
        assertFalse(loadingShownAfter((form() as SignUpView)::showLoading))
    }
}
