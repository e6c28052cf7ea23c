/*
 * Turns a list of tribes into a flat list of header rows and website rows, shows them in a
 * RecyclerView, and passes the full URL of a tapped website to the selection callback. Rows are
 * built once when the adapter is created, and each row's view type picks which holder class is
 * inflated and bound.
 */
package com.obdaren.JeepBOH.ui.common.websitelist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Tribe
import com.obdaren.JeepBOH.databinding.ItemWebsiteTribeHeaderBinding
import com.obdaren.JeepBOH.databinding.ItemWebsiteTribeUrlBinding

/**
 * Adapter for displaying the different websites
 * associated with the different tribes
 */
class WebsiteListAdapter(
        val context: Context?,
        private val items: List<Tribe>,
        private val selectionCallback: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Filled once from items during init, so later changes to items do not show in the list.
     */
    var listItems = mutableListOf<WebsiteListItem>()

    init {
        reformatTribesToListItems()
    }

    /**
     * Appends without clearing, so each tribe's title comes right before its URLs; for example, a
     * tribe with two URLs adds TribeTitle, Website, Website.
     */
    private fun reformatTribesToListItems() {
        items.forEach { tribe ->
            listItems.add(WebsiteListItem.TribeTitle(tribe.name))
            tribe.websiteUrls.forEach {
                listItems.add(WebsiteListItem.Website(it))
            }
        }
    }

    /**
     * The view type returned here drives onCreateViewHolder, which treats 0 as a header and any
     * other value as a website row.
     */
    override fun getItemViewType(position: Int) = listItems[position].holderType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is the tribe title header
        return if (viewType == 0) {
            val viewBinding = ItemWebsiteTribeHeaderBinding.inflate(layoutInflater, parent, false)
            TribalTitleHolder(viewBinding)
        } else {
            val viewBinding = ItemWebsiteTribeUrlBinding.inflate(layoutInflater, parent, false)
            WebsiteHolder(viewBinding)
        }
    }

    override fun getItemCount() = listItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType giving each item type its matching holder.
        when (val item = listItems[position]) {
            is WebsiteListItem.TribeTitle -> {
                // The 'LAND' title is shown with a localized header
                (holder as TribalTitleHolder).bind(name = if (item.title == "LAND") {
                    // If context is null, the raw title is shown.
                    context?.getString(R.string.indigenous_lands_web_list_land_header) ?: item.title
                } else {
                    item.title
                })
            }
            is WebsiteListItem.Website -> {
                (holder as WebsiteHolder).bind(item.url)
            }
        }
    }

    /**
     * Item holder for tribe name headers
     */
    inner class TribalTitleHolder(
            private val viewBinding: ItemWebsiteTribeHeaderBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(name: String) {
            viewBinding.textWebsiteListTribeName.text = name
        }
    }

    /**
     * Item holder for the website list under the tribe
     */
    inner class WebsiteHolder(
            private val viewBinding: ItemWebsiteTribeUrlBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Full uri path url name for loading the url
         */
        lateinit var fullUrl: String

        fun bind(url: String) {
            fullUrl = url
            // The listener reads fullUrl at tap time, so a recycled holder sends the URL from its
            // latest bind.
            viewBinding.buttonWebsiteListUrlName.setOnClickListener {
                selectionCallback(fullUrl)
            }

            // Format the text present in the button by removing the http/https prefix and trailing slashes
            viewBinding.buttonWebsiteListUrlName.text = url
                    .replace("https://www.", "", true)
                    .replace("http://", "", true)
                    .dropLastWhile {
                        return@dropLastWhile it.toString().equals("/")
                    }
        }

    }

}
