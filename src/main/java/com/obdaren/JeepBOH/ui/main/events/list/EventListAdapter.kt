/*
 * Binds a list of events into RecyclerView cards showing title, description, a city/state and date
 * line, an optional remote photo and a cancelled marker. The list is replaced wholesale through
 * updateData or shortened by removeEvent, and each bind reads it by position. While no list has
 * been supplied, the adapter shows zero rows. Tapping a card goes to eventSelected, and the
 * clear-attendance button goes to eventCanceled.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.databinding.ItemEventBinding
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.PhotoUtil
import java.util.Calendar
import java.util.Locale

class EventListAdapter(
    private val context: Context,
    private var eventSelected: ((Event) -> Unit),
    private var eventCanceled: ((Event) -> Unit),
    ) :
    RecyclerView.Adapter<EventListAdapter.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Null until the first updateData call, so getItemCount reports 0 and onBindViewHolder binds
     * nothing.
     */
    private var data: List<Event>? = null

    fun updateData(data: List<Event>) {
        this.data = data
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let { events ->
            val event = events[position]

            holder.viewBinding.apply {
                // clicking on the whole item will bring to the detail
                root.setOnClickListener {
                    // Captures the event bound right now; a recycled holder gets a fresh listener
                    // on each bind, so taps never reach a stale event.
                    eventSelected.invoke(event)
                }

                // set up clear attendance button, only shown for cancelled events the user is attending
                buttonEventClearAttendance.visibility = if (event.isCancelled && event.attending ) View.VISIBLE else View.GONE
                // The listener is set on every bind, but the button is only visible for events
                // that are both cancelled and attended.
                buttonEventClearAttendance.setOnClickListener {
                    eventCanceled.invoke(event)
                }

                textEventTitle.text = event.title
                // Placeholder only: the combined city, state and date string replaces this text
                // below.
                textEventLocationAndDate.text = event.location
                textEventDescription.text = event.description

                val startDate = DateUtil.utcToLocal(event.start)
                val endDate = DateUtil.utcToLocal(event.end)

                // Only the month is compared: start Mar 30 and end Mar 31 gives "31", while start
                // Mar 30 and end Apr 2 gives "Apr 2".
                val endDateString:String = if(startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH)) {
                    "${endDate.get(Calendar.DAY_OF_MONTH)}"
                } else {
                    "${endDate.getDisplayName(
                        Calendar.MONTH,
                        Calendar.SHORT,
                        Locale.getDefault())} ${endDate.get(Calendar.DAY_OF_MONTH)}"
                }

                val locationTemplate = context.resources.getString(R.string.event_item_city_template)
                // The city then the state fill the resource template in that order.
                val location = String.format(locationTemplate, event.city, event.state)

                val locationDateSeparator = context.resources.getString(R.string.map_location_separator)

                // The start label always carries the short month name in the default locale, e.g.
                // "Mar 30".
                var dateString: String = "${startDate.getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    Locale.getDefault())} ${startDate.get(Calendar.DAY_OF_MONTH)}"

                // if event start and end date are different
                if (!DateUtil.isSameDayStrings(event.start, event.end)) {
                    // Reached only when start and end fall on different days; the template
                    // receives the start label and then the end label, e.g. "Mar 30" and "31".
                    val dateTemplate = context.resources.getString(R.string.event_item_date_template)
                    dateString =  String.format(dateTemplate, dateString,endDateString )
                }

                // For a one-day event, this is the location, the separator and just the start
                // label.
                textEventLocationAndDate.text = location + locationDateSeparator + dateString

                // set photo
                var isWebsite = URLUtil.isValidUrl(event.imageURL)
                // Any imageURL that URLUtil.isValidUrl rejects hides the photo view, and no load
                // is started.
                imageItemEventPhoto.visibility = if (isWebsite)View.VISIBLE else View.GONE

                if (isWebsite) {
                    // An empty URL starts no load; a failed load shows the photo_large drawable.
                    event.imageURL?.takeIf { it.isNotEmpty() }?.let { it1 ->
                        Glide
                            .with(context)
                            .load(it1)
                            .placeholder(PhotoUtil.getLoadingDrawable(context))
                            .apply(
                                RequestOptions()
                                    .placeholder(R.drawable.photo_large)
                                    .error(R.drawable.photo_large)
                            )
                            .into(imageItemEventPhoto)
                    }
                }

                // cancelled check
                textEventCanceled.visibility = if (event.isCancelled) View.VISIBLE else View.GONE
            }
        }
    }

    fun removeEvent(position: Int) {
        // Builds a new list without that index, then reports a single removal so the row animates
        // out instead of a full refresh.
        data = data?.filterIndexed { index, _ -> index != position }
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemEventBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val viewBinding: ItemEventBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
