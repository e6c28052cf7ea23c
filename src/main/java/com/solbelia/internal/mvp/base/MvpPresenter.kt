/*
 * Keeps a weak link to an attached view and a Lifecycle, on which the presenter registers itself
 * as an observer. Both coroutineScope and launch come from that Lifecycle, so until
 * onConnectLifecycle runs, the scope is null and launch does nothing.
 */
package com.solbelia.internal.mvp.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("unused")
abstract class MvpPresenter<V : IMvpView> : IMvpPresenter<V>, DefaultLifecycleObserver {

    /**
     * Assigning through this setter also adds the presenter as an observer of the new Lifecycle.
     */
    private var lifecycle: Lifecycle? = null
        private set(value) {
            field = value
            lifecycle?.addObserver(this)
        }

    /**
     * Held weakly, so view yields null once the view is detached or collected.
     */
    private var viewReference: WeakReference<V>? = null

    override val view: V?
        get() = viewReference?.get()

    override val coroutineScope: CoroutineScope?
        get() = lifecycle?.coroutineScope

    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onAttachView(attachedView: V) {
        viewReference = WeakReference(attachedView)
    }

    override fun onDetachView() {
        viewReference?.clear()
        viewReference = null
    }

    override fun onConnectLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * Runs asyncBlock on Dispatchers.IO in the lifecycle scope, only once the Lifecycle is at
     * least STARTED; that scope is cancelled when the Lifecycle is destroyed.
     */
    fun launch(asyncBlock: suspend () -> Unit) {
        lifecycle?.coroutineScope?.launch {
            lifecycle?.whenStarted {
                /* Move to the IO background thread */
                withContext(Dispatchers.IO) {
                    asyncBlock()
                }
            }
        }
    }
}
