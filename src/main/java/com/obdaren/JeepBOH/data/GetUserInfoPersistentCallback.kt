/*
 * Turns a persistent-store lookup into the caller's outcome. A found UserInfo goes to onSuccess
 * flagged as from memory; null reports the error that prompted the lookup.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo

class GetUserInfoPersistentCallback(
    private val onError: (DataManagerError) -> Unit,
    private val error: DataManagerError,
    private val onSuccess: (UserInfo, memory: Boolean) -> Unit
) : (UserInfo?) -> Unit {
    override fun invoke(it: UserInfo?) {
        if (it != null) {
            onSuccess(it, true)
        } else {
            onError(error)
        }
    }
}
