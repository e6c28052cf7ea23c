/*
 * Screen that shows the points table, either as a frameless dialog or embedded. On each start it
 * asks the presenter to load rows, and the presenter calls back showPointsTable, which builds a
 * fresh adapter and layout manager for the list. The close button dismisses the screen, and the
 * dialog form also slides in from the right.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogPointsTableBinding
import com.obdaren.JeepBOH.domain.models.PointsTableRow
import com.obdaren.JeepBOH.ui.main.IMainRouter

class PointsTableFragment : BaseDialogFragment<IPointsTableView, IPointsTablePresenter, IMainRouter, DialogPointsTableBinding>() , View.OnClickListener,
    IPointsTableView {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built; the embedded form keeps
        // the default style.
        if (showsDialog)
            setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the table is fetched again each time the screen comes back
        // to the foreground.
        presenter?.onViewReady()
    }

    /**
     * The router comes from the host activity; if that activity does not implement IMainRouter, no
     * router is attached and the presenter's router calls do nothing.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { router -> presenter?.onAttachRouter(router) }
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogPointsTableBinding {
        return DialogPointsTableBinding::inflate
    }

    override fun onCreatePresenter(): IPointsTablePresenter {
        return PointsTablePresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            if (showsDialog) dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
            imageCloseBtn.setOnClickListener(this@PointsTableFragment)
        }
    }

    override fun onClick(view: View?) {
        if (viewBinding != null && view == viewBinding?.imageCloseBtn) dismiss()
    }

    override fun showPointsTable(pointsTable: List<PointsTableRow>) {
        viewBinding?.apply {
            val pointsTableRecyclerView = pointsTableRecyclerView
            pointsTableRecyclerView.layoutManager = LinearLayoutManager(pointsTableRecyclerView.context, RecyclerView.VERTICAL, false)
            val adapter = pointsTableRecyclerView.context?.let { context -> PointsTableAdapter(context) }
            adapter?.setData(pointsTable)
            pointsTableRecyclerView.adapter = adapter
        }
    }
}
