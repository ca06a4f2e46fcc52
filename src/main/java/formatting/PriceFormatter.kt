package formatting

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

object PriceFormatter {

    /**
     * True when white text on [color] contrasts at least as much as black text would (WCAG
     * contrast ratio from the colour's relative luminance; alpha is ignored).
     */
    fun isVisibleWithWhiteLabel(@ColorInt color: Int): Boolean {
        val luminance = ColorUtils.calculateLuminance(color)
        return (1.0 + 0.05) / (luminance + 0.05) >= (luminance + 0.05) / 0.05
    }
}
