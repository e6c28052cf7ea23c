/*
 * Stores an ObjectBoxInt, an id plus one int value, in a single put call; the column id for value
 * is copied from ObjectBoxInt_ when the class loads.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ObjectBoxIntCursor extends Cursor<ObjectBoxInt> {

  /** User properties' column IDs, used to bind property values below. */
  private static final int __ID_value;

  static {
    __ID_value = ObjectBoxInt_.value.id;
  }

  static final class Factory implements CursorFactory<ObjectBoxInt> {
    @Override
    public Cursor<ObjectBoxInt> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ObjectBoxIntCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final ObjectBoxInt_.ObjectBoxIntIdGetter __ID_GETTER = ObjectBoxInt_.__ID_GETTER;

  public ObjectBoxIntCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ObjectBoxInt_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ObjectBoxInt entity) {
    return __ID_GETTER.getId(entity);
  }

  @Override
  public long put(ObjectBoxInt entity) {
    // With only one call, PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined; value fills the first
    // of four numeric slots and the rest carry column id 0, so nothing else is written. An id of 0
    // from getId makes the store assign a new one, which setId writes back.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_value, entity.getValue(), 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }
}
