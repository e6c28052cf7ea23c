/*
 * Base fragment that reacts to limitedConnectivity() by flashing the banner from
 * limitedConnectivityBinding once per fragment instance. The banner fades to full opacity over 300
 * ms. Its end callback then schedules a fade back to 0 that starts after 2000 ms and lasts 300 ms.
 */
package com.obdaren.JeepBOH.ui.common

import android.animation.Animator
import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment

abstract class ConnectivityMvprFragment<V : IConnectivityView, P : IMvprPresenter<V, R>,
        R : IMvprRouter, VB : ViewBinding>
    : MvprFragment<V, P, R, VB>(), IConnectivityView {
    /**
     * Once true, later limitedConnectivity() calls do nothing, even if the banner could not be
     * shown because the binding was null.
     */
    private var alreadyShowedBanner = false


    override fun limitedConnectivity() {
        showLimitedConnectivityBanner(limitedConnectivityBinding)
    }

    private fun showLimitedConnectivityBanner(
        noConnectivityBinding: ComponentNoConnectivityBinding?
    ) {
        if (!alreadyShowedBanner) {
            alreadyShowedBanner = true
            // Inside run, layoutLimitedConnectivityRoot refers to the binding's banner view. With
            // a null binding, nothing is animated.
            noConnectivityBinding?.run {
                layoutLimitedConnectivityRoot.animate()
                    .alpha(1f).setDuration(300).setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            if (layoutLimitedConnectivityRoot != null) {
                                layoutLimitedConnectivityRoot.alpha = 1f
                                // Chaining the fade-out in the end callback keeps the two
                                // animations in sequence on the same view.
                                layoutLimitedConnectivityRoot.animate()
                                    .alpha(0f).setDuration(300).setStartDelay(2000).setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}
                                        override fun onAnimationEnd(animation: Animator) {
                                            if (layoutLimitedConnectivityRoot != null) {
                                                layoutLimitedConnectivityRoot.alpha = 0f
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
