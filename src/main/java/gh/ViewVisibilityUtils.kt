package gh

import android.view.View
import extensions.hide

/** Static form of the view visibility helpers of `extensions`. */
object ViewVisibilityUtils {

    fun hide(view: View) = view.hide()
}
