/*
 * Adds a router slot to the presenter contract; getRouter yields null while none is attached.
 */
package com.solbelia.internal.mvp.base.mvpr

import com.solbelia.internal.mvp.base.IMvpPresenter
import com.solbelia.internal.mvp.base.IMvpView

@Suppress("unused")
interface IMvprPresenter<V : IMvpView, R : IMvprRouter> : IMvpPresenter<V> {

    fun onAttachRouter(attachedRouter: R)

    fun onDetachRouter()
    
    fun getRouter(): R?
}
