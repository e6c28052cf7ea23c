/*
 * Closed set of request and response statuses with string labels, where Error carries an optional
 * error and error body. Success and Error sit inside Response but extend TypeStatus directly.
 */
package com.obdaren.JeepBOH.data.network.analytics

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse

sealed class TypeStatus(val name: String){
    data object Request: TypeStatus("Request")
    data object Unknown: TypeStatus("Unknown")
    data object Response: TypeStatus("Response") {
        data object Success: TypeStatus("Success")
        data class Error(
            val error: DataManagerError? = null,
            val errorBody: ErrorBodyResponse? = null
        ): TypeStatus("Error")
    }
}
