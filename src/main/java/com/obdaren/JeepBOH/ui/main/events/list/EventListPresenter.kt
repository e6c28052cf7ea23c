/*
 * Drives the event list screen: it loads events through the data manager, builds a row of filter
 * pills, and hands the view a filtered, searched and sorted copy of the events. allEvents holds
 * the last fetched list, and each pill, text or sort change rebuilds filteredEvents from it: first
 * the pill filter, then the text search, then the sort. The stock pill labels come from the view
 * when it attaches, and the first fetch starts only when the router attaches. The pills are the
 * going pill, then a canceled pill while some attended event is cancelled, then the fetched
 * category filters ordered by name.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import android.location.Location
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.DataManagerException
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * initialFilter is a pill name from a push notification. It is matched case-insensitively against
 * the pills once, when they are first built.
 */
class EventListPresenter(private val dataManager: IDataManager, private val initialFilter: String?) :
    MvprPresenter<IEventListView, IMainRouter>(), IEventListPresenter {

    /**
     * After a fetch, filteredEvents refers to this same list until a filter or a synchronous sort
     * replaces it with a new list.
     */
    private var allEvents = mutableListOf<Event>()
    private var filteredEvents = mutableListOf<Event>()
    /**
     * Null means no pill is selected.
     */
    internal var currentFilter: EventFilter? = null
    /**
     * Null means no text search. Empty input is stored as null.
     */
    private var currentFilterText: String? = null
    /**
     * Falls back to RECENTLY_ADDED when a distance sort cannot get a location.
     */
    private var currentSort = EventSort.RECENTLY_ADDED
    /**
     * Set when the first events fetch fails, and cleared by loadUnfilteredEventsList.
     */
    private var eventsError = false

    /**
     * The pills last sent to the view. canceledEventCleared can remove the 999 entry from it.
     */
    private var filters = mutableListOf<EventFilter>()
    /**
     * Captured at construction and used to fold the case of pill names.
     */
    private val locale = Locale.getDefault()

    // Filter id 0 is the "going" pill, filter id 999 the "my canceled events" pill
    internal val stockFilters = listOf(
        EventFilter(
            filterId = 0,
            eventCategoryTypeId = 0,
            name = null
        )
    )

    /**
     * Its ids match the 999 branch in filterAndSortList. It is added to the pills only while
     * isGoingToCanceled is true.
     */
    private val canceledFilter = listOf(
        EventFilter(
            filterId = 999,
            eventCategoryTypeId = 999,
            name = null
        )
    )

    /**
     * Makes sure the push-notification pill is applied only on the first pill build, so later
     * reloads keep the user's choice.
     */
    private var filterSetInitiallyByPushNotification = false

    /**
     * The names are written onto the shared EventFilter objects, so pills built afterwards show
     * the view's localized labels. Before this, their names are null.
     */
    override fun onAttachView(attachedView: IEventListView) {
        super.onAttachView(attachedView)
        stockFilters[0].name = attachedView.resolveStringResource(R.string.event_list_filter_going)
        canceledFilter[0].name = attachedView.resolveStringResource(R.string.event_list_filter_my_canceled_events)
    }

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        fetchAllEventsAndPillsData()
    }

    override fun onSortClicked() {
        view?.showSortList(currentSort)
    }

    override fun onNewSortSelected(selection: EventSort) {
        currentSort = selection
        sortEvents(selection)
    }

    /**
     * Turns the callback-style getEventFilters into a suspend call. The success callback's
     * possibly null list comes back as Result.success, and the error callback is wrapped in
     * DataManagerException. Callers treat a null list as empty through orEmpty.
     */
    suspend fun getEventFiltersResult(filterIdOffset: Int): Result<List<EventFilter>?> =
        suspendCoroutine { continuation ->
            dataManager.getEventFilters(
                filterIdOffset,
                { pair ->
                    continuation.resume(
                        Result.success(
                            pair
                        )
                    )
                },
                { error ->
                    continuation.resume(
                        Result.failure(
                            DataManagerException(error)
                        )
                    )
                },
                {
                    // On limited connectivity, the view is told and the continuation resumes with a
                    // failure, on the main thread.
                    coroutineScope?.launch(Dispatchers.Main) {
                        reportLimitedConnectivity(continuation)
                    }
                })
        }

    /**
     * A failed getEvents sets eventsError and shows an API error. An empty result shows only the
     * stock pill and the no-events state. Otherwise the events are sorted silently, the category
     * pills are fetched on the main thread, and the list reaches the view either filtered or, if
     * the pill fetch fails, sorted but unfiltered.
     */
    private fun fetchAllEventsAndPillsData() {
        coroutineScope?.launch {
            val result = dataManager.getEvents()
            if (result.isSuccess) {
                // A successful result with a null list is treated as no events.
                allEvents = result.getOrNull()?.toMutableList() ?: arrayListOf()
                filteredEvents = allEvents

                if (allEvents.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        // With no events there is nothing cancelled, so only the going pill is
                        // shown.
                        setFilterPills(stockFilters)
                        showNoEventsOnLoad()
                    }
                } else {
                    // The sort runs with setNewList false; the view is given the list once the
                    // pills are in, filtered by the pill a push notification named.
                    sortEvents(currentSort, false)
                    withContext(Dispatchers.Main) {
                        // The size of stockFilters, currently 1, is passed as the id offset.
                        getEventFiltersResult(stockFilters.size).onSuccess {
                            // updateFilterPills has to run before filterEvents, because it may set
                            // currentFilter from the push-notification name.
                            updateFilterPills(it.orEmpty(), isGoingToCanceled())
                            filterEvents(currentFilter)
                        }.onFailure {
                            // The pills are left unset here, but the list is still shown.
                            view?.setEvents(filteredEvents)
                        }
                    }
                }
            } else {
                eventsError = true
                view?.showApiError()
            }
        }
    }

    /**
     * Does the same work as the first fetch, but clears the pill selection first and ignores a
     * failed fetch. Unless the push-notification pill has not yet been applied, currentFilter
     * stays null through updateFilterPills, so filterEvents(null) shows every event.
     */
    private fun loadUnfilteredEventsList() {
        eventsError = false
        currentFilter = null

        coroutineScope?.launch {
            val result = dataManager.getEvents()
            if (result.isSuccess) {
                allEvents = result.getOrNull()?.toMutableList() ?: arrayListOf()
                filteredEvents = allEvents

                if (allEvents.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        setFilterPills(stockFilters)
                        showNoEventsAfterFetch()
                    }
                } else {
                    sortEvents(currentSort, false)
                    withContext(Dispatchers.Main) {
                        getEventFiltersResult(stockFilters.size).onSuccess {
                            updateFilterPills(it.orEmpty(), isGoingToCanceled())
                            filterEvents(currentFilter)
                        }.onFailure {
                            view?.setEvents(filteredEvents)
                        }
                    }
                }
            }
        }
    }

    /**
     * Category filters are ordered by their upper-cased names, with null names first. For example,
     * categories "b" and "A" give [Going, My canceled (if any), A, b]. The push-notification name
     * is searched across all pills, including the stock ones. If nothing matches, currentFilter
     * becomes null and the flag is set anyway, so the match is never retried.
     */
    internal fun updateFilterPills(
        eventCategoryFilters: List<EventFilter>,
        isGoingToCanceled: Boolean
    ) {
        val filterResult = eventCategoryFilters.sortedBy { it.name?.uppercase(locale) }
        val tempFilters = mutableListOf<EventFilter>()

        tempFilters.addAll(stockFilters)
        if (isGoingToCanceled) {
            tempFilters.addAll(canceledFilter)
        }
        tempFilters.addAll(filterResult)
        filters = tempFilters

        initialFilter?.let {
            if (!filterSetInitiallyByPushNotification) {
                currentFilter = filters.firstOrNull { currentFilter ->
                    currentFilter.name?.lowercase(locale) == it.lowercase(locale)
                }
                filterSetInitiallyByPushNotification = true
            }
        }

        setFilterPills(filters)
    }

    private fun setFilterPills(filters: List<EventFilter>) {
        // Passes onNewFilterSelected as the pill tap callback, then highlights the current pill
        // again.
        view?.setFilterPills(filters, ::onNewFilterSelected)
        currentFilter?.let { view?.setCurrentFilterPill(it) }
    }

    /**
     * The pill filter always starts from allEvents. Going keeps attended events, and 999 keeps
     * events that are both attended and cancelled. Any other pill keeps events whose
     * eventCategoryTypeId equals the pill's.
     */
    private fun filterAndSortList(setNewList: Boolean = true) {
        filteredEvents = currentFilter?.let { filter ->
            when (filter.filterId) {
                0 -> allEvents.filter { it.attending }.toMutableList()
                999 -> allEvents.filter { it.isCancelled && it.attending }.toMutableList()
                else -> {
                    val filtered =
                        allEvents.filter { it.eventCategoryTypeId == filter.eventCategoryTypeId }
                            .toMutableList()
                    // A category that every event belongs to yields the full list.
                    filtered
                }
            }
        } ?: allEvents

        // An event matches, ignoring case, if its title, description or location contains the
        // text, or if the text contains one of those fields. For example, the text "Trail Run
        // Saturday" matches the title "Trail Run". The isNotEmpty checks are there because every
        // string contains "", so an empty field would otherwise match any text.
        currentFilterText?.let { actualFilterText ->
            filteredEvents = filteredEvents.filter {
                it.title.contains(actualFilterText, true)
                        || (it.title.isNotEmpty() && actualFilterText.contains(
                    it.title,
                    true
                )) || it.description.contains(
                    actualFilterText,
                    true
                ) || (it.description.isNotEmpty() && actualFilterText.contains(it.description, true))
                        || it.location?.let { location ->
                    location.contains(
                        actualFilterText,
                        true
                    ) || (location.isNotEmpty() && actualFilterText.contains(location, true))
                } ?: false
            }.toMutableList()
        }
        sortEvents(currentSort, setNewList)
    }

    private fun sortEvents(sort: EventSort, setNewList: Boolean = true) {
        // When setNewList is false, callers sort silently and push the list themselves.
        fun finishSort() {
            if (setNewList) {
                view?.setEvents(filteredEvents)
            }
        }

        currentSort = sort
        when (sort) {
            EventSort.LEXICOGRAPHIC -> {
                // Uses plain String ordering, which is case-sensitive.
                filteredEvents = filteredEvents.sortedBy { it.title }.toMutableList()
                finishSort()
            }

            EventSort.HAPPENING_SOON -> {
                filteredEvents = filteredEvents.sortedBy { it.start }.toMutableList()
                finishSort()
            }

            // The sort finishes inside the location callback, so filteredEvents is read when the
            // callback runs, not when the sort was requested.
            EventSort.NEAREST_TO_ME -> {
                dataManager.getLastLocation(
                    { location ->
                        filteredEvents =
                            filteredEvents.sortedBy { event ->
                                val distance = FloatArray(1)
                                Location.distanceBetween(
                                    location.latitude,
                                    location.longitude,
                                    event.latitude,
                                    event.longitude,
                                    distance
                                )
                                // distanceBetween writes the distance in meters to the first slot,
                                // so nearer events come first.
                                distance[0]
                            }.toMutableList()
                        finishSort()
                    },
                    { error ->
                        if (error == DataManagerError.LOCATION_ERROR || error == DataManagerError.PERMISSION_ERROR) {
                            // currentSort is still NEAREST_TO_ME here, so a grant retries the
                            // distance sort. A denial falls back to RECENTLY_ADDED.
                            router?.requestLocationPermissions { distanceSortEnabled ->
                                if (distanceSortEnabled) {
                                    sortEvents(currentSort, setNewList)
                                } else {
                                    currentSort = EventSort.RECENTLY_ADDED
                                    sortEvents(currentSort, setNewList)
                                }
                            }
                        } else {
                            currentSort = EventSort.RECENTLY_ADDED
                            // This call uses the default setNewList, so the view receives the list
                            // even when the caller passed false.
                            sortEvents(currentSort)
                        }
                    }
                )
            }

            EventSort.RECENTLY_ADDED -> {
                // Highest eventId first. For example, ids 3, 7, 5 become 7, 5, 3.
                filteredEvents =
                    filteredEvents.sortedBy { it.eventId }.reversed().toMutableList()
                finishSort()
            }
        }
    }

    override fun resetFilters() {
        currentFilterText = null
        // Passing null always leaves currentFilter null, whatever was selected before.
        onNewFilterSelected(null)
        filterAndSortList(true)
    }

    override fun userUpdatedTextFilter(text: String) {
        currentFilterText = text.ifEmpty { null }
        filterAndSortList(true)
    }

    override fun eventSelected(event: Event) {
        router?.navigateToEventDetails(event)
    }

    /**
     * On success the event is marked as not attending. Under the going or canceled pill it no
     * longer qualifies, so its row is removed, or the whole list is reloaded unfiltered if it was
     * the last row. Under a category pill or no pill, the row is updated in place. A failure shows
     * the clear-attendance failure view.
     */
    override fun canceledEventCleared(event: Event) {
        view?.showLoading(true)
        dataManager.getCurrentUser()?.let { user ->
            dataManager.setEventAttendance(user.userId,
                event.eventId,
                false,
                {
                    view?.showLoading(false)
                    event.attending = false

                    allEvents[allEvents.indexOf(event)] = event
                    filteredEvents[filteredEvents.indexOf(event)] = event

                    currentFilter?.let { currentFilter ->
                        when (currentFilter.filterId) {
                            999, 0 -> {
                                if (filteredEvents.size == 1) {
                                    loadUnfilteredEventsList()
                                } else {
                                    // The row index is read before the event is dropped from
                                    // filteredEvents, so these two steps must stay in this order.
                                    view?.removeEvent(filteredEvents.indexOf(event))
                                    filteredEvents = filteredEvents.filter { it != event }.toMutableList()
                                }
                                Unit
                            }

                            else -> {
                                view?.run {
                                    updateEvent(filteredEvents.indexOf(event))
                                }
                            }
                        }
                    } ?: run {
                        view?.updateEvents(filteredEvents)
                        view?.updateEvent(filteredEvents.indexOf(event))
                    }

                    // If no canceled pill is shown, there is nothing left to remove.
                    if (filters.none { it.filterId == 999 }) {
                        return@setEventAttendance
                    }

                    // The canceled pill is removed once no attended event is still cancelled.
                    if (!isGoingToCanceled()) {
                        filters.removeAll { it.filterId == 999 }
                        view?.removeFilterPillById(999)
                    }
                },
                {
                    view?.showLoading(false)
                    router?.showFailureView(AppFailureType.CLEAR_ATTENDANCE)
                })
        }
    }

    internal fun isGoingToCanceled(): Boolean = allEvents.any { it.attending && it.isCancelled }

    /**
     * Calling it with no filter clears the pill selection. The view receives the list unless
     * setNewList is false.
     */
    internal fun filterEvents(
        filter: EventFilter? = null,
        setNewList: Boolean = true
    ) {
        currentFilter = filter
        filterAndSortList(setNewList)
    }

    internal fun onNewFilterSelected(selection: EventFilter?) {
        // Tapping the selected pill again deselects it. For example, tapping Going while Going is
        // selected shows all events.
        currentFilter = if (selection == currentFilter) null else selection
        view?.setCurrentFilterPill(currentFilter)

        currentFilter?.let {
            filterEvents(currentFilter)
        } ?: run {
            filterEvents()
        }
    }
}
