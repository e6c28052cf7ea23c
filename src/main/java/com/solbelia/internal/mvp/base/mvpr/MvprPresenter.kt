/*
 * Stores the router weakly, as MvpPresenter stores the view; getRouter and router yield null after
 * detach or once the router is collected.
 */
package com.solbelia.internal.mvp.base.mvpr

import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.MvpPresenter
import java.lang.ref.WeakReference

@Suppress("unused")
abstract class MvprPresenter<V : IMvpView, R : IMvprRouter> : MvpPresenter<V>(), IMvprPresenter<V, R> {

    /**
     * Null means detached; the MVPR screens test getRouter against null to decide whether to
     * attach again.
     */
    private var routerReference: WeakReference<R>? = null

    override fun getRouter() = routerReference?.get()

    /**
     * The property form of [getRouter], which presenters read as `router`.
     */
    val router: R?
        @JvmName("router") get() = getRouter()

    override fun onAttachRouter(attachedRouter: R) {
        routerReference = WeakReference(attachedRouter)
    }

    override fun onDetachRouter() {
        routerReference?.clear()
        routerReference = null
    }
}
