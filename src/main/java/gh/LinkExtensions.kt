package gh

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes the first [linkText] in the text a link running [onClick], keeping the links made before;
 * nothing when the text doesn't contain it.
 */
fun TextView.makeLink(linkText: String, onClick: () -> Unit) {
    val start = text.indexOf(linkText)
    if (start < 0) return
    text = SpannableString(text).apply {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            },
            start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
}
