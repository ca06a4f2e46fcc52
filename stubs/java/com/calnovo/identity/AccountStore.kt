// Stand-in for the newsstand's identity service (e-mail and Facebook sign-in and sign-up), which can't
// be reached from here: an in-process account store. Sign-up registers an account, sign-in checks the e-mail and password, and the session kept here is what the app reads as "signed
// in". It also holds the newsstand's sign-up settings. Like the rest of the backend replacement, every
// call fails with an IOException while CatalogService.isNetworkAvailable is false.
package com.calnovo.identity

import com.calnovo.services.CatalogService
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountStore @Inject constructor() {

    data class Account(
        val userId: Long,
        val email: String,
        val password: String?,
        val firstName: String?,
        val lastName: String?,
        val accountId: String?,
        val marketingOptIn: Boolean,
    )

    data class Session(val userId: Long, val email: String)

    /** A refusal of the service: [internalError] is its code, such as WRONG_PASSWORD. */
    class AuthenticationException(val internalError: String, message: String) : Exception(message)

    /** Whether the newsstand lets readers create accounts. */
    var isSignUpAllowed = true

    /** The other ways of signing up the newsstand offers, by name ("facebook"). */
    var signUpOptions = listOf("facebook")

    /** Whether marketing needs the reader's explicit consent (no consent by default). */
    var requiresExplicitConsent = false

    /** The publisher whose own newsstand this is; null for the app's newsstand. */
    var publisherName: String? = null

    /** The signed-in reader; null when signed out. */
    var session: Session? = null
        private set

    /** The e-mails a password reset was asked for, oldest first. */
    val passwordResetRequests = mutableListOf<String>()

    private val accounts = mutableMapOf<String, Account>()

    fun account(email: String): Account? = accounts[email.lowercase()]

    suspend fun signUp(
        email: String,
        password: String,
        firstName: String?,
        lastName: String?,
        accountId: String?,
        marketingOptIn: Boolean,
    ) {
        checkNetwork()
        if (account(email) != null) {
            throw AuthenticationException(EMAIL_ALREADY_REGISTERED, "An account with $email already exists")
        }
        accounts[email.lowercase()] = Account(nextUserId(), email, password, firstName, lastName, accountId, marketingOptIn)
    }

    suspend fun signIn(email: String, password: String) {
        checkNetwork()
        val account = account(email) ?: throw AuthenticationException(USER_NOT_FOUND, "No account with $email")
        if (account.password != password) throw AuthenticationException(WRONG_PASSWORD, "Wrong password")
        startSession(account)
    }

    /** Signs in the Facebook user of [accessToken], registering them on first use. */
    suspend fun signInWithFacebook(accessToken: String) {
        checkNetwork()
        val account = accounts.getOrPut("facebook:$accessToken") { Account(nextUserId(), "", null, null, null, null, false) }
        startSession(account)
    }

    suspend fun requestPasswordReset(email: String) {
        checkNetwork()
        passwordResetRequests += email
    }

    private fun startSession(account: Account) {
        session = Session(account.userId, account.email)
    }

    private fun nextUserId() = accounts.size + 1L

    private fun checkNetwork() {
        if (!CatalogService.isNetworkAvailable) throw IOException("No network")
    }

    companion object {
        const val EMAIL_ALREADY_REGISTERED = "EMAIL_ALREADY_REGISTERED"
        const val USER_NOT_FOUND = "USER_NOT_FOUND"
        const val WRONG_PASSWORD = "WRONG_PASSWORD"
    }
}
