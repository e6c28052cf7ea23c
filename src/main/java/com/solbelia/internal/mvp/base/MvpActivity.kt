package com.solbelia.internal.mvp.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Convenience class which implements the MV-(X or Y) skeleton of the View with regard to our lifecycle
 */
abstract class MvpActivity<V : IMvpView, P : IMvpPresenter<V>, VB : ViewBinding> : AppCompatActivity(), IMvpView {
    // The patterns view
    lateinit var viewBinding: VB

    // The patterns presenter. Each implementation is free to declare whatever derivative of the end view it needs
    lateinit var presenter: P

    // Have we done our initial setup during our lifetime
    private var isViewInitialized: Boolean = false

    /**
     * Attachment is read from the presenter's own view, so this relies on onDetachView clearing
     * it.
     */
    private val isViewAttachedToPresenter: Boolean
        get() {
            return presenter.view != null
        }

    // ************* Lifecycle **************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before onInitialViewSetup runs in
        // onStart.
        viewBinding = onCreateBinding()(layoutInflater)
        presenter = onCreatePresenter()
        presenter.onConnectLifecycle(lifecycle)
        setContentView(viewBinding.root)
    }

    override fun onStart() {
        super.onStart()
        // Only on our first shot at Start will we do this
        if (!isViewInitialized) {
            onInitialViewSetup()
            isViewInitialized = true
        }
        // Either we were there all along or we re-connect ourselves to the presenter
        if (!isViewAttachedToPresenter) {
            // Also reattaches this same instance after onSaveInstanceState detached it.
            onAttachViewToPresenter()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Detaches before state is saved, so the presenter holds no view while stopped. The next
        // onStart reattaches.
        presenter.onDetachView()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The guard skips a second onDetachView when onSaveInstanceState already detached.
        if (isViewAttachedToPresenter) {
            presenter.onDetachView()
        }
        super.onDestroy()
    }

    // ************* Private helpers *************
    @Suppress("UNCHECKED_CAST")
    private fun onAttachViewToPresenter() {
        // The unchecked cast holds only if the subclass implements V.
        presenter.onAttachView(this as V)
    }

    // Each view must create its own view binding
    abstract fun onCreateBinding(): (LayoutInflater) -> VB

    // Each view must create its own presenter
    abstract fun onCreatePresenter(): P

    // All UI Event listeners should reside here
    abstract fun onInitialViewSetup()
}
