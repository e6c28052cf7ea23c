/*
 * Shows a profile's activity summary: a title, an optional "view all" button, and either a list of
 * ActivityPacket rows or a message when the list is empty or failed to load. The init block sets
 * the list's divider and fixed size once. After that, setActionsData picks the title and button
 * state, then either shows the empty message or builds a fresh ViewAllActivityAdapter for the
 * rows. showAsError can be called instead to replace everything with the error text.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentProfileActionsBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration

class ActionsComponent(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)

    val viewBinding = ComponentProfileActionsBinding.inflate(inflater, this, true)

    init {
        // Divider drawn between rows and after the last one, tinted N17; a drawable that fails to
        // load is passed on as null.
        val decoration = BoHItemDecoration(AppCompatResources.getDrawable(
                context,
                R.drawable.divider
        )?.apply {
            setTint(context.getColor(R.color.N17))
        },
                aboveFirst = false,
                belowLast = true)

        with(viewBinding.recyclerProfileActions) {
            addItemDecoration(decoration)
            setHasFixedSize(true)
        }


    }

    fun setActionsData(actions: List<ActivityPacket>,
                       otherUser: Boolean,
                       itemCallback: (ActivityPacket) -> Unit,
                       shareCallback: (ActivityPacket) -> Unit) {

        val empty = actions.isEmpty()

        viewBinding.textProfileActionsTitle.text = context
                .getString(if (!otherUser) {
                    R.string.profile_activity_component_title_user
                } else {
                    R.string.profile_activity_component_title_other
                })

        // The button appears only for the viewer's own non-empty list; for example, otherUser =
        // true or an empty list both hide it.
        viewBinding.buttonProfileActionsViewAll.visibility = if(!otherUser && !empty){
            View.VISIBLE
        } else {
            View.GONE
        }

        if (empty) {
            showAsEmpty()
        } else {

            showData()

            // A new adapter is made on each call, so the earlier rows and callbacks are dropped
            // along with the old one.
            val adapter = ViewAllActivityAdapter(context,
                    itemCallback,
                    shareCallback)

            adapter.setData(actions, otherUser)

            viewBinding.recyclerProfileActions.adapter = adapter
            viewBinding.recyclerProfileActions.layoutManager = LinearLayoutManager(context)
                    .apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
        }
    }

    private fun showAsEmpty() {
        viewBinding.textProfileActionsErrorTitle.text = context
                .getString(R.string.profile_activity_empty_title)
        viewBinding.textProfileActionsErrorTitle.visibility = View.VISIBLE
        viewBinding.recyclerProfileActions.visibility = View.GONE
    }

    fun showAsError() {
        viewBinding.textProfileActionsErrorTitle.text = context
                .getString(R.string.profile_activity_error_title)
        viewBinding.textProfileActionsErrorTitle.visibility = View.VISIBLE
        // Unlike showAsEmpty, this also hides the button, because it can be called without
        // setActionsData having set the button's state.
        viewBinding.buttonProfileActionsViewAll.visibility = View.GONE
        viewBinding.recyclerProfileActions.visibility = View.GONE
    }

    private fun showData() {
        viewBinding.textProfileActionsErrorTitle.visibility = View.GONE
        viewBinding.recyclerProfileActions.visibility = View.VISIBLE
    }
}
