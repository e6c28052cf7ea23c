/*
 * Decides where the app goes after the splash (onboarding, the main screen or login) and passes
 * the launch extras to each route. When handleUnknownAppUpdateStatus is called, the splash
 * animation plays the first time in a process; otherwise start-up proceeds at once. A successful
 * cached login starts a background data fetch and opens the main screen without waiting for it.
 */
package com.obdaren.JeepBOH.ui.splash

import android.os.Bundle
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.core.base.BaseActivityPresenter
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.AppUpdateData
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.obdaren.JeepBOH.util.AnalyticsUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashPresenter(
    private val dataManager: IDataManager,
    private val pushNotificationData: Bundle? = null
) : BaseActivityPresenter<ISplashView, ISplashRouter>(dm = dataManager), ISplashPresenter {
    /* Job - Represents lifecycle of scope. Child coroutines have a "parent-child" relationship. Used for cancelling scope and
    all child coroutines */
    private val job = Job()
    /**
     * Coroutines launched here run on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onSplashAnimationCompleted() {
        view?.checkNotificationPermissionTiramisuOnly()
    }

    override fun proceedWithStart() {
        // An unseen walkthrough comes first. A skipped login only counts once the UGC terms are
        // agreed. Every other user tries the cached login.
        if (!dataManager.walkthroughViewed) {
            router?.showOnboardingView(pushNotificationData)
        } else if (dataManager.getLogInSkipped() && dataManager.userHasUGCAgreed(null)) {
            dataManager.fetchInitialAppData(
                onSuccess = {
                    router?.showMainView(pushNotificationData)
                }, onError = {
                    router?.showLogInView(pushNotificationData)
                })
        } else {
            attemptCachedLogin()
        }
    }

    override fun handleUnknownAppUpdateStatus(data: AppUpdateData?) {
        super.handleUnknownAppUpdateStatus(data)
        considerSplashScreen()

    }

    private fun considerSplashScreen() {
        // the animated splash is only shown once per app process
        if (!BadgeOfHonorApp.hasDisplayedSplash) {
            view?.displayAnimatedSplashScreen()
            // Set after requesting the animation, so a later call in the same process goes
            // straight to proceedWithStart.
            BadgeOfHonorApp.hasDisplayedSplash = true
        } else {
            proceedWithStart()
        }
    }

    private fun attemptCachedLogin() {
        dataManager.cachedLogIn(onSuccess = {
            AnalyticsUtil.trackLogin(it.vendor ?: "")
            scope.launch {
                try {
                    // Fire-and-forget: the main screen opens below without waiting for this fetch
                    // to finish.
                    dataManager.fetchInitData()
                } catch (e: CancellationException) {
                    // cancellation is ignored
                }
            }
            router?.showMainView(pushNotificationData)
        }, onError = { e ->
            router?.showLogInView(pushNotificationData)
        })
    }

    /**
     * Review callbacks required by the base class do nothing on this screen.
     */
    override fun reviewRequested() { }

    override fun onAppReviewReturned(appReviewResultType: AppReviewResultType) { }
}
