/*
 * Creates a builder, lets the block fill it, and returns the resulting JSONObject.
 */
@file:JvmName("JsonObjectBuilderKt")

package com.obdaren.JeepBOH.data.network.analytics

import org.json.JSONObject

fun jsonObjectBuilder(block: (JsonObjectBuilder) -> Unit): JSONObject {
    val jsonObjectBuilder = JsonObjectBuilder()

    block.invoke(jsonObjectBuilder)

    return jsonObjectBuilder.build()
}
