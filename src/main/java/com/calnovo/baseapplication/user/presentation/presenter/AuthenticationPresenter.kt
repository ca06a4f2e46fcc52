package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Patterns
import com.calnovo.baseapplication.user.presentation.view.fragment.AuthenticationView
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.identity.AccountStore
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Base of the sign-in and sign-up presenters: runs requests to the sign-in service while a view is attached. */
abstract class AuthenticationPresenter<V : AuthenticationView> : BasePresenter<V>() {

    private var scope: CoroutineScope? = null

    override fun attachView(view: V) {
        super.attachView(view)
        scope = MainScope()
    }

    override fun detachView() {
        scope?.cancel()
        scope = null
        super.detachView()
    }

    protected fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * Runs [request] behind the loading dialog, then [onDone] on the view; a failure goes to
     * [onFailure], by default as a refusal, a network error or an unexpected error.
     */
    protected fun authenticate(
        request: suspend () -> Unit,
        onFailure: V.(Exception) -> Unit = { reportFailure(it) },
        onDone: V.() -> Unit,
    ) {
        view?.showLoading()
        scope?.launch {
            val outcome: V.() -> Unit = try {
                request()
                onDone
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                { onFailure(e) }
            }
            view?.hideLoading()
            view?.outcome()
        }
    }

    private fun V.reportFailure(e: Exception) = when (e) {
        is AccountStore.AuthenticationException -> onAuthenticationFailed(e.internalError, e.message.orEmpty())
        is IOException -> onNetworkError()
        else -> onUnexpectedError()
    }
}
