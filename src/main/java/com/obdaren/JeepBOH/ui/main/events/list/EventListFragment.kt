/*
 * Shows a searchable, sortable and filterable list of events, with separate layouts for no events
 * and for connectivity errors. The fragment acts as a passive view: search edits, button clicks,
 * filter pills and row callbacks go to the presenter, and the presenter answers through the
 * IEventListView methods to swap adapters, update rows and change the display mode. Display modes
 * also enable or disable tabs on a parent fragment that implements EventParentDelegate. Views are
 * reached through the nullable viewBinding, so most view updates are skipped when no binding
 * exists.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentEventListBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionDialogFragment
import com.obdaren.JeepBOH.ui.common.iconselection.ListIconSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.events.EventParentDelegate

class EventListFragment :
    ConnectivityMvprFragment<IEventListView, IEventListPresenter, IMainRouter, FragmentEventListBinding>(),
    IEventListView,
    View.OnClickListener {

    /**
     * Both adapters are created in setEvents and setFilterPills. Before those run, updateEvents,
     * removeEvent, updateEvent and the filter-pill calls do nothing.
     */
    private var adapter: EventListAdapter? = null
    private var filterAdapter: EventListFilterAdapter? = null
    /**
     * A single dialog instance is reused for every show and hide request from the presenter.
     */
    private val loadingFragment = LoadingDialogFragment()

    /**
     * Chooses which of the mutually exclusive layouts setDisplayMode makes visible.
     */
    enum class DisplayMode {
        NO_EVENTS, NO_CONNECTION, EVENT_LIST
    }

    companion object {
        private const val TAG = "EventListFragment"
        private const val INITIAL_FILTER_KEY = "initial_filter_key"

        /**
         * The filter may be null. It is kept in the fragment arguments under INITIAL_FILTER_KEY
         * and read back by onCreatePresenter, so it survives fragment recreation.
         */
        fun newInstance(filter: String?) = EventListFragment().apply {
            arguments = Bundle().apply {
                putString(INITIAL_FILTER_KEY, filter)
            }
        }
    }

    /**
     * The presenter gets the app-wide data manager and the optional initial filter string from the
     * arguments.
     */
    override fun onCreatePresenter(): IEventListPresenter = EventListPresenter(
        BadgeOfHonorApp.instance.dataManager,
        arguments?.getString(INITIAL_FILTER_KEY)
    )

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventListBinding =
        FragmentEventListBinding::inflate

    /**
     * Gives the connectivity base class the no-connectivity component of this layout, or null when
     * there is no binding.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentEventListNoConnectivity

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            buttonEventsListSort.setOnClickListener(this@EventListFragment)
            buttonEventListClearFilters.setOnClickListener(this@EventListFragment)
            buttonEventListClearSearch.setOnClickListener(this@EventListFragment)

            recyclerEventListEvents.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerEventListEvents.addItemDecoration(
                RecyclerClearDecorator(
                    BadgeOfHonorApp.context, 16, 16, 16
                )
            )
            recyclerEventListEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The offset is 0 only when the list sits at its top. There the app bar has no
                    // shadow; any scroll away from the top gives it elevation 10f.
                    val y = recyclerEventListEvents.computeVerticalScrollOffset()
                    appBarEventList.elevation = if (y != 0) 10f else 0f
                }
            })

            recyclerEventsListFilters.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerEventsListFilters.addItemDecoration(
                RecyclerClearDecorator(
                    BadgeOfHonorApp.context, 16, 12, 16
                )
            )

            // A focus change by itself can switch the search background, even when the text stays
            // the same.
            editTextEventListSearch.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                updateSearchBackground()
            }
            editTextEventListSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    // Only edits made while the field has focus reach the presenter.
                    // clearSearchText and clearFilters remove focus before calling setText(""), so
                    // their programmatic clear is not reported here; each informs the presenter
                    // itself.
                    if (editTextEventListSearch.hasFocus()) {
                        presenter.userUpdatedTextFilter(text.toString())
                    }
                    updateSearchBackground()
                    // Elvis binds tighter than ==, so a null text counts as empty. Whitespace-only
                    // text still shows the clear button.
                    buttonEventListClearSearch.visibility =
                        if (text?.toString() ?: "" == "") View.GONE else View.VISIBLE
                }
            })
        }
    }

    /**
     * A router is attached only when the hosting activity implements IMainRouter; otherwise the
     * presenter gets none.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    fun updateSearchBackground() {
        viewBinding?.apply {
            // The off-white background is used while the field is focused or holds non-blank text,
            // and null text counts as blank. For example, "  " in an unfocused field gives the
            // clear background.
            val hasText = editTextEventListSearch.hasFocus() || !(editTextEventListSearch.text?.isBlank() ?: true)
            layoutEventListSearch.background = if (hasText) AppCompatResources.getDrawable(
                layoutEventListSearch.context,
                R.drawable.rounded_rectangle_background_offwhite
            ) else AppCompatResources.getDrawable(
                layoutEventListSearch.context,
                R.drawable.rounded_rectangle_background_clear
            )
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            // The dialog is shown on the parent fragment manager. Hiding goes through
            // dismissAfterMinimum with 1000, not a direct dismiss.
            loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
        } else {
            loadingFragment.dismissAfterMinimum(1000)
        }
    }

    override fun resolveStringResource(resource: Int): String = resources.getString(resource)

    override fun removeEvent(position: Int) {
        adapter?.removeEvent(position)
    }

    override fun updateEvents(events: List<Event>) {
        adapter?.updateData(events)
    }

    override fun updateEvent(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * Clicks are matched by view identity against the binding's buttons, and they are ignored once
     * the binding is gone.
     */
    override fun onClick(view: View?) {
        viewBinding?.let { binding ->
            if (view == binding.buttonEventsListSort) {
                presenter.onSortClicked()
            } else if (view == binding.buttonEventListClearFilters) {
                clearFilters()
            } else if (view == binding.buttonEventListClearSearch) {
                clearSearchText()
            }
        }
    }

    private fun removeFocusFromSearch() {
        viewBinding?.apply {
            if (editTextEventListSearch.hasFocus()) {
                editTextEventListSearch.clearFocus()
            }

            hideKeyboard()
        }
    }

    /**
     * Keeps any other filters and sends the presenter an empty text filter directly, because the
     * text watcher skips the unfocused setText.
     */
    private fun clearSearchText() {
        removeFocusFromSearch()
        viewBinding?.editTextEventListSearch?.setText("")
        presenter.userUpdatedTextFilter("")
    }

    /**
     * Clears the search box locally and asks the presenter to reset every filter, instead of
     * sending an empty text filter.
     */
    private fun clearFilters() {
        removeFocusFromSearch()
        viewBinding?.editTextEventListSearch?.setText("")
        presenter.resetFilters()
    }

    private fun hideKeyboard() {
        view?.let {
            // Uses the root view's window token, so nothing happens while the fragment has no
            // view.
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Each call builds a fresh adapter bound to the new listener when a context exists. Without a
     * context, any earlier adapter simply receives the new filters.
     */
    override fun setFilterPills(filters: List<EventFilter>, listener: ((EventFilter) -> Unit)) {
        context?.let {
            filterAdapter = EventListFilterAdapter(it, listener)
            viewBinding?.recyclerEventsListFilters?.adapter = filterAdapter
        }
        filterAdapter?.updateFilters(filters)
    }

    override fun removeFilterPillById(id: Int) {
        filterAdapter?.removeFilterById(id)
    }

    override fun setCurrentFilterPill(filter: EventFilter?) {
        filterAdapter?.setCurrentFilter(filter)
    }

    override fun showSortList(currentSort: EventSort) {
        // The result listener is registered before the dialog is shown, and a later call replaces
        // it for the same key. The chosen item's originalItemUniqueId is mapped back to an
        // EventSort through EventSort.get.
        setFragmentResultListener("SORT_RESULT_KEY") { _, bundle ->
            val eventSort = bundle.getParcelable<ListIconSelectionItem.Item>("SORT_RESULT_KEY")
            eventSort?.let { sort ->
                presenter.onNewSortSelected(
                    EventSort.get(sort.originalItemUniqueId)
                )
            }
        }
        // The rows are a title followed by one item per EventSort entry, with only currentSort
        // marked. Three sort entries, for example, would give four rows.
        ListIconSelectionDialogFragment.newInstance(
            listOf<ListIconSelectionItem>(ListIconSelectionItem.Title(getString(R.string.events_list_sort_title)))
                    + EventSort.entries.map {
                ListIconSelectionItem.Item(
                    it.id,
                    it.stringRes,
                    it.drawableRes,
                    it == currentSort
                )
            }
        ).show(parentFragmentManager, TAG)
    }

    /**
     * An empty list still uses list mode, so the app bar with search and filters stays visible
     * while the no-matches layout appears above it.
     */
    override fun setEvents(events: List<Event>) {
        setDisplayMode(DisplayMode.EVENT_LIST)
        viewBinding?.layoutEventListNoMatches?.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE

        // enable tabs
        (parentFragment as? EventParentDelegate)?.let {
            // Tabs are switched on only when there is at least one event and they are currently
            // disabled. An empty result leaves the tab state as it is.
            if (events.isNotEmpty() && !it.tabsEnabled()) {
                it.enableTabs()
            }
        }

        // A new adapter is built on each call. Its callbacks pass row selection and cleared
        // cancelled events to the presenter.
        context?.let {
            adapter = EventListAdapter(it, { event ->
                presenter.eventSelected(event)
            }, { event ->
                presenter.canceledEventCleared(event)
            })
            viewBinding?.recyclerEventListEvents?.adapter = adapter
            adapter?.updateData(events)
        }
    }

    override fun showNoEvents() {
        setDisplayMode(DisplayMode.NO_EVENTS)
    }

    override fun showApiError() {
        setDisplayMode(DisplayMode.NO_CONNECTION)
    }

    /**
     * NO_EVENTS and NO_CONNECTION hide the app bar and disable the parent tabs. EVENT_LIST leaves
     * layoutEventListNoMatches and the tab state to setEvents.
     */
    private fun setDisplayMode(mode: DisplayMode) {
        viewBinding?.apply {
            when (mode) {
                DisplayMode.NO_EVENTS -> {
                    layoutEventListNoEvents.visibility = View.VISIBLE
                    layoutEventListConnectivityError.visibility = View.GONE
                    progressEventListLoading.visibility = View.GONE
                    recyclerEventListEvents.visibility = View.GONE
                    appBarEventList.visibility = View.GONE
                    layoutEventListNoMatches.visibility = View.GONE

                    (parentFragment as? EventParentDelegate)?.disableTabs()
                }
                DisplayMode.NO_CONNECTION -> {
                    layoutEventListConnectivityError.visibility = View.VISIBLE
                    layoutEventListNoEvents.visibility = View.GONE
                    progressEventListLoading.visibility = View.GONE
                    appBarEventList.visibility = View.GONE
                    recyclerEventListEvents.visibility = View.GONE
                    layoutEventListNoMatches.visibility = View.GONE

                    (parentFragment as? EventParentDelegate)?.disableTabs()
                }
                DisplayMode.EVENT_LIST -> {
                    recyclerEventListEvents.visibility = View.VISIBLE
                    appBarEventList.visibility = View.VISIBLE
                    progressEventListLoading.visibility = View.GONE
                    layoutEventListNoEvents.visibility = View.GONE
                    layoutEventListConnectivityError.visibility = View.GONE
                }
            }
        }
    }
}
