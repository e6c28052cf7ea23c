/*
 * Holds one tutorial entry as read by Gson: an optional Lottie animation or graphic, a priority, a
 * title, a description and its buttons, and toString writes the object back out as JSON.
 */
package com.obdaren.JeepBOH.common.tutorial

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TutorialModel {
    @Expose
    @SerializedName("lottie")
    var lottie: LottieModel? = null

    @Expose
    @SerializedName("graphic")
    var graphic: String? = null

    @Expose
    @SerializedName("priority")
    var priority: Int = 0

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

    @Expose
    @SerializedName("buttons")
    var buttons: List<ButtonModel> = ArrayList()

    /**
     * Gson leaves out null fields such as an unset lottie or graphic by default, and HTML escaping
     * is off, so characters like < and & stay as they are.
     */
    override fun toString(): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(this)
    }
}
