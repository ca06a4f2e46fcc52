/*
 * Covers the free-trial screen running on the real app component. It checks what the screen offers
 * a signed-out user and a subscriber, and how its call-to-action moves from sign-in to ordering.
 * Accounts, purchases and payment profiles are written straight into the component's stores. The
 * main looper is drained after each start and click, so posted work has finished before any view
 * is read.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.timeOutSnackbar
import com.calnovo.baseapplication.thankyou.presentation.ThankYouActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.services.model.PromotionType
import kotlinx.coroutines.runBlocking
import model.PaymentProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeTrialActivityTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    private val component = app.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() = timeOutSnackbar()

    /**
     * Builds the activity through create, start and resume for product 501 by default, then drains
     * the looper so the loads posted during setup complete.
     */
    private fun start(productId: Long = 501): FreeTrialActivity = Robolectric.buildActivity(
        FreeTrialActivity::class.java, FreeTrialActivity.getCallingIntent(app, productId, false),
    ).setup().get().also { idle() }

    /**
     * Signs up and signs in one account in the shared account store and returns the session's user
     * id. The !! fails the test if sign-in left no session.
     */
    private fun signIn(): Long = runBlocking {
        component.accountStore.signUp("ann@mail.com", "secret1", null, null, null, true)
        component.accountStore.signIn("ann@mail.com", "secret1")
        component.accountStore.session!!.userId
    }

    /**
     * Returns null for a view that is missing or not shown, so assertNull also covers a hidden
     * disclaimer.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    private fun Activity.clickCta() {
        findViewById<View>(R.id.activity_free_trial_cta_b).performClick()
        idle()
    }

    @Test
    fun offersTheTrialAtItsPriceUnlessTheUserHoldsASubscription() {
        val offer = start()
        assertEquals("Start your free trial", offer.text(R.id.activity_free_trial_cta_b))
        assertEquals(
            "After the trial your subscription renews at $9.99 a month until you cancel.",
            offer.text(R.id.activity_free_trial_disclaimer_tv),
        )
        assertEquals(View.GONE, offer.findViewById<View>(R.id.activity_free_trial_loading_container_ll).visibility)

        // Claiming a Google purchase of product 502 for the signed-in user turns them into a
        // subscriber. A freshly started screen then shows "Back to shop" and hides the disclaimer.
        val userId = signIn()
        runBlocking { component.storeService.claimGooglePurchase(userId, 502, "token") }
        val subscriber = start()
        assertEquals("Back to shop", subscriber.text(R.id.activity_free_trial_cta_b))
        assertNull(subscriber.text(R.id.activity_free_trial_disclaimer_tv))
    }

    @Test
    fun signedOutCtaSignsInThenOrdersTheTrialOnlyWithASavedPaymentMethod() {
        val activity = start()
        activity.clickCta()
        // While signed out, the CTA starts authentication for a result with request code 1001 and
        // does not order anything.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)
        assertEquals(1001, signIn.requestCode)

        // Signed in there, without a saved payment method: the order is refused.
        val userId = signIn()
        // An OK result from sign-in makes the screen try the order straight away. With no saved
        // payment method it starts nothing and shows a generic error snackbar.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("Something went wrong", activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())

        component.paymentsService.setPaymentProfile(userId, PaymentProfile(1, "Visa", last4 = "1234"))
        activity.clickCta()
        // Once a payment profile is saved, the CTA starts the thank-you screen with request code
        // 1010 and passes the free-trial promotion type as a parcelable extra.
        val thankYou = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ThankYouActivity::class.java.name, thankYou.intent.component!!.className)
        assertEquals(1010, thankYou.requestCode)
        assertEquals(PromotionType.FreeTrialOffer, thankYou.intent.getParcelableExtra<PromotionType>("ORDER_PROMO_TYPE"))

        // The OK result from the thank-you screen is kept, so pressing back finishes this screen
        // with RESULT_OK.
        shadowOf(activity).receiveResult(thankYou.intent, Activity.RESULT_OK, null)
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
