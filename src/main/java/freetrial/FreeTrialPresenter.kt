/*
 * Each action runs through request, which shows loading, runs the work on the main scope and hides
 * loading once the work ends, with or without an error. Both check methods store the product id
 * that ordering reads, so one must run before performFreeTrialAction; until then the id is 0. The
 * navigation steps need the view to be an Activity.
 */
package freetrial

import android.app.Activity
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.thankyou.presentation.ThankYouActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.identity.AccountStore
import com.calnovo.services.StoreService
import com.calnovo.services.model.PromotionType
import df.OrderResultView
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The free trial of a product: offered to a user without a subscription; starting it signs the user
 * in first (request 1001), then orders the trial and opens the thank-you page (request 1010).
 */
class FreeTrialPresenter @Inject constructor(
    private val accountStore: AccountStore,
    private val storeService: StoreService,
) : BasePresenter<FreeTrialView>() {

    private val scope = MainScope()
    private var productId = 0L

    /**
     * The product is fetched before the subscription check, so a failed lookup ends in an error. A
     * subscriber gets the alert instead of the price.
     */
    fun validateFreeTrialAction(productId: Long) {
        this.productId = productId
        request {
            val product = storeService.getProduct(productId)
            if (holdsSubscription()) {
                view?.showSubscriptionAlert()
            } else {
                view?.showFreeTrialInformationAlert(product.price, product.currency)
            }
        }
    }

    /**
     * Unlike validateFreeTrialAction, a non-subscriber gets the trial ordered straight away, with
     * no price alert.
     */
    fun checkUserSubscriptionsForTrialAction(productId: Long) {
        this.productId = productId
        request { if (holdsSubscription()) view?.showSubscriptionAlert() else orderFreeTrial() }
    }

    /**
     * Without a session the user is sent to sign in; with one, the trial is ordered for the stored
     * product id.
     */
    fun performFreeTrialAction() {
        val activity = view as? Activity ?: return
        if (accountStore.session == null) {
            activity.startActivityForResult(
                AuthenticationActivity.getCallingIntent(activity, view!!.getSourceScreen()), REQUEST_CODE_SIGN_IN,
            )
        } else {
            request { orderFreeTrial() }
        }
    }

    fun navigateToShop() {
        val activity = view as? Activity ?: return
        activity.startActivity(HomeActivity.getCallingIntent(activity))
        activity.finish()
    }

    /**
     * No session counts as no subscription; otherwise any subscription at all counts.
     */
    private suspend fun holdsSubscription(): Boolean =
        accountStore.session?.let { storeService.getSubscriptions(it.userId).isNotEmpty() } ?: false

    /**
     * The thank-you page is built from the order's latest issue and product and marked as not a
     * single purchase.
     */
    private suspend fun orderFreeTrial() {
        val session = accountStore.session ?: return
        val order = storeService.createFreeTrialOrder(session.userId, productId)
        val issue = order.latestIssue
        val orderResultView = OrderResultView(
            issue.coverImage.orEmpty(), issue.publicationName, order.product.currency, order.amount,
            isSinglePurchase = false, numberOfIssues = order.product.numberOfIssues,
            publicationId = issue.publicationId, issueId = issue.id, issueName = issue.name,
        )
        val activity = view as? Activity ?: return
        activity.startActivityForResult(
            ThankYouActivity.getCallingIntent(activity, orderResultView, null, PromotionType.FreeTrialOffer),
            ThankYouActivity.REQUEST_CODE_THANK_YOU,
        )
    }

    private fun request(block: suspend () -> Unit) {
        view?.showLoading(true)
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Rethrown so cancellation isn't reported as an error; hideLoading is then
                // skipped.
                throw e
            } catch (e: IOException) {
                // An IOException means a network failure; any other exception is reported as
                // unexpected.
                view?.onNetworkError()
            } catch (e: Exception) {
                view?.onUnexpectedError()
            }
            view?.hideLoading()
        }
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 1001
    }
}
