package com.obdaren.JeepBOH.common.tutorial

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A tutorial screen's button: [type] picks the "primary" or "secondary" button, [label] is its
 * text (or a string resource id) and [onPressed] the action name handed to the dialog's caller.
 */
class ButtonModel {
    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("label")
    var label: String = ""

    @Expose
    @SerializedName("onPressed")
    var onPressed: String = ""
}
