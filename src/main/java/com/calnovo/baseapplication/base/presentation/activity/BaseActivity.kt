package com.calnovo.baseapplication.base.presentation.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.core.presentation.presenter.BasePresenter
import dagger.MembersInjector
import extensions.hide
import extensions.show
import ui.binding.ErrorViewBinding

/**
 * Base of the app's screens. Before anything else runs, the screen's @Inject members are set from
 * the app's graph and its presenter gets the screen as its view, until the screen is destroyed.
 * It also fills and shows the full-screen error view (ErrorViewBinding) that the screens include.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The screen's presenter; null for screens without one. */
    open val presenter: BasePresenter<*>? = null
    private var shownErrorView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as CalnovoApplication).component.membersInjectors[javaClass]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as MembersInjector<Any>).injectMembers(this)
        }
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<Any>?)?.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    fun showNetworkErrorView(errorView: View, onRetry: () -> Unit) = showErrorViewWith(
        com.zendesk.sdk.R.string.network_activity_no_connectivity, null, R.string.retry,
        R.drawable.empty_state_error, errorView, onRetry,
    )

    fun showUnexpectedErrorView(errorView: View, onRetry: () -> Unit) = showErrorViewWith(
        R.string.unexpected_error, null, R.string.retry, R.drawable.empty_state_error, errorView, onRetry,
    )

    /**
     * Shows [errorView] with the given texts and image. The button shows only with a label and an
     * action; a click hides the view, then runs the action.
     */
    fun showErrorViewWith(
        @StringRes title: Int,
        @StringRes message: Int?,
        @StringRes buttonLabel: Int?,
        @DrawableRes image: Int,
        errorView: View,
        action: (() -> Unit)?,
    ) {
        ErrorViewBinding.bind(errorView).apply {
            emptyStateViewIv.setImageResource(image)
            emptyStateViewTitleTv.setText(title)
            emptyStateViewMessageTv.text = message?.let { getString(it) }
            if (buttonLabel != null && action != null) {
                emptyStateViewCtaB.setText(buttonLabel)
                emptyStateViewCtaB.setOnClickListener {
                    hideErrorView()
                    action()
                }
                emptyStateViewCtaB.show()
            } else {
                emptyStateViewCtaB.hide()
            }
        }
        errorView.show()
        shownErrorView = errorView
    }

    fun hideErrorView() {
        shownErrorView?.hide()
        shownErrorView = null
    }
}
