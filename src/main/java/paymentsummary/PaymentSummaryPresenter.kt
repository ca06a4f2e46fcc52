/*
 * Runs each network action for the payment summary screen in a main-thread coroutine through
 * request. request sends IOExceptions and other exceptions to separate view callbacks and lets
 * cancellation through. Fetching shows the saved profile or, when there is none, a call to action.
 * Before a delete, the user's subscriptions decide between an alert and a delete confirmation.
 * View calls go through the nullable view, so they are skipped while no view is set.
 */
package paymentsummary

import analytics.AnalyticsTracker
import android.app.Activity
import com.audiencemedia.app2022.R
import com.calnovo.identity.AccountStore
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.PaymentMethodFormActivity
import com.calnovo.payments.PaymentsService
import com.calnovo.services.StoreService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import zg.ResourcesRepository

/**
 * The signed-in user's saved payment method: fetched, deleted (unless a subscription renews on it),
 * and added or edited in the payment-method form (request 1003).
 */
class PaymentSummaryPresenter @Inject constructor(
    private val accountStore: AccountStore,
    private val paymentsService: PaymentsService,
    private val storeService: StoreService,
    private val resourcesRepository: ResourcesRepository,
) : BasePresenter<PaymentSummaryView>() {

    /**
     * MainScope runs on the main dispatcher, so the view callbacks inside request blocks run on
     * the UI thread.
     */
    private val scope = MainScope()

    /** The user's id; a signed-out user fails as an unexpected error. */
    private val userId: Long
        get() = accountStore.session?.userId ?: throw IllegalStateException("Not signed in")

    fun fetchUserPaymentProfile() {
        view?.showLoading(true)
        // showLoading(true) is undone by hideLoading only on success. On either error, the error
        // callback is the only view call made.
        request(onNetworkError = { view?.onNetworkError() }, onUnexpectedError = { view?.onUnexpectedError() }) {
            val paymentProfile = paymentsService.getPaymentProfile(userId)
            view?.hideLoading()
            if (paymentProfile != null) view?.onPaymentProfileReceived(paymentProfile) else view?.showPaymentMethodCallToAction()
        }
    }

    fun fetchAutoRenewableSubscriptions() {
        request(onNetworkError = { view?.onNetworkError() }, onUnexpectedError = { view?.onUnexpectedError() }) {
            // One auto-renewable subscription is enough to show the alert instead of the
            // confirmation. An empty list leads to the confirmation dialog.
            if (storeService.getSubscriptions(userId).any { it.isAutoRenewable }) {
                view?.showAutoRenewableSubscriptionAlert()
            } else {
                view?.showDeleteConfirmationDialog()
            }
        }
    }

    fun deletePaymentMethod(paymentProfileId: Long, paymentMethodType: String) {
        request(
            onNetworkError = { view?.onDeletePaymentMethodNetworkError() },
            onUnexpectedError = { view?.onDeletePaymentMethodUnexpectedError() },
        ) {
            // The view is told and the event tracked only after the delete call returns. A thrown
            // failure skips both and reaches the delete-specific error callbacks. The event goes
            // out with an empty source screen.
            paymentsService.deletePaymentProfile(userId, paymentProfileId)
            view?.onPaymentMethodDeleted()
            trackClickPaymentMethod("ActionDeletePaymentMethod", "", paymentMethodType)
        }
    }

    fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String) {
        trackClickPaymentMethod(action, sourceScreen, paymentMethodType)
        // The form opens only when the view is itself an Activity. Otherwise the click is still
        // tracked, because tracking runs first, but nothing opens.
        val activity = view as? Activity ?: return
        activity.startActivityForResult(PaymentMethodFormActivity.getCallingIntent(activity, action), REQUEST_CODE_UPDATE_PAYMENT)
    }

    fun trackClickPaymentMethod(eventName: String, sourceScreen: String, paymentMethodType: String = "") {
        AnalyticsTracker.trackEvent(
            eventName,
            mapOf(
                resourcesRepository.getString(R.string.zsdk_an_param_sourcescreen) to sourceScreen,
                resourcesRepository.getString(R.string.an_param_payment_method_type) to paymentMethodType,
            ),
        )
    }

    /**
     * CancellationException is rethrown before the broader catches, so a cancelled coroutine ends
     * instead of being reported as an unexpected error. IOException is caught before Exception so
     * that network failures get their own callback.
     */
    private fun request(onNetworkError: () -> Unit, onUnexpectedError: () -> Unit, block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                onNetworkError()
            } catch (e: Exception) {
                onUnexpectedError()
            }
        }
    }

    companion object {
        /**
         * Passed with the form launch so the activity result can be matched to this request.
         */
        const val REQUEST_CODE_UPDATE_PAYMENT = 1003
    }
}
