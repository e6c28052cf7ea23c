/*
 * Stores a nullable list of ints in ObjectBox as one comma-separated string and reads it back.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import io.objectbox.converter.PropertyConverter

class IntListConverter : PropertyConverter<List<Int>?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): List<Int>? {
        // Blank pieces are dropped, so "" reads back as an empty list and "1,2" as [1, 2]; null
        // stays null.
        return databaseValue?.split(',')?.filter { it.isNotBlank() }?.map { it.toInt() }
    }

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String? {
        return entityProperty?.joinToString(",") { it.toString() }
    }
}
