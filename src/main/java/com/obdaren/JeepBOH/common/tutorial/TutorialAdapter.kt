/*
 * Binds each tutorial screen model to one page of the item_tutorial layout, with the base adapter
 * inflating the rows and holding the list, and the diff callback deciding which pages change when
 * a new list is submitted. On each page, the Lottie view and the image view are shown only when
 * the model has a source for them. A model can therefore carry an animation, a graphic, both or
 * neither.
 */
package com.obdaren.JeepBOH.common.tutorial

import androidx.recyclerview.widget.DiffUtil
import com.airbnb.lottie.LottieDrawable
import com.obdaren.JeepBOH.common.recyclerview.BaseRecyclerViewAdapter
import com.obdaren.JeepBOH.common.recyclerview.BaseViewHolder
import com.obdaren.JeepBOH.databinding.ItemTutorialBinding
import com.obdaren.JeepBOH.util.getStringInternal
import com.obdaren.JeepBOH.util.visibleOrGone

/**
 * One page per tutorial screen: title, description and either its Lottie animation (an asset
 * file) or its graphic (a drawable name).
 */
class TutorialAdapter : BaseRecyclerViewAdapter<TutorialModel, ItemTutorialBinding>(
    ItemTutorialBinding::inflate,
    object : DiffUtil.ItemCallback<TutorialModel>() {
        /**
         * Compares by identity, so a list rebuilt from new model objects counts every page as
         * replaced, even when the text is equal.
         */
        override fun areItemsTheSame(oldItem: TutorialModel, newItem: TutorialModel) = oldItem === newItem
        override fun areContentsTheSame(oldItem: TutorialModel, newItem: TutorialModel) =
            oldItem.toString() == newItem.toString()
    }
) {
    override fun onBindViewHolder(holder: BaseViewHolder<ItemTutorialBinding>, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvItemTutorialTitle.text = getStringInternal(item.title)
            tvItemTutorialDescription.text = getStringInternal(item.description)
            val lottie = item.lottie
            ivLottieItemTutorial.visibleOrGone(lottie != null)
            lottie?.let {
                ivLottieItemTutorial.setAnimation(it.file)
                // Lottie treats a repeat count of 0 as a single play, so a screen with loop false
                // stops on its last frame.
                ivLottieItemTutorial.repeatCount = if (it.loop) LottieDrawable.INFINITE else 0
                ivLottieItemTutorial.playAnimation()
            }
            // getIdentifier returns 0 for a name with no matching drawable, and a null graphic
            // also becomes 0, so 0 stands for no image.
            val graphic = item.graphic?.let {
                root.resources.getIdentifier(it, "drawable", root.context.packageName)
            } ?: 0
            ivItemTutorial.visibleOrGone(graphic != 0)
            if (graphic != 0) ivItemTutorial.setImageResource(graphic)
        }
    }
}
