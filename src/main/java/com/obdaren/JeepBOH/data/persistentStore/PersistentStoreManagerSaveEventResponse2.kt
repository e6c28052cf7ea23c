package com.obdaren.JeepBOH.data.persistentStore

import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.toEventResponseEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.EventResponseEntity_
import io.objectbox.kotlin.equal

private class PersistentStoreManagerSaveEventResponse2(private val eventResponse: EventResponse, private val manager:PersistentStoreManager) {

    // Stores the response, reusing the id of an existing entity with the same event id
    operator fun invoke() =
        eventResponse
            .toEventResponseEntity()
            .let { eventResponseEntity ->
                manager.eventResponseBox.query().equal(EventResponseEntity_.eventId, eventResponseEntity.eventId).build().findFirst().let { existingEventResponseEntity ->
                    existingEventResponseEntity?.let {
                        // Reusing the stored id makes put overwrite the existing entity, so there
                        // is only one row per eventId.
                        eventResponseEntity.copy(id = existingEventResponseEntity.id).let {
                            manager.eventResponseBox.put(it)
                        }
                    } ?: kotlin.run {
                        // findFirst returned null, so nothing is stored for this eventId yet and
                        // the mapped entity is put unchanged.
                        manager.eventResponseBox.put(eventResponseEntity)
                    }
                }
            }
}
