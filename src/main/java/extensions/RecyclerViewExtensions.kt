package extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** The app's list set-up, once the layout manager and adapter are set: fixed size, no change flashes. */
fun RecyclerView.applyListDefaults() {
    setHasFixedSize(true)
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/** Readies the list for fresh items: stops any fling and goes back to the top. */
fun RecyclerView.prepareForLoading() {
    stopScroll()
    scrollToPosition(0)
}
