/*
 * Callback that drops the loaded fulfillment status list and only signals onSuccess, so nothing is
 * stored here.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.FulfillmentStatusType

internal class OnFulfillmentStatusTypesLoaded(
    private val onSuccess: (Unit) -> Unit,
) : (List<FulfillmentStatusType>) -> Unit {
    override fun invoke(value: List<FulfillmentStatusType>) {
        this.onSuccess(Unit)
    }
}
