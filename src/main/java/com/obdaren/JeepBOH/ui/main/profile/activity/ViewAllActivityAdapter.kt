/*
 * Binds ActivityPacket rows for a RecyclerView. Each row shows the icon, the description with the
 * trail title in bold where it occurs, a relative time from DateUtil, and a share button for
 * certain entries of the viewer's own. setData swaps in a whole list plus the otherUser flag and
 * redraws every row. Clicks on the row and on the share button go to the two callbacks given at
 * construction.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentProfileActItemBinding
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.FontSpan

class ViewAllActivityAdapter(
        val context: Context,
        private val itemCallback: (ActivityPacket) -> Unit,
        private val itemShareCallback: (ActivityPacket) -> Unit
) : RecyclerView.Adapter<ViewAllActivityAdapter.ViewAllActivityViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private var data: List<ActivityPacket> = listOf()

    private var otherUser = false

    /**
     * The given list replaces the old one rather than being appended, so rows missing from it
     * vanish; notifyDataSetChanged then rebinds every row.
     */
    fun setData(data: List<ActivityPacket>, otherUser: Boolean) {
        this.data = data
        this.otherUser = otherUser
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewAllActivityViewHolder {
        return ViewAllActivityViewHolder(ComponentProfileActItemBinding.inflate(inflater, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ViewAllActivityViewHolder, position: Int) {

        with(viewHolder.viewBinding) {
            val description = data[position].description
            val trail = data[position].trail.title
            imageProfileActivityItemIcon.setImageResource(data[position].activityDrawableRes)

            // For example, description "Completed Rubicon Trail" with trail "Rubicon Trail" gives
            // index 10 and a bold span from 10 to 23. A title that is not found gives -1, and the
            // text is set plain.
            val descIndex = description.indexOf(trail)

            if (descIndex >= 0 && descIndex + trail.length <= description.length) {

                // Bold the trail name inside the activity description
                val activitySpan = SpannableString(description).apply {
                    setSpan(FontSpan(ResourcesCompat.getFont(BadgeOfHonorApp.context, R.font.proxima_nova_bold)!!),
                            descIndex,
                            descIndex + trail.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                textProfileActivityItemTitle.text = activitySpan

            } else {

                textProfileActivityItemTitle.text = description
            }

            textProfileActivityItemTime.text = DateUtil.calculateAgeForActions(data[position].date, BadgeOfHonorApp.context)

            // Shown only when typeId is 3 and the list belongs to the viewer; otherUser = true
            // hides it on every row.
            buttonProfileActivityItemShare.visibility = if (data[position].typeId == 3 && !otherUser){
                View.VISIBLE
            } else {
                View.GONE
            }

            // Both listeners read the packet at the position passed to this bind. They are set
            // again on each bind because holders are reused for other rows.
            buttonProfileActivityItemShare.setOnClickListener {
                itemShareCallback(data[position])
            }

            root.setOnClickListener {
                itemCallback(data[position])
            }

        }
    }


    inner class ViewAllActivityViewHolder(val viewBinding: ComponentProfileActItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
