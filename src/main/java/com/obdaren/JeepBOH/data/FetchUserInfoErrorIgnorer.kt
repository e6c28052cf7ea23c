/*
 * Swallows any user-info fetch error; invoking it has no effect.
 */
package com.obdaren.JeepBOH.data

internal object FetchUserInfoErrorIgnorer : (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {

    }

}
