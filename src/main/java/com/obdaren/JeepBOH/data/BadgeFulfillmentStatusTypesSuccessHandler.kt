/*
 * Caches the fetched fulfillment status types on DataManager, then passes them on.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.FulfillmentStatusType

internal class BadgeFulfillmentStatusTypesSuccessHandler(
    private val dataManager: DataManager,
    private val onSuccess: (fulfillmentStatusTypes: List<FulfillmentStatusType>) -> Unit
) : (List<FulfillmentStatusType>?) -> Unit {
    override fun invoke(fulfillmentStatusTypes: List<FulfillmentStatusType>?) {
        dataManager.fulfillmentStatusTypes = fulfillmentStatusTypes
        // A null list still overwrites the cached value, but onSuccess is skipped.
        dataManager.fulfillmentStatusTypes?.let { types -> onSuccess(types) }
    }

}
