/*
 * Builds a minimal screen on the MVP(R) base classes: a fragment that is its own router, with an
 * empty FrameLayout binding. It adds the fragment to a real activity and moves the activity
 * through its lifecycle. While the fragment runs, the presenter must point at the fragment as both
 * view and router. After stop and state save both are null, and after start and resume they point
 * at it again.
 */
package com.solbelia.internal.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.solbelia.internal.mvp.base.IMvpView
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter
import com.solbelia.internal.mvp.base.mvpr.MvprFragment
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The MVP(R) base contract every screen rests on: the view and router are attached to the presenter
 * while the fragment runs, released when state is saved, and attached again on the next start.
 */
@RunWith(RobolectricTestRunner::class)
class MvprFragmentContractTest {

    interface Router : IMvprRouter

    class Presenter : MvprPresenter<IMvpView, Router>()

    /**
     * The fragment implements Router so it can attach itself as the presenter's router.
     */
    class ScreenFragment : MvprFragment<IMvpView, Presenter, Router, ViewBinding>(), Router {
        /**
         * The binding's root is a bare FrameLayout; the parent and attach arguments are ignored.
         */
        override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
            { inflater, _, _ -> FrameLayout(inflater.context).let { root -> ViewBinding { root } } }

        override fun onCreatePresenter() = Presenter()

        override fun onInitialViewSetup() {}

        override fun onAttachRouterToPresenter() = presenter.onAttachRouter(this)
    }

    @Test
    fun presenterHoldsViewAndRouterOnlyWhileTheFragmentRuns() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = ScreenFragment()
        // commitNow runs the fragment's lifecycle at once, so the checks below see an attached
        // presenter.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()

        assertSame(fragment, fragment.presenter.view)
        assertSame(fragment, fragment.presenter.router)
        assertNotNull(fragment.presenter.coroutineScope)

        controller.pause().stop().saveInstanceState(Bundle())
        assertNull(fragment.presenter.view)
        assertNull(fragment.presenter.router)

        controller.start().resume()
        assertSame(fragment, fragment.presenter.view)
        assertSame(fragment, fragment.presenter.router)
    }
}
