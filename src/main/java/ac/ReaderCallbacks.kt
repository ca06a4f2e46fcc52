package ac

/** The app's callbacks that the reader SDK is given at initialisation; the app overrides none of the defaults. */
class ReaderCallbacks private constructor() {

    companion object {
        fun create() = ReaderCallbacks()
    }
}
