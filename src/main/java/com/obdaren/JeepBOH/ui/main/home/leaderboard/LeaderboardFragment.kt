/*
 * Drives a leaderboard screen as the view side of a presenter pair. Taps on the trail filter text,
 * the my-rank button and list rows go to the presenter, which calls back the show and set methods.
 * Those calls switch between the list, error and empty sections, fill the two adapters and open
 * the trail picker or my-rank dialog. An optional Trail given to newInstance is kept in the
 * arguments and handed to the presenter when it is built. Methods that touch views go through the
 * nullable viewBinding, so they do nothing while no binding exists.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.Pill
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentLeaderboardBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank.MyRankDataModel
import com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank.MyRankDialogFragment
import java.lang.ref.WeakReference

class LeaderboardFragment :
    ConnectivityMvprFragment<ILeaderboardView, ILeaderboardPresenter, IMainRouter, FragmentLeaderboardBinding>(),
    ILeaderboardView,
    View.OnClickListener {

    companion object {
        private const val LEADERBOARD_TRAIL_KEY = "LEADERBOARD_TRAIL_KEY"
        /**
         * The trail is stored only when it is non-null, so a null trail leaves the key absent and
         * onCreatePresenter reads null. A bundle is always attached, so arguments is never null
         * for instances made here.
         */
        fun newInstance(trail: Trail?): LeaderboardFragment {
            val leaderboardFragment = LeaderboardFragment()
            val bundle = Bundle()
            trail?.let { bundle.putSerializable(LEADERBOARD_TRAIL_KEY, it) }
            leaderboardFragment.arguments = bundle
            return leaderboardFragment
        }
    }

    /**
     * Created on first access, which is either onInitialViewSetup or the first pill call from the
     * presenter; it is built with the application context, not the fragment's.
     */
    private val filterAdapter by lazy {
        LeaderboardFilterAdapter(BadgeOfHonorApp.context)
    }
    /**
     * The click lambda refers to adapter itself; that works because it runs only on a click, after
     * the lazy value exists. The fragment context is read at first access and may be null if that
     * happens before attachment.
     */
    private val adapter: LeaderboardRecyclerAdapter by lazy {
        LeaderboardRecyclerAdapter(
            context,
            {
                presenter.onLeaderBoardItemClicked(adapter.getLeaderboardItem(it))
            },
        )
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentLeaderboardBinding {
        return FragmentLeaderboardBinding::inflate
    }

    /**
     * Null while no binding exists, which includes before the view is created.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() {
        return viewBinding?.componentLeaderboardNoConnectivity
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            // Both views share this fragment as listener; onClick tells them apart by comparing
            // the clicked view with each bound view.
            textLeaderboardTrailFilter.setOnClickListener(this@LeaderboardFragment)
            buttonLeaderboardMyRank.setOnClickListener(this@LeaderboardFragment)
            recyclerLeaderboard.adapter = adapter
            recyclerLeaderboard.layoutManager = LinearLayoutManager(this@LeaderboardFragment.context)
            // With no context, the divider, fixed size, pill spacing and pill adapter are all
            // skipped, so the filter list stays without an adapter.
            this@LeaderboardFragment.context?.let {
                val decorator = AppCompatResources.getDrawable(it, R.drawable.leaderboard_decorator)
                // Draws dividers between rows and below the last row, but not above the first.
                val dividerItemDecoration = BoHItemDecoration(decorator, aboveFirst = false, belowLast = true)
                recyclerLeaderboard.addItemDecoration(dividerItemDecoration)
                // Tells RecyclerView that adapter content changes do not resize the list, so it
                // can skip re-measuring itself.
                recyclerLeaderboard.setHasFixedSize(true)
                recyclerLeaderboardFilters.addItemDecoration(
                    RecyclerClearDecorator(
                        it,
                        16,
                        12,
                        16,
                    ),
                )
                recyclerLeaderboardFilters.adapter = filterAdapter
            }
        }
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * The safe cast yields null both when the key is absent and when the stored value is not a
     * Trail.
     */
    override fun onCreatePresenter(): ILeaderboardPresenter {
        return LeaderboardPresenter(
            BadgeOfHonorApp.instance.dataManager,
            (arguments?.getSerializable(LEADERBOARD_TRAIL_KEY) as? Trail),
        )
    }

    override fun showMyRankButton(visible: Boolean) {
        viewBinding?.run {
            buttonLeaderboardMyRank.isVisible = visible
        }
    }

    /**
     * This and the two methods below each show one of the list, error and empty sections and hide
     * the other two.
     */
    override fun showListView() {
        viewBinding?.run {
            recyclerLeaderboard.visibility = View.VISIBLE
            layoutLeaderboardErrorSection.visibility = View.GONE
            layoutLeaderboardEmptySection.visibility = View.GONE
        }
    }

    override fun showNetworkErrorView() {
        viewBinding?.run {
            layoutLeaderboardErrorSection.visibility = View.VISIBLE
            recyclerLeaderboard.visibility = View.GONE
            layoutLeaderboardEmptySection.visibility = View.GONE
        }
    }

    override fun showEmptyListView() {
        viewBinding?.run {
            layoutLeaderboardEmptySection.visibility = View.VISIBLE
            recyclerLeaderboard.visibility = View.GONE
            layoutLeaderboardErrorSection.visibility = View.GONE
        }
    }

    override fun showProgressRing() {
        viewBinding?.run {
            progressLeaderboard.visibility = View.VISIBLE
        }
    }

    override fun hideProgressRing() {
        viewBinding?.run {
            // INVISIBLE hides the ring but keeps its layout space, unlike GONE.
            progressLeaderboard.visibility = View.INVISIBLE
        }
    }

    override fun clearList() {
        adapter.clearData()
    }

    override fun passUserId(userId: Int) {
        adapter.setUserId(userId)
    }

    override fun setLeaderboardData(leaderboardData: List<LeaderboardItem>) {
        adapter.setLeaderboardData(leaderboardData)
    }

    /**
     * With TRAIL, the prefix string is used as a format string; a null title is replaced by the
     * all-trails text, so TRAIL with no title shows the prefix around that text. Nothing changes
     * when there is no context.
     */
    override fun setTrailFilterText(filterType: TrailFilterType, title: String?) {
        context?.let {
            val filterText =
                when (filterType) {
                    TrailFilterType.ALL -> it.getString(R.string.leaderboard_all_trail_filter_text)
                    TrailFilterType.TRAIL -> {
                        it.getString(R.string.leaderboard_trail_filter_prefix_text).format(
                            title ?: it.getString(R.string.leaderboard_all_trail_filter_text),
                        )
                    }
                }
            viewBinding?.textLeaderboardTrailFilter?.text = filterText
        }
    }

    override fun setMyRankButtonEnabled(enabled: Boolean) {
        viewBinding?.run { buttonLeaderboardMyRank.isEnabled = enabled }
    }

    /**
     * Each call opens a new picker dialog with the given index preselected. Only the chosen item
     * reaches the presenter; the callback's first argument is ignored. If the fragment has no tag,
     * tag.toString() gives the string "null".
     */
    override fun setTrailPicker(filterItems: ArrayList<ListSelectionItem>, index: Int?) {
        ListSelectionDialogFragment.newInstance(
            title = getString(R.string.select_trail_picker_title),
            filterItems = filterItems,
            currentSelection = index,
            allTitle = getString(R.string.select_trail_all_title),
            onDestroyCallback = { },
            filterSelectedCallback = { _, listSelectionItem ->
                presenter.onTrailSelected(listSelectionItem)
            },
        ).show(parentFragmentManager, tag.toString())
    }

    override fun showMyRankDialog(data: MyRankDataModel) {
        // The dialog's callback forwards to the presenter; it is shown under the dialog class's
        // simple name as its tag.
        MyRankDialogFragment.newInstance(data) {
            presenter.onMyRankDialogClicked()
        }.show(parentFragmentManager, MyRankDialogFragment::class.java.simpleName)
    }

    override fun onClick(view: View?) {
        viewBinding?.run {
            // Clicks from any other view, or arriving when no binding exists, are ignored.
            when (view) {
                textLeaderboardTrailFilter -> {
                    presenter.onTrailFilterClicked()
                }
                buttonLeaderboardMyRank -> {
                    presenter.onMyRankButtonClicked()
                }
            }
        }
    }

    /**
     * The listener is only weakly held, so the pill adapter does not keep it alive.
     */
    override fun setPillsListener(listener: WeakReference<PillsListener>) {
        filterAdapter.setListener(listener)
    }

    override fun setPillsList(pills: List<Pill>) {
        filterAdapter.updatePills(pills)
    }

    override fun setCurrentPill(pill: Pill) {
        filterAdapter.setCurrentPill(pill)
    }
}
