// Stand-in for the payments provider's form that adds or edits a payment method (it can't be reached
// from here): a plain screen naming the action; it saves nothing and closes cancelled.
package com.calnovo.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class PaymentMethodFormActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "Payment method form: ${intent.getStringExtra(EXTRA_ACTION)}"
        })
    }

    companion object {
        const val EXTRA_ACTION = "ACTION"

        fun getCallingIntent(context: Context, action: String): Intent =
            Intent(context, PaymentMethodFormActivity::class.java).putExtra(EXTRA_ACTION, action)
    }
}
