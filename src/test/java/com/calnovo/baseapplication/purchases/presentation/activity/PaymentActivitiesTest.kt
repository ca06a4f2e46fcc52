/*
 * Drives the payment summary and migration-info screens through Robolectric against the
 * application's own payments, account and store services. Tests set up state first by signing a
 * user up and in and storing a payment profile. Then they build PaymentSummaryActivity and idle
 * the main looper so the load finishes. They read only the text views that are shown. Each start
 * builds a fresh activity, so a later start in the same test reflects any profile stored in
 * between. Confirmation and warning dialogs are read through ShadowDialog's latest dialog.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.payments.PaymentMethodFormActivity
import kotlinx.coroutines.runBlocking
import model.PaymentProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentActivitiesTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val payments = app.component.paymentsService
    private val card = PaymentProfile(7, "Visa", "Ann", "Lee", "1234", null, "1 Quay St", "Portsmouth", "HA", "GB")

    /**
     * Robolectric's main looper holds posted work until idled, so loads and click handlers have
     * finished before any assertion runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Registering then signing in leaves a session whose user id keys the stored payment profile;
     * the non-null assertion fails the test if sign-in left no session.
     */
    private fun signIn(): Long = runBlocking {
        app.component.accountStore.signUp("ann@mail.com", "secret1", null, null, null, true)
        app.component.accountStore.signIn("ann@mail.com", "secret1")
        app.component.accountStore.session!!.userId
    }

    /**
     * setup moves the activity through create, start and resume, and the idle afterwards lets its
     * profile load complete.
     */
    private fun start(): PaymentSummaryActivity = Robolectric.buildActivity(
        PaymentSummaryActivity::class.java, PaymentSummaryActivity.getCallingIntent(app, "Profile"),
    ).setup().get().also { idle() }

    /**
     * Hidden views return null, so assertNull checks that a row is not shown rather than that it
     * is empty.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Null when no dialog has been shown yet or the dialog has no message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text

    @Test
    fun showsTheCardThePayPalAccountOrTheAllCardMask() {
        val userId = signIn()
        payments.setPaymentProfile(userId, card)
        val cardSummary = start()
        assertEquals("Credit card (Visa)", cardSummary.text(R.id.tv_payment_method))
        assertEquals("Ann Lee", cardSummary.text(R.id.tv_first_row_item))
        assertEquals("**** **** **** 1234", cardSummary.text(R.id.tv_second_row_item))
        assertEquals("Portsmouth", cardSummary.text(R.id.tv_city))

        // A last-four of "0000" is expected to render as a fully masked number rather than showing
        // those digits.
        payments.setPaymentProfile(userId, card.copy(last4 = "0000"))
        assertEquals("**** **** **** ****", start().text(R.id.tv_second_row_item))

        // Only the method type and an email are set; the email is shown masked after its first
        // letter and the second row label is hidden.
        payments.setPaymentProfile(userId, PaymentProfile(8, "paypal", emailPaypal = "ann@mail.com"))
        val paypal = start()
        assertEquals("PayPal", paypal.text(R.id.tv_payment_method))
        assertEquals("a***@mail.com", paypal.text(R.id.tv_first_row_item))
        assertNull(paypal.text(R.id.tv_second_row_label))
    }

    @Test
    fun addOpensThePaymentFormAndOnlyAnUpdateRefetchesAndReturnsOk() {
        // Before any sign-in the load fails and the empty state shows its error; after signing in,
        // the empty state's call-to-action retries and finds no profile, so only the add button
        // appears.
        val activity = start()
        assertEquals("Something went wrong", activity.text(R.id.empty_state_view_title_tv))
        val userId = signIn()
        activity.click(R.id.empty_state_view_cta_b)
        assertNotNull(activity.text(R.id.add_payment_button))
        assertNull(activity.text(R.id.btn_delete))
        activity.click(R.id.add_payment_button)
        // The add button must start the form activity for a result; the started intent and its
        // request code are taken from the activity's shadow.
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentMethodFormActivity::class.java.name, form.intent.component!!.className)
        assertEquals(1003, form.requestCode)

        payments.setPaymentProfile(userId, card)
        // The profile is stored before RESULT_OK is delivered so the refetch that result triggers
        // finds the card.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("Credit card (Visa)", activity.text(R.id.tv_payment_method))
        activity.onBackPressed()
        // Going back after the profile changed reports RESULT_OK, whereas a fresh screen with no
        // change reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val unchanged = start()
        unchanged.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).resultCode)
    }

    @Test
    fun deleteAsksForConfirmationUnlessASubscriptionRenewsOnIt() {
        val userId = signIn()
        payments.setPaymentProfile(userId, card)
        val activity = start()
        activity.click(R.id.btn_delete)
        assertEquals("Delete this payment method?", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the positive button lets the deletion finish, after which the profile is
        // gone and the add button is shown again.
        idle()
        assertNull(runBlocking { payments.getPaymentProfile(userId) })
        assertNotNull(activity.text(R.id.add_payment_button))

        payments.setPaymentProfile(userId, card)
        // Claiming a purchase for this user gives an auto-renewing subscription, so delete shows
        // the subscription warning formatted with the app name instead of asking, and the profile
        // is kept.
        runBlocking { app.component.storeService.claimGooglePurchase(userId, 501, "token") }
        start().click(R.id.btn_delete)
        assertEquals(app.getString(R.string.payment_summary_auto_renewable_subscription, app.getString(R.string.app_name)), dialogMessage())
        assertNotNull(runBlocking { payments.getPaymentProfile(userId) })
    }

    @Test
    fun giapMigrationInfoShowsItsToolbarTextsAndScreenEvent() {
        val screens = mutableListOf<String>()
        val listener = object : AnalyticsTracker.Listener {
            override fun onEvent(event: String, params: Map<String, String>) = Unit
            override fun onScreen(section: String, subsection: String, params: Map<String, String>) {
                screens += "$section/$subsection"
            }
        }
        // The listener is attached only around setup, so screens holds just what the activity
        // reports while being created.
        AnalyticsTracker.addListener(listener)
        val activity = Robolectric.buildActivity(
            GiapMigrationInfoActivity::class.java, GiapMigrationInfoActivity.getCallingIntent(app),
        ).setup().get()
        AnalyticsTracker.removeListener(listener)
        assertEquals("Payment information", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Your purchases are now made through Google Play.", activity.text(R.id.info_text1))
        assertEquals(listOf("More/GiapMigrationInfo"), screens)
    }
}
