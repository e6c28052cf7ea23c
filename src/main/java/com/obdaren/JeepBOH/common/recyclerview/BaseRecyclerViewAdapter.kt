/*
 * Base adapter for lists of MODEL: ListAdapter diffs each submitted list with itemCallback, and
 * every view holder wraps a VIEW_BINDING made from inflate through viewBindingViewHolder.
 */
package com.obdaren.JeepBOH.common.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.obdaren.JeepBOH.util.viewBindingViewHolder

abstract class BaseRecyclerViewAdapter<MODEL : Any, VIEW_BINDING : ViewBinding>(
    val inflate: (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> VIEW_BINDING,
    itemCallback: DiffUtil.ItemCallback<MODEL>,
) :
    ListAdapter<MODEL, BaseViewHolder<VIEW_BINDING>>(itemCallback) {

    private var originalList: List<MODEL> = currentList

    /**
     * viewType is ignored, so all rows share one layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        BaseViewHolder(viewBindingViewHolder(parent, inflate))
}
