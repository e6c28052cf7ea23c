package com.obdaren.JeepBOH.data.persistentStore.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class UserDestinations(@Id var id: Long = 0, var userId: Int = 0) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * Set up here, as the ObjectBox bytecode transformer (not run in this build) would do.
     */
    @JvmField
    var destinations: ToMany<MapDestinationEntity> = ToMany(this, UserDestinations_.destinations)
}
