/*
 * Shows the details of one event and passes the user's actions to a presenter, which decides what
 * happens next. newInstance stores the Event in the fragment arguments, and onCreatePresenter
 * reads it back to build an EventDetailsPresenter with the app's data manager. The presenter then
 * calls setEventDetails, setAttending and setEventCheckInButtonEnabled to fill the screen. Button
 * taps, check-in taps and switch changes are routed back to the presenter. Every view access goes
 * through the nullable viewBinding, so these calls do nothing when no binding exists.
 */
package com.obdaren.JeepBOH.ui.main.events.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentEventDetailsBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.PhotoUtil
import com.obdaren.JeepBOH.util.isCurrentTimeWithinEventDates
import com.obdaren.JeepBOH.util.setThrottledClickListener
import java.util.Calendar
import java.util.Locale

/**
 * [EventDetailsFragment] is the view that enables users to
 * see information regarding a specific Event.
 */
class EventDetailsFragment :
    ConnectivityMvprFragment<IEventDetailsView, IEventDetailsPresenter, IMainRouter,
            FragmentEventDetailsBinding>(), IEventDetailsView, View.OnClickListener {

    // region Init
    companion object {
        /**
         * Shared by newInstance and onCreatePresenter, so the Event written here is the one read
         * back there.
         */
        private const val EVENT_KEY = "event_key"

        /**
         * Creates a new instance of [EventDetailsFragment] with arguments needed
         *
         * @param event The corresponding event for which we are viewing the details
         */
        fun newInstance(event: Event): EventDetailsFragment = EventDetailsFragment().also {
            // Creating the fragment any other way leaves this argument absent, and the non-null
            // cast in onCreatePresenter then throws.
            it.arguments = Bundle().apply { putSerializable(EVENT_KEY, event) }
        }
    }

    /**
     * The cast is unchecked, so a missing or differently typed argument fails here rather than
     * producing a null event.
     */
    override fun onCreatePresenter(): IEventDetailsPresenter =
        EventDetailsPresenter(
            BadgeOfHonorApp.instance.dataManager,
            (arguments?.getSerializable(EVENT_KEY) as Event)
        )

    override fun onCreateBinding():
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentEventDetailsBinding {

        // Returns a factory rather than a binding, so whoever calls it supplies the inflater, the
        // parent and the attach flag.
        return { inflater, parent, attachToParent ->
            FragmentEventDetailsBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * The safe cast means a host activity that is not an IMainRouter simply gets no router
     * attached, without any error.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.also {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * Null until the binding exists.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentEventDetailsNoConnectivity

    /**
     * Only the calendar, directions and website buttons share this fragment as their listener,
     * dispatched in onClick; the check-in button and the going switch get their own listeners in
     * setEventDetails and setAttending.
     */
    override fun onInitialViewSetup() {
        viewBinding?.also { binding ->
            // Setup click listeners
            binding.buttonEventDetailsCalendar.setOnClickListener(this)
            binding.buttonEventDetailsDirections.setOnClickListener(this)
            binding.buttonEventDetailsVisitWebsite.setOnClickListener(this)

            // Setup nav info
            (activity as? INavigationController)?.setTitle(
                getString(R.string.event_details_title)
            )
        }
    }
    // endregion

    // region IEventDetailsView
    override fun setAttending(isAttending: Boolean) {
        // The listener is removed before isChecked is set, so this programmatic update does not
        // call presenter.onGoingSwitched and echo the same state back as if the user had toggled
        // it.
        viewBinding?.switchEventDetailsGoing?.also { switch ->
            // Null out listener temporarily to set correctly
            switch.setOnCheckedChangeListener(null)

            // Set the value
            switch.isChecked = isAttending

            // Reattach the listener
            switch.setOnCheckedChangeListener { _, isChecked ->
                presenter.onGoingSwitched(isChecked)
            }
        }
    }

    /**
     * Safe to call repeatedly; each call resets text, visibility, images and listeners from the
     * given event.
     */
    override fun setEventDetails(event: Event, userId: Int) {
        viewBinding?.run {

            // Decide what banners to show
            layoutEventDetailsCanceledBanner.isVisible = event.isCancelled
            // A cancelled event shows only the banner, hiding the open container and the
            // directions button; a non-cancelled one does the reverse.
            layoutEventDetailsOpenContainer.isVisible = !event.isCancelled
            buttonEventDetailsDirections.isVisible = !event.isCancelled

            // The badge container is only ever made visible here; when check-in is not allowed its
            // visibility is left as it was.
            if (event.isCheckinAllowed) {
                viewBinding?.run {

                    // If it is, make the badge-container available
                    layoutEventDetailsBadgeContainer.isVisible = true

                    // Show the placeholder badge while Glide loads
                    context?.let { ctx ->

                        var badge = Unit.run {
                            // The run block yields the Glide target when the badge URL is
                            // non-empty and null otherwise, so a null or empty URL leads to the
                            // placeholder branch below.
                            event.badgeIconUrl?.takeIf { it.isNotEmpty() }?.let { badgeUrl ->
                                Glide.with(ctx)
                                    .load(badgeUrl)
                                    .apply(
                                        RequestOptions()
                                            .placeholder(R.drawable.badge_placeholder)
                                            .error(R.drawable.badge_placeholder)
                                    )
                                    .into(imageEventDetailsBadgeLarge)
                            }
                        }

                        // Null only when there was no usable badge URL; a failed Glide load is
                        // handled by its own error drawable instead.
                        if (badge == null) {
                            // Show no image
                            imageEventDetailsBadgeLarge.setImageResource(R.drawable.badge_placeholder)
                        }

                    } ?: run {

                        // Show no image
                        imageEventDetailsBadgeLarge.setImageResource(R.drawable.badge_placeholder)

                    }

                    // Set the button for badge-checkin
                    buttonEventDetailsBadgeCheckIn.setThrottledClickListener({
                        // Check-in taps only reach the presenter; the presenter decides what
                        // happens next.
                        presenter.onEventCheckIn()
                    })
                }
            }

            textEventDetailsTitle.text = event.title
            textEventDetailsLocation.text = event.location
            textEventDetailsDescription.text = event.description

            // Stored times are UTC, so they are converted to local Calendars before the month, day
            // and year are read.
            val startAsDate = DateUtil.utcToLocal(event.start)
            val endAsDate = DateUtil.utcToLocal(event.end)
            // The template gets six arguments: short month name, two-digit day and year for the
            // start, then the same for the end; day 5 becomes "05" and day 17 stays "17".
            textEventDetailsDateRange.text = String.format(
                getString(R.string.event_details_date_template),
                startAsDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()),
                startAsDate.get(Calendar.DATE).toString().padStart(2, '0'),
                startAsDate.get(Calendar.YEAR).toString(),
                endAsDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()),
                endAsDate.get(Calendar.DATE).toString().padStart(2, '0'),
                endAsDate.get(Calendar.YEAR).toString()
            )

            // The website button is shown only when URLUtil accepts websiteURL; null or malformed
            // values hide it.
            buttonEventDetailsVisitWebsite.isVisible = URLUtil.isValidUrl(event.websiteURL)

            // Goes through setAttending so the switch update does not trigger onGoingSwitched.
            setAttending(event.attending)

            // Without a context or a non-empty image URL, the generic header is set directly
            // instead of loading through Glide.
            context?.let { ctx ->
                // Show the generic header image while Glide loads the actual image
                event.imageURL?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                    Glide.with(ctx)
                        .load(imageUrl)
                        .placeholder(PhotoUtil.getLoadingDrawable(ctx))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.events_generic_header)
                                .error(R.drawable.events_generic_header)
                        )
                        .into(imageEventDetailsMain)
                } ?: run {
                    // Show no image
                    imageEventDetailsMain.setImageResource(R.drawable.events_generic_header)
                }

            } ?: run {
                // Show no image
                imageEventDetailsMain.setImageResource(R.drawable.events_generic_header)
            }

            // Make the check-in button appear enabled when available
            buttonEventDetailsBadgeCheckIn.isEnabled = event.isCurrentTimeWithinEventDates()
        }
    }

    /**
     * Can override the enabled state that setEventDetails derives from
     * isCurrentTimeWithinEventDates; whichever call runs last wins.
     */
    override fun setEventCheckInButtonEnabled(enabled: Boolean) {
        viewBinding?.buttonEventDetailsBadgeCheckIn?.isEnabled = enabled
    }
    // endregion

    // region OnClickListener
    override fun onClick(view: View) = viewBinding?.run {
        // Matches by view identity against the bound buttons; any other view is ignored, and a
        // null binding makes the whole call return Unit.
        when (view) {
            buttonEventDetailsVisitWebsite -> presenter.onWebsiteClicked()
            buttonEventDetailsDirections -> presenter.onDirectionsClicked()
            buttonEventDetailsCalendar -> presenter.onCalendarClicked()
        }
    } ?: Unit
    // endregion
}
