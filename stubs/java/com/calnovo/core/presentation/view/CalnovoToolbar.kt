// Stand-in for com.calnovo.core's CalnovoToolbar (the core library is not available): the screen
// toolbar that app_bar holds.
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.appbar.MaterialToolbar

class CalnovoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialToolbar(context, attrs) {

    private var titleText: CharSequence? = null
    private var isTitleVisible = true

    /** The navigation (back) button goes back in [activity], through its own onBackPressed. */
    fun withActivity(activity: AppCompatActivity): CalnovoToolbar = apply {
        @Suppress("DEPRECATION")
        setNavigationOnClickListener { activity.onBackPressed() }
    }

    fun withBackNavigation(isEnabled: Boolean): CalnovoToolbar = apply {
        navigationIcon = if (isEnabled) {
            AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        } else {
            null
        }
    }

    fun withTitleVisible(isVisible: Boolean): CalnovoToolbar = apply {
        isTitleVisible = isVisible
        title = if (isVisible) titleText else null
    }

    fun withTitle(title: CharSequence?): CalnovoToolbar = apply {
        titleText = title
        this.title = if (isTitleVisible) title else null
    }
}
