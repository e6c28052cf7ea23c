/*
 * Lists state names in a RecyclerView, marks the row whose index matches a preselected position,
 * and reports the tapped name through a callback. onBindViewHolder looks up the name by position
 * and passes it to the holder. The holder then sets the label, the selection marker and the click
 * handler.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.stateselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.databinding.ItemStateSelectorBinding

class StateListSelectionAdapter(context: Context, private val states: ArrayList<String>,
        private val currentSelection: Int?, private val stateSelectedCallback: (String) -> Unit) :
        RecyclerView.Adapter<StateListSelectionAdapter.StateRecyclerViewHolder>() {

    /**
     * The inflater is created once from the given context and reused for every row that
     * onCreateViewHolder inflates.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateRecyclerViewHolder {
        val binding = ItemStateSelectorBinding.inflate(layoutInflater, parent, false)
        return StateRecyclerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return states.size
    }

    override fun onBindViewHolder(holder: StateRecyclerViewHolder, position: Int) {
        val state = states[position]
        holder.bind(state, position)
    }

    inner class StateRecyclerViewHolder(val viewBinding: ItemStateSelectorBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(state: String, position: Int) = viewBinding.run {
            // The listener is set again on every bind because holders are recycled for other rows,
            // so the callback always receives the name shown in that row right now.
            root.setOnClickListener { stateSelectedCallback(state) }
            textStateSelectorStateName.text = state
            // The marker shows only where the stored index equals this row's position. With
            // currentSelection 2, only the third row shows it; with null, every row hides it.
            viewStateSelectorSelectionIcon.visibility =
                    if (currentSelection != null && currentSelection == position) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }
    }
}
