// Stand-in for com.calnovo.core's BasePresenter (the core library is not available): the base of the
// app's presenters. BaseActivity attaches the screen as the view before its first use and detaches it
// when the screen is destroyed, so answers that arrive later reach no view.
package com.calnovo.core.presentation.presenter

abstract class BasePresenter<V> {

    var view: V? = null
        private set

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }
}
