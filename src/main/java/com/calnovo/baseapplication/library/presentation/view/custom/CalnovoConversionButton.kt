/*
 * Button whose text color is picked for contrast against the background it is expected to have:
 * white for a secondary button, or the app primary color for a primary one. The flag comes from
 * the isPrimary XML attribute in initialize. It can be changed later with setButtonAsPrimary or
 * setButtonAsSecondary, and every text change runs the contrast check again.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.audiencemedia.app2022.R
import formatting.PriceFormatter

class CalnovoConversionButton : Button {

    /**
     * Decides which background color checkBackgroundLuminosity tests; false means white.
     */
    private var isPrimary: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    /**
     * No attributes are given here, so initialize is skipped and the text color is worked out for
     * the white background.
     */
    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr

        initialize(context, attrs)
        context?.let { checkBackgroundLuminosity(it) }
    }

    /**
     * Uses the color resource implied by isPrimary, not the drawable actually set. The text is
     * white if PriceFormatter reports white as visible on that color, and black otherwise.
     */
    private fun checkBackgroundLuminosity(context: Context) {
        val backgroundColor = ContextCompat.getColor(context, if (isPrimary) R.color.primaryColor else android.R.color.white)
        if (PriceFormatter.isVisibleWithWhiteLabel(backgroundColor)) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    fun initialize(context: Context?, attrs: AttributeSet?) {
        val a = context?.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.CalnovoConversionButton,
                0, 0
        )

        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            isPrimary = a?.getBoolean(R.styleable.CalnovoConversionButton_isPrimary, false) ?: false
        } finally {
            a?.recycle()
        }
    }

    /**
     * The flag is set before checkBackgroundLuminosity runs so that the contrast is checked
     * against the primary color, not white.
     */
    fun setButtonAsPrimary(context: Context) {
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    /**
     * Applies the contrast color again after every text update.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        checkBackgroundLuminosity(context)
    }
}
