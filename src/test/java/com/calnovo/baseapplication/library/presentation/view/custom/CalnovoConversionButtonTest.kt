/*
 * Checks how PriceFormatter decides whether a white label is readable on a colour. It also checks
 * how CalnovoConversionButton colours its text and background in primary and secondary modes,
 * whether set through an XML attribute or by method calls.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.audiencemedia.app2022.R
import formatting.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalnovoConversionButtonTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun whiteLabelOnlyOnDarkPrimaryColours() {
        // The app's primary colour and the first literal count as dark enough for white text; the
        // second literal and white do not.
        assertTrue(PriceFormatter.isVisibleWithWhiteLabel(Color.parseColor("#1A237E")))
        assertTrue(PriceFormatter.isVisibleWithWhiteLabel(ContextCompat.getColor(context, R.color.primaryColor)))
        assertFalse(PriceFormatter.isVisibleWithWhiteLabel(Color.parseColor("#FFEB3B")))
        assertFalse(PriceFormatter.isVisibleWithWhiteLabel(Color.WHITE))
    }

    @Test
    fun primaryFromXmlHasWhiteTextOtherwiseBlack() {
        // An attribute set with isPrimary="true" gives white text. A button built with no
        // attributes defaults to black.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.isPrimary, "true").build()

        assertEquals(Color.WHITE, CalnovoConversionButton(context, attrs).apply { text = "Buy" }.currentTextColor)
        assertEquals(Color.BLACK, CalnovoConversionButton(context).currentTextColor)
    }

    @Test
    fun primarySecondarySwitchSetsBackgroundAndTextColour() {
        val button = CalnovoConversionButton(context)

        // Primary mode fills the background with the primary colour and uses white text; secondary
        // mode uses a white fill with black text.
        button.setButtonAsPrimary(context)
        assertEquals(Color.WHITE, button.currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.primaryColor), button.backgroundColor())

        button.setButtonAsSecondary(context)
        assertEquals(Color.BLACK, button.currentTextColor)
        assertEquals(Color.WHITE, button.backgroundColor())
    }

    /**
     * Reads the fill colour of the GradientDrawable background; the cast fails if the background
     * is any other drawable type.
     */
    private fun CalnovoConversionButton.backgroundColor() = (background as GradientDrawable).color!!.defaultColor
}
