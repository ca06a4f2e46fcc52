package com.calnovo.baseapplication.user.presentation.view.custom

import android.view.View
import android.widget.TextView
import com.calnovo.baseapplication.user.domain.AuthTextKey
import com.google.android.material.textfield.TextInputLayout

/** A form whose texts its presenter may override; [textViewRefs] gives the view id showing each text. */
interface TextOverrideView {
    val textViewRefs: Map<AuthTextKey, Int>

    /**
     * Shows each string resource of [map] in the view under [view] that [textViewRefs] gives for its
     * key: as the hint of an input layout, otherwise as the text. Keys without a view are skipped.
     */
    fun overrideTexts(view: View, map: Map<AuthTextKey, Int>) {
        map.forEach { (key, text) ->
            when (val target = textViewRefs[key]?.let { view.findViewById<View>(it) }) {
                is TextInputLayout -> target.hint = target.context.getString(text)
                is TextView -> target.setText(text)
            }
        }
    }
}
