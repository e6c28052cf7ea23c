/*
 * Makes the activity its own router: on each start it attaches itself to the presenter if no
 * router is attached, and it detaches before state is saved and on destroy.
 */
package com.solbelia.internal.mvp.base.mvpr

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.MvpActivity

@Suppress("unused")
abstract class MvprActivity<V : IMvpView, P : IMvprPresenter<V, R>, R : IMvprRouter, VB : ViewBinding> :
    MvpActivity<V, P, VB>(), IMvpView, IMvprRouter {

    /**
     * The activity itself acts as the router
     */
    @Suppress("UNCHECKED_CAST")
    private fun onAttachRouterToPresenter() {
        // The cast is unchecked; it holds only when the subclass also implements R.
        presenter.onAttachRouter(this as R)
    }

    /**
     * Helper method to determine if the
     * router has been attach to the presenter
     */
    private fun isRouterAttachedToPresenter() = presenter.getRouter() != null

    override fun onStart() {
        super.onStart()
        if (!isRouterAttachedToPresenter()) {
            onAttachRouterToPresenter()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Detaching here means the next onStart attaches the router again.
        presenter.onDetachRouter()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (isRouterAttachedToPresenter()) {
            presenter.onDetachRouter()
        }
        super.onDestroy()
    }
}
