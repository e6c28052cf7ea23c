/*
 * Collects key-value pairs into one JSONObject, dropping null values and blank strings, and
 * returns that same object from build.
 */
package com.obdaren.JeepBOH.data.network.analytics

import org.json.JSONObject

class JsonObjectBuilder {
    private val data = JSONObject()

    fun addAll(jsonObject: JSONObject?): JsonObjectBuilder {
        jsonObject?.keys()?.let {
            while (it.hasNext()) {
                val key = it.next()
                add(
                    key = key,
                    value = jsonObject.get(key)
                )
            }
        }
        return this
    }

    fun <T> add(
        key: String,
        value: T?
    ): JsonObjectBuilder {
        value?.let {
            // Blank strings such as "  " are skipped like nulls, while other values, including
            // nested JSONObjects, are stored.
            if (!(value is String && value.isBlank())) {
                data.put(key, value)
            }
        }
        return this
    }

    fun build(): JSONObject {
        // Returns the live object rather than a copy, so later add calls still change it.
        return data
    }

    override fun toString(): String = data.toString()
}
