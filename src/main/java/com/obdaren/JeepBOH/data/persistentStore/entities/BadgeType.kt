/*
 * Marks whether a Badge is keyed by a trail id or an event id.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

enum class BadgeType{
    TRAIL, EVENT
}
