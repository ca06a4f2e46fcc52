package com.calnovo.baseapplication.issue.presentation.presenter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** What a list shows when it has no items; the button shows only with a label and a block. */
data class EmptyViewContents(
    @StringRes val title: Int,
    @StringRes val message: Int?,
    @StringRes val buttonLabel: Int?,
    @DrawableRes val image: Int,
    val tryAgainBlock: (() -> Unit)?,
)
