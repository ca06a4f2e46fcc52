package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ui.binding.SelectAllViewBinding

/**
 * The "select all" bar shown while items of the library are being selected.
 */
class SelectAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
