/*
 * Writes ChargingStationResponse objects into an ObjectBox store through a Cursor. put reads each
 * property from the entity, pairs it with the property id taken from ChargingStationResponse_, and
 * passes the pairs to the native cursor in two collect calls. The nested Factory lets the store
 * build this cursor for a given transaction, and getId reads ids through the getter shared with
 * ChargingStationResponse_.
 */
package com.obdaren.JeepBOH.data.network.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ChargingStationResponseCursor extends Cursor<ChargingStationResponse> {
  /**
   * Shared with ChargingStationResponse_, so the cursor and the entity info read ids through the
   * same getter.
   */
  private static final ChargingStationResponse_.ChargingStationResponseIdGetter ID_GETTER = ChargingStationResponse_.__ID_GETTER;

  /**
   * Property ids are copied once, when the class loads, from the Property objects in
   * ChargingStationResponse_; put uses only these copies.
   */
  private static final int __ID_chargingStationId = ChargingStationResponse_.chargingStationId.id;
  private static final int __ID_name = ChargingStationResponse_.name.id;
  private static final int __ID_latitude = ChargingStationResponse_.latitude.id;
  private static final int __ID_longitude = ChargingStationResponse_.longitude.id;
  private static final int __ID_level = ChargingStationResponse_.level.id;
  private static final int __ID_power = ChargingStationResponse_.power.id;
  private static final int __ID_distance = ChargingStationResponse_.distance.id;
  private static final int __ID_trailId = ChargingStationResponse_.trailId.id;

  public ChargingStationResponseCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ChargingStationResponse_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ChargingStationResponse entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(ChargingStationResponse entity) {
    String name = entity.getName();
    // A null property is sent with id 0 and a placeholder value: a null name passes 0 and null,
    // while a name "A" passes __ID_name and "A".
    int __id3 = name != null ? __ID_name : 0;
    Integer level = entity.getLevel();
    int __id6 = level != null ? __ID_level : 0;
    Integer power = entity.getPower();
    int __id7 = power != null ? __ID_power : 0;
    Integer trailId = entity.getTrailId();
    int __id9 = trailId != null ? __ID_trailId : 0;
    Double latitude = entity.getLatitude();
    int __id4 = latitude != null ? __ID_latitude : 0;

    // chargingStationId is a primitive int, so it is always sent with its real id. Boxed values
    // are unboxed only when their id is non-zero, so a null Integer or Double never throws here.
    collect313311(cursor, 0, 1, __id3, name, 0, null, 0, null, 0, null, __ID_chargingStationId, entity.getChargingStationId(), __id6, __id6 != 0 ? level.intValue() : 0, __id7, __id7 != 0 ? power.intValue() : 0, __id9, __id9 != 0 ? trailId.intValue() : 0, 0, 0, 0, 0, 0, 0, __id4, __id4 != 0 ? latitude.doubleValue() : 0);
    Double longitude = entity.getLongitude();
    int __id5 = longitude != null ? __ID_longitude : 0;
    Double distance = entity.getDistance();
    int __id8 = distance != null ? __ID_distance : 0;
    // Only this second call gets entity.getId(), and it returns the id the store assigned, so it
    // has to come after the first call.
    long __assignedId = collect002033(cursor, entity.getId(), 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id5, __id5 != 0 ? longitude.doubleValue() : 0, __id8, __id8 != 0 ? distance.doubleValue() : 0, 0, 0);
    // Writing the assigned id back keeps the entity in step with its stored record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<ChargingStationResponse> {
    @Override
    public Cursor<ChargingStationResponse> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new ChargingStationResponseCursor(tx, cursor, boxStore);
    }
  }
}
