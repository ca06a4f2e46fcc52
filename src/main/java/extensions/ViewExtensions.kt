package extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2022.R
import com.google.android.material.snackbar.Snackbar

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * A snackbar over the screen's content, with an action when [actionText] is given; null when the
 * screen has no content yet. The caller shows it.
 */
fun Activity.makeSnackBar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: String? = null,
    action: (() -> Unit)? = null,
): Snackbar? {
    val content = findViewById<View>(android.R.id.content) ?: return null
    return Snackbar.make(content, message, duration).apply {
        if (actionText != null) setAction(actionText) { action?.invoke() }
    }
}

fun RecyclerView.disableItemAnimations() {
    itemAnimator = null
}

/** Placeholder cells in place of the list's items until [hideGhostItems]. */
fun RecyclerView.showGhostItems() {
    if (adapter !is GhostItemsAdapter) adapter = GhostItemsAdapter(adapter)
}

/** Puts the list's own adapter back; nothing when no placeholders show. */
fun RecyclerView.hideGhostItems() {
    (adapter as? GhostItemsAdapter)?.let { adapter = it.listAdapter }
}

private class GhostItemsAdapter(val listAdapter: RecyclerView.Adapter<*>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = GHOST_ITEMS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.ghost_item_height),
            )
            setBackgroundResource(R.drawable.issue_cover_placeholder)
        }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    companion object {
        const val GHOST_ITEMS = 6
    }
}
