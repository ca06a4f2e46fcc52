// Stand-in for the Zendesk Support SDK's help centre and request form (the SDK is not available, and
// nothing may reach the network here): set up with the help centre's URL, application id and client
// id, it "opens" the help centre (its categories, with or without the contact-us button) or the
// request form as a plain screen naming what was opened; the device data goes with it as ticket fields.
package com.zendesk.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

object HelpCenter {

    /** The help centre's URL once set up; null before. */
    var url: String? = null
        private set

    fun initialize(url: String, applicationId: String, clientId: String) {
        require(url.isNotEmpty() && applicationId.isNotEmpty() && clientId.isNotEmpty()) { "Help centre not configured" }
        this.url = url
    }

    fun showHelpCenter(context: Context, title: String, categories: List<Long>, showContactUs: Boolean, ticketFields: Map<String, String>) =
        show(context, context.getString(R.string.help_center_opened, title, categories.joinToString(), showContactUs), ticketFields)

    fun showRequestForm(context: Context, title: String, ticketFields: Map<String, String>) =
        show(context, context.getString(R.string.help_center_request_form, title), ticketFields)

    private fun show(context: Context, text: String, ticketFields: Map<String, String>) {
        checkNotNull(url) { "Help centre not initialised" }
        context.startActivity(
            Intent(context, HelpCenterActivity::class.java)
                .putExtra(HelpCenterActivity.EXTRA_TEXT, text)
                .putExtra(HelpCenterActivity.EXTRA_TICKET_FIELDS, HashMap(ticketFields))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

class HelpCenterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_TEXT) })
    }

    companion object {
        const val EXTRA_TEXT = "TEXT"
        const val EXTRA_TICKET_FIELDS = "TICKET_FIELDS"
    }
}
