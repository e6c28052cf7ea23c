package com.solbelia.internal.mvp.base

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Base presenter/P component for an MV-(X or Y) design pattern
 * It is expected before use, [onAttachView] is called and before being abandoned, [onDetachView] is called.
 * @see MvpActivity
 * @see MvpDialogFragment
 * @see MvpFragment
 */
interface IMvpPresenter<V : IMvpView> {
    /**
     * Hook up to the lifecycle.
     */
    fun onConnectLifecycle(lifecycle: Lifecycle)

    /**
     * The coroutine scope for which we can launch coroutines on, null until a lifecycle is connected
     */
    val coroutineScope: CoroutineScope?

    /**
     * Called each time A MVX view becomes active. Note: There is no guarantee when/if/how this is called
     */
    fun onAttachView(attachedView: V)

    /**
     * Called each time A MVX view gives up usage of this presenter. Note: There is no guarantee when/if/how this is called
     * - Use this method to release any object references
     * - [view] may be null in this state
     */
    fun onDetachView()

    /**
     * The currently attached view, or null if no view is attached
     */
    val view: V?
}
