/*
 * Callback contract for event cards: one is selected, or a canceled event is cleared.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.Event

interface EventCardListener {
  fun eventSelected(event: Event)
  fun canceledEventCleared(event: Event)
}
