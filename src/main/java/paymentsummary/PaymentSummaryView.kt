/*
 * Callbacks the payment summary presenter drives: loading, the profile or a call to action, the
 * subscription alert or the delete confirmation, and separate errors for fetching and deleting.
 */
package paymentsummary

import model.PaymentProfile

interface PaymentSummaryView {
    fun showLoading(isLoading: Boolean)
    fun hideLoading()
    fun onPaymentProfileReceived(paymentProfile: PaymentProfile?)
    fun onPaymentMethodDeleted()
    fun onUnexpectedError()
    fun onNetworkError()
    fun onDeletePaymentMethodUnexpectedError()
    fun onDeletePaymentMethodNetworkError()
    fun showAutoRenewableSubscriptionAlert()
    fun showDeleteConfirmationDialog()
    fun showPaymentMethodCallToAction()
    fun trackScreen(vararg params: String)
}
