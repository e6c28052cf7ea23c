/*
 * Shows charging stations in a RecyclerView, one row each, with a power-type icon and label,
 * level, name, an optional distance line, a directions button and a selection marker. The
 * selection is kept as a station id in selectedChargingStationId, not as a position, and
 * onBindViewHolder compares each row's id against it. When isSelectable is true, a row tap moves
 * the selection through markListItemSelectById and then reports the item to the listener. The
 * directions button sends the station coordinates through getDirections, which forwards them only
 * when both latitude and longitude are non-zero.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ChargingStation
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ListItemChargingStationBinding
import com.google.android.gms.maps.model.LatLng

class ChargingStationsAdapter(
    val listener: ChargingStationAdapterListener,
    private val isSelectable: Boolean,
    private val context: Context
) :
    RecyclerView.Adapter<ChargingStationsAdapter.ChargingStationsViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Callbacks the host implements: the selection callback fires after the highlight has already
     * moved, and the directions callback only receives coordinates that passed the non-zero check.
     */
    interface ChargingStationAdapterListener {
        fun onChargingStationListItemSelected(chargingStation: ChargingStation)
        fun onChargingStationItemDirectionsClicked(destinationLatLng: LatLng)
    }

    /**
     * Null means no row is highlighted; because an id is held, the highlight follows the station
     * wherever it sits in a newly set list.
     */
    private var selectedChargingStationId: Int? = null
    private var chargingStations: List<ChargingStation> = emptyList()
    private var trail: Trail? = null

    /**
     * Values of ChargingStation.power that get a label and icon; any other value gives an empty
     * label and sets no icon.
     */
    companion object {
        const val POWER_TYPE_SOLAR = 1
        const val POWER_TYPE_GRID = 2
    }

    inner class ChargingStationsViewHolder(val viewBinding: ListItemChargingStationBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingStationsViewHolder {
        return ChargingStationsViewHolder(
            ListItemChargingStationBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChargingStationsViewHolder, position: Int) {
        val item = chargingStations[position]

        // A null selection matches no row, so nothing is marked until markListItemSelectById
        // receives an id.
        val isSelected = selectedChargingStationId?.let {
            item.chargingStationId == it
        } ?: false

        with(holder.viewBinding) {

            val powerTypeLabel = when (item.power) {
                POWER_TYPE_GRID -> context.getString(R.string.charging_station_power_type_grid)
                POWER_TYPE_SOLAR -> context.getString(R.string.charging_station_power_type_solar)
                else -> ""
            }

            getPowerTypeImageResource(item.power)?.let {
                imageListItemChargingStationType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        it
                    )
                )
            }

            imageListItemChargingStationSelectedIndicator.visibility =
                if (isSelected) View.VISIBLE else View.GONE
            textListItemChargingStationType.text = context.getString(
                R.string.charging_station_type,
                powerTypeLabel,
                item.level.toString()
            )

            textListItemChargingStationName.text = item.name

            if (item.trailTitle.isNotEmpty()) {
                // The distance is truncated, so 0.7 becomes 0 and shows the maps_distance_less
                // text, while 3.9 shows "3"; a null distance also counts as 0.
                val distance = item.distance?.toInt() ?: 0

                val distanceText = if (distance >= 1)
                    distance.toString()
                else
                    root.context.resources.getString(R.string.maps_distance_less)

                textListItemChargingStationDistance.text = context.getString(
                    R.string.charging_station_distance,
                    distanceText,
                    item.trailTitle
                )
                textListItemChargingStationDistance.visibility = View.VISIBLE
            } else {
                // If there's no 'trailTitle' data, don't even display that line
                textListItemChargingStationDistance.visibility = View.GONE
            }

            textListItemChargingStationDirectionsButton.setOnClickListener {
                getDirections(LatLng(item.latitude, item.longitude))
            }

            viewListItemChargingStationDivider.visibility =
                if (position == chargingStations.lastIndex) View.GONE else View.VISIBLE

            // The highlight moves before the listener is called, so the listener sees the adapter
            // already showing the new selection.
            if (isSelectable) {
                root.setOnClickListener {
                    markListItemSelectById(item.chargingStationId)
                    listener.onChargingStationListItemSelected(item)
                }
            }

        }
    }

    override fun getItemCount(): Int = chargingStations.size

    fun setChargingStations(value: List<ChargingStation>) {
        notifyDataSetChanged()
        chargingStations = value
    }

    fun setTrail(trail: Trail) {
        this.trail = trail
    }

    /**
     * Looks up the old row from the current id, then the new row from value, and redraws only
     * those rows; null clears the highlight, and an id not in the list clears the old row without
     * marking another.
     */
    fun markListItemSelectById(value: Int?) {
        val selectedPosition: Int = chargingStations.indexOfFirst { chargingStation ->
            selectedChargingStationId?.let { chargingStation.chargingStationId == it } ?: false
        }

        // Must come after the old position is found, because that search reads the previous id.
        selectedChargingStationId = value
        val newPosition: Int = chargingStations.indexOfFirst { chargingStation ->
            value?.let { chargingStation.chargingStationId == it } ?: false
        }

        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }

        if (newPosition != -1) {
            notifyItemChanged(newPosition)
        }
    }

    private fun getDirections(destinationLatLng: LatLng?) {
        if (destinationLatLng?.isValid() == true) {
            destinationLatLng?.let {
                listener.onChargingStationItemDirectionsClicked(it)
            }
        }
    }

    private fun getPowerTypeImageResource(powerType: Int?): Int? {
        return when (powerType) {
            POWER_TYPE_GRID -> R.drawable.ic_icon_grid
            POWER_TYPE_SOLAR -> R.drawable.ic_icon_solar
            else -> null
        }
    }

    /**
     * A coordinate whose latitude or longitude is exactly 0.0 counts as absent, so that station
     * sends no directions callback.
     */
    private fun LatLng.isValid() = latitude != 0.0 && longitude != 0.0

}
