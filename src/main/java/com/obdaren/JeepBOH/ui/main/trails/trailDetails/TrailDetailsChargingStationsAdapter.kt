/*
 * Shows charging stations as RecyclerView rows, each bound from a ChargingStation: name,
 * power-type icon and label, level, and an optional distance-to-trail line. setChargingStations
 * swaps in the whole list. Directions taps go to the listener. When isSelectable is true, row taps
 * record the station id through markListItemSelectById, redraw the old and new rows, then report
 * the station to the listener.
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
import com.obdaren.JeepBOH.databinding.ListItemTrailDetailsChargingStationBinding
import com.google.android.gms.maps.model.LatLng

class TrailDetailsChargingStationsAdapter(
  val listener: ChargingStationAdapterListener,
  private val context: Context,
  private val isSelectable: Boolean
) : RecyclerView.Adapter<TrailDetailsChargingStationsAdapter.ChargingStationsViewHolder>() {
  private val inflater: LayoutInflater = LayoutInflater.from(context)
  private var chargingStations: List<ChargingStation> = emptyList()
  /**
   * Id of the last tapped row, or null before any selection; it is used to find the previous row
   * to redraw.
   */
  private var selectedChargingStationId: Int? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingStationsViewHolder {
    return ChargingStationsViewHolder(
      ListItemTrailDetailsChargingStationBinding.inflate(inflater, parent, false)
    )
  }

  override fun getItemCount(): Int {
    return chargingStations.size
  }

  override fun onBindViewHolder(holder: ChargingStationsViewHolder, position: Int) {
    val chargingStation = chargingStations[position]
    holder.viewBinding.apply {
      textListItemChargingStationName.text = chargingStation.name

      // Power code 2 gives the grid label and 1 gives the solar label; any other value, null
      // included, gives an empty string, so the type text then carries only the level.
      val chargingStationType = when (chargingStation.power) {
        POWER_TYPE_GRID -> {
          context.getString(R.string.charging_station_power_type_grid)
        }
        POWER_TYPE_SOLAR -> {
          context.getString(R.string.charging_station_power_type_solar)
        }
        else -> ""
      }

      val resourceId = getPowerTypeImageResource(chargingStation.power)
      // The icon is set only when the power code maps to a drawable; otherwise the image view is
      // not touched.
      resourceId?.let {
        imageListItemChargingStationType.setImageDrawable(ContextCompat.getDrawable(context, it))
      }
      textListItemChargingStationType.text = context.getString(
        R.string.charging_station_type, chargingStationType, chargingStation.level.toString()
      )

      // The distance line is shown only for stations with a trail title; INVISIBLE rather than
      // GONE keeps the row's height.
      if (chargingStation.trailTitle.isNotEmpty()) {
        // toInt truncates, so 3.7 shows "3", while 0.4 or a null distance becomes 0 and shows the
        // less-than text.
        val distance = if ((chargingStation.distance?.toInt() ?: 0) >= 1)
          chargingStation.distance?.toInt().toString()
        else root.context.resources.getString(R.string.maps_distance_less)

        textListItemChargingStationDistance.text = context.getString(
          R.string.charging_station_distance, distance, chargingStation.trailTitle
        )
        textListItemChargingStationDistance.visibility = View.VISIBLE
      } else {
        textListItemChargingStationDistance.visibility = View.INVISIBLE
      }

      // Handlers
      textListItemChargingStationDirectionsButton.setOnClickListener {
        getDirections(LatLng(chargingStation.latitude, chargingStation.longitude))
      }
      // Row clicks are wired only for selectable lists, and selection is recorded before the
      // listener hears of it.
      if (isSelectable) {
        root.setOnClickListener {
          markListItemSelectById(chargingStation.chargingStationId)
          listener.onChargingStationListItemSelected(chargingStation)
        }
      }
    }
  }

  private fun getDirections(coordinates: LatLng?) {
    // A coordinate with a zero latitude or longitude is dropped, so (0.0, 12.3) never reaches the
    // listener.
    coordinates?.let { if (it.isValid()) listener.onChargingStationItemDirectionsClicked(coordinates) }
  }

  /**
   * Replaces the list wholesale with no diffing, asking for every row to be rebound.
   */
  fun setChargingStations(chargingStations: List<ChargingStation>) {
    notifyDataSetChanged()
    this.chargingStations = chargingStations
  }

  /**
   * Looks up the old row before overwriting the id. An index of -1 comes from a null id or an id
   * not in the list, and that row is skipped. Tapping the already selected row notifies the same
   * index twice.
   */
  private fun markListItemSelectById(newSelectedId: Int?) {
    // previous index
    val prevIndex = chargingStations.indexOfFirst { station ->
      selectedChargingStationId?.let { id -> station.chargingStationId == id } ?: false
    }
    // new index
    selectedChargingStationId = newSelectedId
    val newIndex = chargingStations.indexOfFirst { station ->
      newSelectedId?.let { id -> station.chargingStationId == id } ?: false
    }
    if (prevIndex != -1) {
      notifyItemChanged(prevIndex)
    }
    if (newIndex != -1) {
      notifyItemChanged(newIndex)
    }
  }

  inner class ChargingStationsViewHolder(
    val viewBinding: ListItemTrailDetailsChargingStationBinding
  ) : RecyclerView.ViewHolder(viewBinding.root)

  private fun getPowerTypeImageResource(power: Int?): Int? {
    return when (power) {
      POWER_TYPE_GRID -> R.drawable.grid_24
      POWER_TYPE_SOLAR -> R.drawable.solar_24
      else -> null
    }
  }

  /**
   * True only when both latitude and longitude are non-zero.
   */
  private fun LatLng.isValid(): Boolean {
    return this.latitude != 0.0 && this.longitude != 0.0
  }

  companion object {
    /**
     * Codes compared against ChargingStation.power in the binding and icon lookups.
     */
    private const val POWER_TYPE_SOLAR = 1
    private const val POWER_TYPE_GRID = 2
  }

  /**
   * Callbacks through which the adapter reports row selection and directions requests.
   */
  interface ChargingStationAdapterListener {
    fun onChargingStationListItemSelected(chargingStation: ChargingStation)

    fun onChargingStationItemDirectionsClicked(latLng: LatLng)
  }
}
