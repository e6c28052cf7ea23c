/*
 * Writes VehicleYear objects through an ObjectBox cursor. An IntListConverter owned by this cursor
 * turns the list of model ids into a database value. That value goes with vehicleYearId into one
 * native collect call, and the assigned id is written back onto the entity.
 */
package com.obdaren.JeepBOH.data.models;

import com.obdaren.JeepBOH.data.persistentStore.entities.IntListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class VehicleYearCursor extends Cursor<VehicleYear> {
    private static final VehicleYear_.VehicleYearIdGetter ID_GETTER = VehicleYear_.__ID_GETTER;


    private final static int __ID_vehicleYearId = VehicleYear_.vehicleYearId.id;
    private final static int __ID_vehicleModelIds = VehicleYear_.vehicleModelIds.id;

    /**
     * One converter per cursor instance, reused for every put made through it.
     */
    private final IntListConverter vehicleModelIdsConverter = new IntListConverter();

    public VehicleYearCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleYear_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VehicleYear entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
     public long put(VehicleYear entity) {
        List<Integer> vehicleModelIds = entity.getVehicleModelIds();
        int __id2 = vehicleModelIds != null ? __ID_vehicleModelIds : 0;
        // A null list skips the converter and is sent with property id 0, so nothing is stored.
        // Otherwise the converted value fills the first string slot, matching the String type
        // declared for vehicleModelIds in VehicleYear_.
        long id = collect313311(cursor, entity.getId(), 3, __id2, vehicleModelIds != null ? vehicleModelIdsConverter.convertToDatabaseValue(vehicleModelIds) : null, 0, null, 0, null, 0, null, __ID_vehicleYearId, entity.getVehicleYearId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<VehicleYear> {
        public Cursor<VehicleYear> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleYearCursor(tx, cursor, boxStore);
        }
    }
}
