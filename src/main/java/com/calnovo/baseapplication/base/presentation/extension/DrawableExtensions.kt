package com.calnovo.baseapplication.base.presentation.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A mutated copy of [iconRes] tinted with [tintRes], or null when ContextCompat returns no drawable.
 */
fun tintIcon(context: Context, @DrawableRes iconRes: Int, @ColorRes tintRes: Int): Drawable? =
    ContextCompat.getDrawable(context, iconRes)?.mutate()?.also {
        DrawableCompat.setTint(it, ContextCompat.getColor(context, tintRes))
    }
