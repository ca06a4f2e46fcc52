package window

/** The width class of the window a screen is shown in. */
enum class WindowSize {
    COMPACT, MEDIUM, EXPANDED;

    companion object {
        /** Compact below 600 dp wide, medium below 840 dp, expanded from there. */
        fun fromWidth(widthDp: Int): WindowSize = when {
            widthDp < 600 -> COMPACT
            widthDp < 840 -> MEDIUM
            else -> EXPANDED
        }
    }
}
