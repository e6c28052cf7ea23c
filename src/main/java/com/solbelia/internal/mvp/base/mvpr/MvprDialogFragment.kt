/*
 * Ties a router to the presenter for the life of the dialog's view. Subclasses supply the attach
 * step, which runs after the view is created and again on start or resume if the presenter has no
 * router. The router is detached before state is saved and when the view is destroyed.
 */
package com.solbelia.internal.mvp.base.mvpr

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.MvpDialogFragment

@Suppress("unused")
abstract class MvprDialogFragment<V : IMvpView, P : IMvprPresenter<V, R>, R : IMvprRouter, VB : ViewBinding> :
    MvpDialogFragment<V, P, VB>(), IMvpView {

    abstract fun onAttachRouterToPresenter()

    /**
     * Helper method to determine if the
     * router has been attach to the presenter
     */
    private fun isRouterAttachedToPresenter() = presenter.getRouter() != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onAttachRouterToPresenter()
    }

    override fun onStart() {
        super.onStart()
        if (!isRouterAttachedToPresenter()) {
            onAttachRouterToPresenter()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isRouterAttachedToPresenter()) {
            onAttachRouterToPresenter()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Detached here, so onStart or onResume attaches again if the dialog comes back.
        presenter.onDetachRouter()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        if (isRouterAttachedToPresenter()) {
            presenter.onDetachRouter()
        }
        super.onDestroyView()
    }
}
