// Stand-in for the core library's ImageViewCroppedTop (com.calnovo.core is not available): an
// image view that scales its image to fill its width and crops whatever is left from the top down.
package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageViewCroppedTop(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        cropTop()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cropTop()
    }

    /** Scales the image to the view's width and anchors it at the top, so only the bottom is cut. */
    private fun cropTop() {
        val drawableWidth = drawable?.intrinsicWidth ?: return
        val viewWidth = width - paddingLeft - paddingRight
        if (drawableWidth <= 0 || viewWidth <= 0) return
        val scale = viewWidth.toFloat() / drawableWidth
        imageMatrix = Matrix().apply { setScale(scale, scale) }
    }
}
