// Stand-in for the reader SDK's reading modes (the reader SDK is not available): the page images
// (PDF) or the stories' text (TEXT), each with the value the SDK stores.
package com.calnovo.sdk.presentation.reader.view.custom

enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1);

    companion object {
        /** The mode stored as [value]; PDF for a value that names none. */
        fun of(value: Int): ReadMode = values().firstOrNull { it.value == value } ?: PDF
    }
}
