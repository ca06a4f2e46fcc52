package sf

/** The screen hosting a sign-up form, told when a sign-in it started (such as Facebook's) is done. */
interface LoginDoneListener {
    fun onLoginDone()
}
