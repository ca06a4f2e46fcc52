package formatting

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import java.text.NumberFormat
import java.util.Currency

object PriceFormatter {

    /**
     * True when white text on [color] contrasts at least as much as black text would (WCAG
     * contrast ratio from the colour's relative luminance; alpha is ignored).
     */
    fun isVisibleWithWhiteLabel(@ColorInt color: Int): Boolean {
        val luminance = ColorUtils.calculateLuminance(color)
        return (1.0 + 0.05) / (luminance + 0.05) >= (luminance + 0.05) / 0.05
    }

    /** [price] in the device locale's currency format, in the currency [currencyCode] (ISO 4217). */
    fun formatPrice(currencyCode: String, price: Double): String =
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(price)

    /** The e-mail with its name hidden but the first letter: "j***@mail.com". */
    fun maskEmail(email: String): String {
        val at = email.indexOf('@').let { if (it < 0) email.length else it }
        return email.take(if (at > 1) 1 else 0) + "***" + email.substring(at)
    }
}
