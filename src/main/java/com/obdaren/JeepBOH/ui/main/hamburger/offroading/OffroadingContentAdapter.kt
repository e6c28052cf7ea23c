/*
 * Feeds an expandable list with off-roading content held by an OffroadingContentFragment. On every
 * call it reads that fragment's contentType, titles, content strings, image arrays, link flag and
 * clickable spans by position, and keeps no copy of its own. There is one group per entry in
 * contentTitles, and getGroupView picks a safety-checklist, FAQ-header or general row from
 * contentType. Only the two FAQ types have children, one per group, whose view shows the answer
 * text with an optional bold tappable span. All ids are zero and hasStableIds is false.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.app.Activity
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ListItemOffroadingChecklistBinding
import com.obdaren.JeepBOH.databinding.ListItemOffroadingFaqChildBinding
import com.obdaren.JeepBOH.databinding.ListItemOffroadingFaqGroupBinding
import com.obdaren.JeepBOH.databinding.ListItemOffroadingGeneralBinding
import com.obdaren.JeepBOH.util.MiscUtil

class OffroadingContentAdapter(
    private val urlHandler: IUrlHandler?,
    private val contentFragment: OffroadingContentFragment,
    val context: Context) : ExpandableListAdapter
{
    // Used for the general, safety and FAQ-header rows; child rows inflate from the Activity's own
    // inflater instead.
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    
    // Group and child objects are placeholders; the row builders look data up in contentFragment
    // by position.
    override fun getGroup(groupPosition: Int): Any
    {
        return Any()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean
    {
        return false
    }

    // NOT USED
    override fun onGroupCollapsed(groupPosition: Int)
    {
        // NOT USED
    }

    // NOT USED
    override fun onGroupExpanded(groupPosition: Int)
    {
        // NOT USED
    }

    // NOT USED
    override fun getChildId(groupPosition: Int, childPosition: Int): Long
    {
        return 0
    }

    // True only for OFFROAD_FAQS and PROGRAM_FAQS.
    override fun areAllItemsEnabled(): Boolean
    {
        return contentFragment.contentType == OffroadingContentType.OFFROAD_FAQS ||
            contentFragment.contentType == OffroadingContentType.PROGRAM_FAQS
    }

    // Observers are not kept, so the adapter never signals data changes itself.
    override fun registerDataSetObserver(observer: DataSetObserver?)
    {
    
    }
    
    override fun unregisterDataSetObserver(observer: DataSetObserver?)
    {
    
    }
    
    // Titles define the group count; content, images and spans are indexed by the same position.
    override fun getGroupCount(): Int
    {
        return contentFragment.contentTitles.size
    }
    
    // Each FAQ group has exactly one child, its answer; every other type has no children.
    override fun getChildrenCount(groupPosition: Int): Int
    {
        return when (contentFragment.contentType)
        {
            OffroadingContentType.PROGRAM_FAQS ->
                { 1 }
            OffroadingContentType.OFFROAD_FAQS ->
                { 1 }
            else ->
                { return 0 }
        }
    }
    
    override fun getChild(groupPosition: Int, childPosition: Int): Any
    {
        return Any()
    }
    
    override fun getGroupId(groupPosition: Int): Long
    {
        return 0
    }
    
    override fun hasStableIds(): Boolean
    {
        return false
    }
    
    // Dispatch by contentType: SAFETY gets the checklist row, both FAQ types get the FAQ header,
    // and every other type gets the general row.
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View
    {
        return when (contentFragment.contentType)
        {
            OffroadingContentType.SAFETY ->
                getGroupViewSafety(groupPosition, convertView, parent)
            OffroadingContentType.PROGRAM_FAQS,
                OffroadingContentType.OFFROAD_FAQS ->
                getGroupViewFaqs(groupPosition, convertView, parent, isExpanded)
            else -> getGroupViewGeneral(groupPosition, convertView, parent)
        }
    }

    // Builds a general row: an optional header image, a title, body text and a link that is shown
    // when showLink is set.
    private fun getGroupViewGeneral(
        groupPosition: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View
    {
        // With no parent to inflate into, or a non-Activity context, a bare empty View stands in
        // for the row.
        if (parent == null || context !is Activity)
            {
                return View(context)
            }
        // A recycled convertView is rebound instead of reinflated; new rows are inflated
        // unattached because the list adds them itself.
        val binding = convertView?.let { ListItemOffroadingGeneralBinding.bind(it) }
            ?:
            ListItemOffroadingGeneralBinding.inflate(layoutInflater, parent, false)
        val images =  contentFragment.headerImages

        // A resource id of -1, the default passed here, means no image at this position, so the
        // header is hidden rather than left showing a recycled image.
        if (images != null && images.getResourceId(groupPosition, -1) != -1)
        {
            binding.imageOffroadingGeneralHeader.visibility = VISIBLE
            Glide.with(context)
                .load(images.getResourceId(groupPosition, -1))
                .into(binding.imageOffroadingGeneralHeader)
        }
        else
        {
            binding.imageOffroadingGeneralHeader.visibility = GONE
        }

        binding.offroadingGeneralLink.setOnClickListener {
            // Routed through urlHandler; when it is null the click does nothing.
            urlHandler?.openUrl(context.getString(R.string.offroading_link))
        }

        if (contentFragment.contentTitles.size > groupPosition -1)
        {
            binding.textOffroadingGeneralTitle.setText(contentFragment.contentTitles[groupPosition])
        }
        // Text is written only when content has an entry at this position; otherwise the row keeps
        // whatever text it already had.
        if (contentFragment.content.size > groupPosition)
        {
            binding.offroadingGeneralContent.text = contentFragment.content[groupPosition]
        }

        // Only ever switched on here, so otherwise the visibility stays as the layout or a
        // recycled row left it.
        if (contentFragment.showLink) {
            binding.offroadingGeneralLink.visibility = VISIBLE
        }

        return binding.root
    }

    override fun getCombinedChildId(groupId: Long, childId: Long): Long
    {
        return 0
    }
    
    override fun getCombinedGroupId(groupId: Long): Long
    {
        return 0
    }
    
    override fun isEmpty(): Boolean
    {
        return contentFragment.contentTitles.size == 0
    }

    // Builds a checklist row. Unlike the general row, it needs headerImages to be present and
    // returns an empty View when it is missing.
    private fun getGroupViewSafety(
        groupPosition: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View
    {
        val images =  contentFragment.headerImages

        if (parent == null || context !is Activity || images == null)
        {
            return View(context)
        }

        val binding = convertView?.let { ListItemOffroadingChecklistBinding.bind(it) }
            ?:
            ListItemOffroadingChecklistBinding.inflate(layoutInflater, parent, false)

        if (images.getResourceId(groupPosition, -1) != -1)
        {
            binding.imageOffroadingSafetyChecklistHeaderImage.visibility = VISIBLE
            Glide.with(context)
                .load(images.getResourceId(groupPosition, -1))
                .into(binding.imageOffroadingSafetyChecklistHeaderImage)
        }
        else
        {
            binding.imageOffroadingSafetyChecklistHeaderImage.visibility = GONE
        }

        // The diamond icon comes from headerDiamonds at the same position; -1 is passed when that
        // array is null or has no resource there.
        binding.imageOffroadingSafetyChecklistDiamond
            .setImageDrawable(ContextCompat.getDrawable(context,
                contentFragment.headerDiamonds?.getResourceId(groupPosition, -1) ?: -1))

        // Title and content are each set only when their list reaches this position.
        if (contentFragment.contentTitles.size > groupPosition)
        {
            binding.textOffroadingSafetyChecklistTitle.setText(contentFragment.contentTitles[groupPosition])
        }
        if (contentFragment.content.size > groupPosition)
        {
            binding.offroadingChecklistContent.text = contentFragment.content[groupPosition]
        }

        return binding.root
    }

    // Builds an FAQ header row showing the title, a drop arrow turned to match the expanded state,
    // and a bottom padding that depends on that state.
    private fun getGroupViewFaqs(
        groupPosition: Int,
        convertView: View?,
        parent: ViewGroup?,
        isExpanded: Boolean
    ): View
    {
        if (parent == null || context !is Activity)
        {
            return View(context)
        }

        val binding = convertView?.let { ListItemOffroadingFaqGroupBinding.bind(it) }
            ?:
            ListItemOffroadingFaqGroupBinding.inflate(layoutInflater, parent, false)

        if (contentFragment.contentTitles.size > groupPosition -1)
        {
            binding.offroadingFaqTitle.setText(contentFragment.contentTitles[groupPosition])
        }
        (binding.offroadingFaqHeaderDroparrow.setRotation(if (isExpanded) -90F else 90F))

        // Only the bottom padding changes. It is MiscUtil.dpToPx(context, 4) when the group is
        // expanded, so the header sits close to its answer, and MiscUtil.dpToPx(context, 16) when
        // collapsed. The other three sides keep the row's current padding.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            MiscUtil.dpToPx(context,
                if (isExpanded)
                    4
                else
                    16))

        return binding.root
    }

    // Builds the single answer row of an FAQ group, using the content string at groupPosition and
    // the clickable span recorded for it, if any.
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View
    {
        // Non-FAQ types never report children, but an empty View is returned if one is requested.
        if (contentFragment.contentType != OffroadingContentType.PROGRAM_FAQS &&
                contentFragment.contentType != OffroadingContentType.OFFROAD_FAQS)
        {
            return View(context)
        }

        if (parent == null || context !is Activity)
        {
            return View(context)
        }

        val binding = convertView?.let { ListItemOffroadingFaqChildBinding.bind(it) }
            ?: ListItemOffroadingFaqChildBinding.inflate(
                (context as Activity).layoutInflater,
                parent,
                false
            )

        // Without a content entry for this group, the row is returned with its existing text
        // untouched.
        if (contentFragment.content.size > groupPosition)
        {
            // A null entry means plain text; otherwise the span's offsets index into
            // content[groupPosition].
            val clickableContent: ClickableContent? = contentFragment.clickableText[groupPosition]
            var spannable: SpannableString?
            if (clickableContent != null)
            {
                // LinkMovementMethod is what delivers taps inside the text to the ClickableSpan.
                binding.offroadingFaqContent.movementMethod = LinkMovementMethod.getInstance()
                binding.offroadingFaqContent.isClickable = true
                // Example: with start 10 and end 20, characters 10 to 19 become tappable and bold.
                // Offsets outside the string make setSpan throw. SPAN_INCLUSIVE_INCLUSIVE lets
                // both spans grow over text inserted at either edge.
                spannable = SpannableString(contentFragment.content[groupPosition]);
                spannable.setSpan(clickableContent.clickableSpan,
                    clickableContent.start,
                    clickableContent.end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);        
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    clickableContent.start,
                    clickableContent.end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );           
                // skipModifier is set on both branches because recycled rows may carry the other
                // state.
                binding.offroadingFaqContent.skipModifier = true
                binding.offroadingFaqContent.text = spannable
            }
            else
            {
                binding.offroadingFaqContent.skipModifier = false
                binding.offroadingFaqContent.text = contentFragment.content[groupPosition]
            }
        }

        return binding.root
    }
}
