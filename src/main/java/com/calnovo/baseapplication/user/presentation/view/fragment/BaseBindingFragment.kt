package com.calnovo.baseapplication.user.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.user.presentation.view.activity.OnAuthenticationFragmentInteraction
import com.calnovo.core.presentation.presenter.BasePresenter
import dagger.MembersInjector

/**
 * Base of the authentication forms. On attach the fragment's @Inject members are set from the app's
 * graph and the host is taken as [onAuthenticationFragmentInteraction]; the binding [attachBinding]
 * inflates lives from onCreateView to onDestroyView, and the presenter has the fragment as its view
 * for that time.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    abstract val presenter: BasePresenter<*>

    var onAuthenticationFragmentInteraction: OnAuthenticationFragmentInteraction? = null
        private set

    private var currentBinding: T? = null

    /** The view's binding; only while the view exists. */
    val binding: T
        get() = checkNotNull(currentBinding) { "No view" }

    /** Inflates the fragment's binding and adds it to [list]. */
    abstract fun attachBinding(list: MutableList<T>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

    /** Runs [block] on the binding while the view exists; nothing otherwise. */
    fun withBinding(block: T.() -> Unit) {
        currentBinding?.block()
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as CalnovoApplication).component.membersInjectors[javaClass]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as MembersInjector<Any>).injectMembers(this)
        }
        super.onAttach(context)
        onAuthenticationFragmentInteraction = context as? OnAuthenticationFragmentInteraction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mutableListOf<T>().also { attachBinding(it, inflater, container, false) }.first()
            .also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<Any>).attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        currentBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        onAuthenticationFragmentInteraction = null
        super.onDetach()
    }
}
