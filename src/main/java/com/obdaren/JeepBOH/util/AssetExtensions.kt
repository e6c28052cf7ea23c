package com.obdaren.JeepBOH.util

import com.google.gson.Gson
import java.io.InputStream

/**
 * Returns a [T] parsed from the [AssetType.Tutorials] JSON file, or null if empty.
 */
inline fun <reified T> AssetType.Tutorials.convertJsonFile2Object(
): T? {

    val inputStream: InputStream = getAssetsFile(src)

    val size: Int = inputStream.available()

    val buffer = ByteArray(size)

    inputStream.read(buffer)

    inputStream.close()

    // Decodes the bytes with the platform default charset.
    val jsonAsString = String(buffer)

    val gson = Gson()

    // Gson returns null for empty input, which gives the null result.
    return gson.fromJson(jsonAsString, T::class.java)
}
