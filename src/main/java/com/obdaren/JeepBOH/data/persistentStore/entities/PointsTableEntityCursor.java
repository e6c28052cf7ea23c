/*
 * Stores a PointsTableEntity, an id with a title and a points string, in a single put call; both
 * column ids are read from PointsTableEntity_ at class load.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PointsTableEntityCursor extends Cursor<PointsTableEntity> {

  /** User properties' column IDs, used to bind property values below. */
  private static final int __ID_title;
  private static final int __ID_points;

  static {
    __ID_title = PointsTableEntity_.title.id;
    __ID_points = PointsTableEntity_.points.id;
  }

  static final class Factory implements CursorFactory<PointsTableEntity> {
    @Override
    public Cursor<PointsTableEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new PointsTableEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final PointsTableEntity_.PointsTableEntityIdGetter __ID_GETTER = PointsTableEntity_.__ID_GETTER;

  public PointsTableEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PointsTableEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(PointsTableEntity entity) {
    return __ID_GETTER.getId(entity);
  }

  @Override
  public long put(PointsTableEntity entity) {
    String title = entity.getTitle();
    // A null title or points is passed with column id 0, so that property is skipped rather than
    // written.
    int __id2 = title != null ? __ID_title : 0;
    String points = entity.getPoints();
    int __id3 = points != null ? __ID_points : 0;

    // FIRST and COMPLETE are combined because there is only one call; title and points take the
    // first two string slots and every other slot carries id 0. Points is a String here, not a
    // number.
    long __assignedId = collect313311(cursor, entity.getIdEntity(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, title, __id3, points, 0, null, 0, null,
        0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writes back the id the store returned, so a new entity (id 0) is updated, not duplicated, on
    // its next put.
    entity.setIdEntity(__assignedId);
    return __assignedId;
  }
}
