package com.calnovo.baseapplication

import com.audiencemedia.app2022.R

/**
 * Styleable arrays of the app's custom views (declared in res/values/attrs.xml).
 */
object CalnovoStyleables {
    /** Index 0: isPrimary. */
    val CalnovoConversionButton: IntArray = R.styleable.CalnovoConversionButton
}
