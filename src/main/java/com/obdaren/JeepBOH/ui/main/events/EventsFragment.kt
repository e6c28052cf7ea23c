/*
 * Hosts the events screen's list and map tabs, swapping the child fragment in layoutEventContent
 * whenever a tab is selected. createBundle packs the starting tab and hashtag filter into
 * arguments. onViewCreated reads them, sets the activity title, and on first display selects the
 * argument tab and loads its content. On later views it reselects the remembered tab before the
 * listener is attached, so no new child is committed. Child fragments reach the tab bar through
 * EventParentDelegate.
 */
package com.obdaren.JeepBOH.ui.main.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentEventBinding
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.events.list.EventListFragment
import com.obdaren.JeepBOH.ui.main.events.map.EventMapFragment
import com.google.android.material.tabs.TabLayout

class EventsFragment : Fragment(), TabLayout.OnTabSelectedListener, EventParentDelegate {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through a safe call.
     */
    private var viewBinding: FragmentEventBinding? = null
    /**
     * Null until the first tab selection, and never reset when the view is destroyed, which lets a
     * recreated view know it is not the first display.
     */
    private var currentTab: Int? = null
    private var initialFilter: String? = null

    companion object {
        const val POS_LIST_TAB = 0
        const val POS_MAP_TAB = 1

        private const val TAB_KEY = "tab_key"
        private const val FILTER_KEY = "filter_key"

        /**
         * A null tab becomes the list tab; for example createBundle(null, "x") stores tab 0 with
         * filter "x".
         */
        fun createBundle(tab: Int? = POS_LIST_TAB, filter: String?): Bundle {
            return Bundle().apply {
                putInt(TAB_KEY, tab ?: POS_LIST_TAB)
                putString(FILTER_KEY, filter)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentEventBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The filter is read on each view creation and handed to every new list fragment, not only
        // the first one.
        initialFilter = arguments?.getString(FILTER_KEY, null)

        (activity as? INavigationController)?.setTitle(getString(R.string.events_title))

        viewBinding?.apply {
            currentTab?.let {
                tabLayoutEventTopNav.getTabAt(it)?.select()
            }
            tabLayoutEventTopNav.addOnTabSelectedListener(this@EventsFragment)

            // First display only: the tab from arguments is selected in the TabLayout without
            // notifying the listener, then loads directly.
            if (currentTab == null) {
                // Missing arguments or a missing key fall back to the list tab.
                val initialTab = tabLayoutEventTopNav.getTabAt(arguments?.getInt(TAB_KEY, POS_LIST_TAB) ?: POS_LIST_TAB)
                tabLayoutEventTopNav.removeOnTabSelectedListener(this@EventsFragment)
                initialTab?.select()
                tabLayoutEventTopNav.addOnTabSelectedListener(this@EventsFragment)
                onTabSelected(initialTab)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * A null tab keeps the previous currentTab and loads nothing. Positions other than list and
     * map also load nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        currentTab = tab?.position ?: currentTab

        when (tab?.position) {
            POS_LIST_TAB -> {
                showContentFragment(EventListFragment.newInstance(initialFilter))
            }
            POS_MAP_TAB -> {
                showContentFragment(EventMapFragment())
            }
        }
    }

    /**
     * replace drops the previous child, and commit() schedules the transaction instead of running
     * it at once.
     */
    private fun showContentFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.layoutEventContent, fragment)
        }.commit()
    }

    override fun disableTabs() {
        viewBinding?.tabLayoutEventTopNav?.disable()
    }

    override fun enableTabs() {
        viewBinding?.tabLayoutEventTopNav?.enable()
    }

    /**
     * Reports false while no view exists.
     */
    override fun tabsEnabled(): Boolean = viewBinding?.tabLayoutEventTopNav?.isEnabled ?: false
}
