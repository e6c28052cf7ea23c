package com.obdaren.JeepBOH.common.tutorial

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A tutorial screen's animation: a Lottie JSON file in the app's assets.
 */
class LottieModel {
    @Expose
    @SerializedName("file")
    var file: String = ""

    @Expose
    @SerializedName("loop")
    var loop: Boolean = true
}
