/*
 * On a non-null list, it stores the trails in the shared Ref and in manager.trails before calling
 * onSuccess. A null list changes nothing and fires no callback.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail
import kotlin.jvm.internal.Ref

class TrailsListHandler(
    private val results: Ref.ObjectRef<List<Trail>>,
    private val manager: DataManager,
    private val onSuccess: (List<Trail>) -> Unit,
) : (List<Trail>?) -> Unit {
    override fun invoke(trails: List<Trail>?) {
        if (trails != null) {
            results.element = trails
            manager.trails = trails
            onSuccess(trails)
        }
    }
}
