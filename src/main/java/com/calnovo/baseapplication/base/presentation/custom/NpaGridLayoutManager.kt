package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid without predictive item animations, which fail with an inconsistency error when a list is
 * replaced while it animates.
 */
class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations() = false
}
