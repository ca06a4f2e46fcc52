/*
 * What the free-trial screen shows for FreeTrialPresenter, which also starts screens from it as an
 * Activity.
 */
package freetrial

interface FreeTrialView {
    fun getSignInTitle(): String
    fun getSourceScreen(): String
    fun showLoading(isLoading: Boolean)
    fun hideLoading()
    fun showFreeTrialInformationAlert(price: Double, displayCurrency: String)
    fun showSubscriptionAlert()
    fun onUnexpectedError()
    fun onNetworkError()
}
