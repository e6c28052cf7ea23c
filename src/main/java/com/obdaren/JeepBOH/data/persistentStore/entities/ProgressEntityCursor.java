/*
 * Stores a ProgressEntity, an id plus earned and goal values, in one put call; the two column ids
 * are copied from ProgressEntity_ at class load, and Factory supplies instances to the store.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProgressEntityCursor extends Cursor<ProgressEntity> {

  /** User properties' column IDs, used to bind property values below. */
  private static final int __ID_earned;
  private static final int __ID_goal;

  static {
    __ID_earned = ProgressEntity_.earned.id;
    __ID_goal = ProgressEntity_.goal.id;
  }

  static final class Factory implements CursorFactory<ProgressEntity> {
    @Override
    public Cursor<ProgressEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ProgressEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final ProgressEntity_.ProgressEntityIdGetter __ID_GETTER = ProgressEntity_.__ID_GETTER;

  public ProgressEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ProgressEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ProgressEntity entity) {
    return __ID_GETTER.getId(entity);
  }

  @Override
  public long put(ProgressEntity entity) {
    // Single call, so FIRST and COMPLETE are combined; earned and goal fill two of the four
    // numeric slots and the unused pairs carry column id 0. An id of 0 from getId makes the store
    // assign a fresh one.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_earned, entity.getEarned(), __ID_goal, entity.getGoal(), 0, 0, 0, 0);
    // Writing the assigned id back lets the next put update this record rather than insert a copy.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
