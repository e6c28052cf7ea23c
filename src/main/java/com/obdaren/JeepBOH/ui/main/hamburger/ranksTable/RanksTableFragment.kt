/*
 * Shows the ranks table screen, either as a frameless dialog or embedded, backed by a
 * RanksTablePresenter built from the app's data manager and routed through the hosting main
 * activity. Each onStart asks the presenter for ranks. The presenter calls back showRanksTable,
 * which installs a vertical list with a fresh adapter. The close button dismisses the fragment.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.ranksTable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.FragmentRanksTableBinding
import com.obdaren.JeepBOH.domain.models.Rank
import com.obdaren.JeepBOH.ui.main.IMainRouter

class RanksTableFragment :
    BaseDialogFragment<IRanksView, IRanksPresenter, IMainRouter, FragmentRanksTableBinding>(),
    View.OnClickListener, IRanksView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style is applied only when the fragment is shown as a dialog.
        if (showsDialog) {
            setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        }
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen reloads the ranks.
        presenter.onViewReady()
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRanksTableBinding = FragmentRanksTableBinding::inflate

    override fun onCreatePresenter() = RanksTablePresenter(
        BadgeOfHonorApp.instance.dataManager
    )

    override fun onInitialViewSetup() {
        viewBinding?.let { binding ->
            if (showsDialog) {
                // The window animation is set only in dialog mode, where a dialog window exists.
                dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight
            }
            binding.closeBtn.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        viewBinding?.let { binding ->
            when (view) {
                // Only the close button is handled; clicks from any other view are ignored.
                binding.closeBtn -> {
                    dismiss()
                }
            }
        }
    }

    override fun showRanksTable(ranks: List<Rank>) {
        // Does nothing when no binding is present, such as when results arrive with no view bound.
        viewBinding?.let { binding ->
            binding.ranksTableRecyclerView.layoutManager =
                LinearLayoutManager(
                    binding.ranksTableRecyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )

            // Each call replaces the layout manager and the adapter with new instances rather than
            // updating the existing ones.
            binding.ranksTableRecyclerView.adapter =
                binding.ranksTableRecyclerView.context?.let { context ->
                    RanksTableAdapter(context).apply {
                        setData(ranks)
                    }
                }
        }
    }
}
