/*
 * Shows a prebuilt list of AnnouncementsListItem as two kinds of rows. Each item reports its own
 * view type through holderType. onCreateViewHolder builds a header row for HEADER_HOLDER_TYPE and
 * an announcement row for any other value. onBindViewHolder then casts the holder to match the
 * item's subclass, so each item's holderType must agree with its class. The list is read as it was
 * passed in, and nothing here watches it for changes.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.databinding.ListItemAnnouncementBinding
import com.obdaren.JeepBOH.databinding.ListItemAnnouncementHeaderBinding
import com.obdaren.JeepBOH.util.DateUtil

/**
 * Lists announcements under their "new" and "previous" headers, as grouped by the presenter.
 * A row's button, shown only when the announcement links somewhere, hands it to [onClick].
 */
class AnnouncementsRecyclerAdapter(
    private val context: Context,
    private val items: List<AnnouncementsListItem>,
    private val onClick: (Announcement) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    class HeaderViewHolder(val viewBinding: ListItemAnnouncementHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemViewHolder(val viewBinding: ListItemAnnouncementBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemViewType(position: Int) = items[position].holderType

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AnnouncementsListItem.HEADER_HOLDER_TYPE) {
            HeaderViewHolder(ListItemAnnouncementHeaderBinding.inflate(layoutInflater, parent, false))
        } else {
            // This branch handles every view type other than HEADER_HOLDER_TYPE, including unknown
            // ones.
            ItemViewHolder(ListItemAnnouncementBinding.inflate(layoutInflater, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A Header whose holderType is not HEADER_HOLDER_TYPE gets an ItemViewHolder, and its cast
        // fails. A header titled HEADER_TYPE_NEW gets the "new" string, and any other title gets
        // the "previous" one.
        when (val item = items[position]) {
            is AnnouncementsListItem.Header -> (holder as HeaderViewHolder).viewBinding.textAnnouncementHeaderRowTitle.text =
                context.getString(
                    if (item.headerTitle == AnnouncementsListItem.HEADER_TYPE_NEW) R.string.announcements_header_new
                    else R.string.announcements_header_previous
                )
            is AnnouncementsListItem.Item -> (holder as ItemViewHolder).viewBinding.apply {
                val announcement = item.announcement
                textAnnouncementItemTitle.text = announcement.title
                textAnnouncementItemBody.text = announcement.description
                textAnnouncementItemAge.text = DateUtil.calculateAge(announcement.newsTimestamp)
                // The category icon is loaded on every bind, because a recycled row may still show
                // another category's icon.
                Glide.with(context).load(item.announcementCategory.pictureUrl).into(imageAnnouncementItemIcon)
                // Rows are recycled, so visibility is set in both directions. When pictureUrl is
                // null, nothing is loaded and the old photo stays in the view, but hidden.
                imageAnnouncementItemPhoto.visibility = if (announcement.pictureUrl != null) View.VISIBLE else View.GONE
                announcement.pictureUrl?.let { Glide.with(context).load(it).into(imageAnnouncementItemPhoto) }
                // Only an announcement with somewhere to go gets a button.
                val hasLink = announcement.externalUrl != null || announcement.deepLinkUrl != null
                buttonAnnouncementItem.visibility = if (hasLink) View.VISIBLE else View.GONE
                // The link text is set even when the button is hidden.
                buttonAnnouncementItem.text = announcement.linkText
                // The listener is replaced on each bind, so a tap always reports the announcement
                // now bound to the row.
                buttonAnnouncementItem.setOnClickListener { onClick(announcement) }
            }
        }
    }
}
