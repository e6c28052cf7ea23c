/*
 * Binds a list of NativeLand items to rows that show a name, a tribe list with a prefix and a
 * description, and reports a tapped item through selectedCallback. setData replaces the whole list
 * and redraws every row. The constructor's callback is handed to each ViewHolder, which sets the
 * row's click listener on every bind.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.databinding.ItemTrailNativeLandBinding

class NativeLandsAdapter(
	private val context: Context,
	private val selectedCallback: (NativeLand) -> Unit
) : RecyclerView.Adapter<NativeLandsAdapter.ViewHolder>()
{
	private var nativeLands: List<NativeLand> = listOf()
	private val inflater = LayoutInflater.from(context)

	fun setData(data: List<NativeLand>)
	{
		nativeLands = data
		notifyDataSetChanged()
	}

	inner class ViewHolder(
		val viewBinding: ItemTrailNativeLandBinding,
		private val selectedCallback: (NativeLand) -> Unit
	) : RecyclerView.ViewHolder(viewBinding.root)
	{
		fun bind(nativeLand: NativeLand)
		{
			with(viewBinding)
			{
				// The phonetic name is used when it has any non-blank text; otherwise the English
				// name is shown.
				textNativeLandComponentItemName.text = nativeLand.phoneticName.let {
					if (!it.isNullOrBlank())
					{
						nativeLand.phoneticName
					} else
					{
						nativeLand.englishName
					}
				}

				// The prefix is always prepended, but the next statement hides the line when
				// tribeList() is null or blank, so a bare prefix never shows.
				textNativeLandComponentItemTribeList.text =
					"${context.getString(R.string.indigenous_lands_tribe_prefix)}" +
							nativeLand.tribeList()
				textNativeLandComponentItemTribeList.visibility =
					if (!nativeLand.tribeList().isNullOrBlank())
					{
						View.VISIBLE
					} else
					{
						View.GONE
					}
				textNativeLandComponentItemDescription.text = nativeLand.description


				// Set on every bind so that a recycled row reports the item it currently shows.
				root.setOnClickListener {
					selectedCallback(nativeLand)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
	{
		return ViewHolder(
			ItemTrailNativeLandBinding.inflate(inflater, parent, false),
			selectedCallback
		)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int)
	{
		holder.bind(nativeLands[position])
	}

	override fun getItemCount(): Int
	{
		return nativeLands.size
	}
}
