package com.obdaren.JeepBOH.data.persistentStore.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class UserDestinations(@Id var id: Long = 0, var userId: Int = 0) {
    /**
     * Reading destinations before it is assigned throws, as with any lateinit property.
     */
    lateinit var destinations: ToMany<MapDestinationEntity>
}
