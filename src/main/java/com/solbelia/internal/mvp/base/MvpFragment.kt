package com.solbelia.internal.mvp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Convenience class which implements the MV-(X or Y) skeleton of the View with regard to our lifecycle
 */
abstract class MvpFragment<V : IMvpView, P : IMvpPresenter<V>, VB : ViewBinding> : Fragment(), IMvpView {
    // The patterns view
    var viewBinding: VB? = null

    // The patterns presenter. Each implementation is free to declare whatever derivative of the end view it needs
    lateinit var presenter: P

    /**
     * Attachment is read from the presenter's own view, so this relies on onDetachView clearing
     * it.
     */
    private val isViewAttachedToPresenter: Boolean
        get() {
            return presenter.view != null
        }

    // **************************** Lifecycle **************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than with the view, so one presenter serves every view this fragment
        // creates.
        presenter = onCreatePresenter()
        presenter.onConnectLifecycle(lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = onCreateBinding().invoke(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per created view, not once per fragment as in MvpActivity.
        onInitialViewSetup()
        onAttachViewToPresenter()
    }

    override fun onStart() {
        super.onStart()
        // Either we were there all along or we re-connect ourselves to the presenter
        if (!isViewAttachedToPresenter) {
            // Reattaches after onSaveInstanceState detached the view.
            onAttachViewToPresenter()
        }
    }

    override fun onResume() {
        super.onResume()
        // A second check, so a detach between start and resume is also undone.
        if (!isViewAttachedToPresenter) {
            onAttachViewToPresenter()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Detaches before state is saved; onStart or onResume reattach.
        presenter.onDetachView()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The guard skips a second onDetachView when onSaveInstanceState already detached.
        if (isViewAttachedToPresenter) {
            presenter.onDetachView()
        }
        super.onDestroyView()
        // Null from here until the next onCreateView, so callers must handle a missing binding.
        viewBinding = null
    }

    // ******************************** Private helper methods *********************
    @Suppress("UNCHECKED_CAST")
    private fun onAttachViewToPresenter() {
        presenter.onAttachView(this as V)
    }

    // Each view must create its own view binding
    abstract fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    // Each view must create its own presenter
    abstract fun onCreatePresenter(): P

    // All UI Event listeners should reside here
    abstract fun onInitialViewSetup()
}
