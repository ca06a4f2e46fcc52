// Stand-in for the reader SDK's UI utilities (the reader SDK is not available).
package com.calnovo.sdk.presentation.common.util

import android.content.Context

object UIUtilsSDK {

    /** A device whose smallest side is at least 600dp; false without a context. */
    fun isTablet(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
