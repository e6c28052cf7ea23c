/*
 * Wraps the tutorial entries found under the JSON key "list"; toString prints the whole collection
 * as JSON with HTML escaping off.
 */
package com.obdaren.JeepBOH.common.tutorial

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TutorialsModel {

    @Expose
    @SerializedName("list")
    var list: MutableList<TutorialModel> = ArrayList()

    override fun toString(): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(this)
    }
}
