/*
 * Opens bundled asset files through the application's global context and converts between JSON
 * text and objects with a fresh Gson instance per call.
 */
package com.obdaren.JeepBOH.util

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun getAssetsFile(src: String): InputStream {
    // Callers own the returned stream and must close it; a missing asset throws IOException.
    return BadgeOfHonorApp.context.assets.open(src)
}

inline fun <reified T> String.convertJsonString2Object() : T? {
    return Gson().fromJson(this, T::class.java)
}

fun convertObject2String(value: Any) : String{
    return Gson().toJson(value)
}
