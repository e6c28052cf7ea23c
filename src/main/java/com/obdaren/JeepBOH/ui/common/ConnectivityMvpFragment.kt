/*
 * Base fragment that shows a limited-connectivity banner at most once per fragment instance, when
 * limitedConnectivity() is called. The banner root from limitedConnectivityBinding fades in over
 * 300 ms. When that ends, a second animation waits 2000 ms and then fades the banner out over 300
 * ms, about 2.6 s from start to end.
 */
package com.obdaren.JeepBOH.ui.common

import android.animation.Animator
import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

abstract class ConnectivityMvpFragment<V : IConnectivityView, P : IMvprPresenter<V, R>, R : IMvprRouter, VB : ViewBinding> :
    MvprFragment<V, P, R, VB>(), IConnectivityView {

    /**
     * Set before the binding is checked for null, so a call made while the binding is null still
     * uses up the single showing.
     */
    private var alreadyShowedBanner = false

    override fun limitedConnectivity() {
        showLimitedConnectivityBanner(limitedConnectivityBinding)
    }

    private fun showLimitedConnectivityBanner(connectivityBinding: ComponentNoConnectivityBinding?) {
        if (!alreadyShowedBanner) {
            alreadyShowedBanner = true
            connectivityBinding?.let { binding ->
                binding.layoutLimitedConnectivityRoot.animate().alpha(1.0f).setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // The fade-out is started from the fade-in's end callback, so it begins
                        // only after the banner is fully shown. The alpha assignment pins the end
                        // value before the next animation runs.
                        override fun onAnimationEnd(animation: Animator) {
                            if (binding.layoutLimitedConnectivityRoot != null) {
                                binding.layoutLimitedConnectivityRoot.alpha = 1f
                                binding.layoutLimitedConnectivityRoot.animate().alpha(0f)
                                    .setDuration(300).setStartDelay(2000)
                                    .setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}
                                        // Leaves the banner at alpha 0 after the fade-out, so it
                                        // stays hidden until the view is recreated.
                                        override fun onAnimationEnd(animation: Animator) {
                                            if (binding.layoutLimitedConnectivityRoot != null) {
                                                binding.layoutLimitedConnectivityRoot.alpha = 0f
                                            }
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}
                                        override fun onAnimationRepeat(animation: Animator) {}
                                    }).start()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }).start()
            }
        }
    }
}
