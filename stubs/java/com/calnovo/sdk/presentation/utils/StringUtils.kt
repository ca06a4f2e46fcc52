// Stand-in for the reader SDK's string utilities (the reader SDK is not available).
package com.calnovo.sdk.presentation.utils

object StringUtils {

    fun isEmptyOrNull(s: String?): Boolean = s.isNullOrEmpty()
}
