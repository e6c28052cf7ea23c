/*
 * Shows the announcements list as a dialog, using a frameless style and a slide animation when
 * shown as one. The fragment creates an AnnouncementsPresenter with the app's data manager. It
 * hands the hosting activity to the presenter as its router, and attaching the router is what
 * starts loading. The presenter then drives the screen through the IAnnouncementsView methods: it
 * fills the recycler with list items, switches between the list and the empty state, clears the
 * menu dot and closes the dialog. Back presses and announcement taps go back to the presenter.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentAnnouncementsBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.IMainView

class AnnouncementsFragment: BaseDialogFragment<IAnnouncementsView, IAnnouncementsPresenter, IMainRouter, DialogFragmentAnnouncementsBinding>(), View.OnClickListener, IAnnouncementsView{

    companion object {
        const val TAG: String = "AnnouncementsFragment"
    }

    private var adapter: AnnouncementsRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect before the dialog is built, so it has to run here in onCreate
        // and not later.
        super.onCreate(savedInstanceState)
        if(showsDialog) {
            setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.BadgeOfHonorAnnouncements
            )
        }
    }

    override fun onCreateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, DialogFragmentAnnouncementsBinding> = DialogFragmentAnnouncementsBinding::inflate

    override fun onInitialViewSetup() {
        // When the fragment is not shown as a dialog there is no dialog window to animate.
        if(showsDialog) {
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
        }
        viewBinding?.buttonAnnouncementsToolbarBack?.setOnClickListener(this)
    }

    /**
     * If the activity is not an IMainRouter, the presenter never gets a router, so no
     * announcements are ever loaded.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.also { presenter.onAttachRouter(it) }
    }

    override fun onCreatePresenter(): IAnnouncementsPresenter =
        AnnouncementsPresenter(BadgeOfHonorApp.instance.dataManager)


    override fun onClick(view: View?) {
        // The clicked view is matched against the back button. Any other view is ignored.
        when (view) {
            viewBinding?.buttonAnnouncementsToolbarBack -> {
                presenter.onBackButtonSelected()
            }
        }
    }

    override fun loadAnnouncementData(announcements: List<AnnouncementsListItem>) {
        // With no context (the fragment is detached), the call does nothing. Each call builds a
        // new adapter whose row taps are forwarded to the presenter.
        context?.let {
            adapter = AnnouncementsRecyclerAdapter(it, announcements) { announcementClicked ->
                presenter.onAnnouncementClicked(announcementClicked)
            }
            viewBinding?.also {
                it.recyclerAnnouncements.adapter = adapter
                it.recyclerAnnouncements.layoutManager = LinearLayoutManager(context)
                it.recyclerAnnouncements.setHasFixedSize(true)
                showAnnouncementsRecycler(true)
            }
        }
    }

    /**
     * The Elvis Unit keeps the return type Unit when the activity is not an IMainView.
     */
    override fun clearHamburgerPip() = (activity as? IMainView)?.showNewAnnouncementsDot(false) ?: Unit

    override fun closeDialog() = dismiss()

    override fun showAnnouncementsRecycler(show: Boolean) {
        // The empty-state container and the list are always shown one at a time, never both.
        viewBinding?.also {
            it.layoutAnnouncementsEmptyContainer.visibility = if(show) View.GONE else View.VISIBLE
            it.recyclerAnnouncements.visibility = if(show) View.VISIBLE else View.GONE
        }
    }
}
