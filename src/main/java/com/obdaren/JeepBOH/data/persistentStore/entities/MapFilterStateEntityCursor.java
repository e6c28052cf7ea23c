/*
 * Writes a MapFilterStateEntity into the store in two put calls on the same native cursor: the
 * list of map types first, then the search text and difficulty bounds together with the id. Column
 * ids are copied from MapFilterStateEntity_ once at class load, and the store obtains instances
 * through Factory.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class MapFilterStateEntityCursor extends Cursor<MapFilterStateEntity> {

  /** User properties' column IDs, used to bind property values below. */
  private static final int __ID_mapTypes;
  private static final int __ID_searchText;
  private static final int __ID_minDifficulty;
  private static final int __ID_maxDifficulty;

  static {
    __ID_mapTypes = MapFilterStateEntity_.mapTypes.id;
    __ID_searchText = MapFilterStateEntity_.searchText.id;
    __ID_minDifficulty = MapFilterStateEntity_.minDifficulty.id;
    __ID_maxDifficulty = MapFilterStateEntity_.maxDifficulty.id;
  }

  static final class Factory implements CursorFactory<MapFilterStateEntity> {
    @Override
    public Cursor<MapFilterStateEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MapFilterStateEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final MapFilterStateEntity_.MapFilterStateEntityIdGetter __ID_GETTER = MapFilterStateEntity_.__ID_GETTER;

  public MapFilterStateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MapFilterStateEntity_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MapFilterStateEntity entity) {
    return __ID_GETTER.getId(entity);
  }

  @Override
  public long put(MapFilterStateEntity entity) {
    List<String> mapTypes = entity.getMapTypes();
    // A null list is sent with column id 0, which makes the put skip that property instead of
    // writing it.
    int __id1 = mapTypes != null ? __ID_mapTypes : 0;
    // PUT_FLAG_FIRST opens the multi-step put; the key is 0L here because only the completing call
    // below carries the entity id.
    collectStringList(cursor, 0L, PUT_FLAG_FIRST, __id1, mapTypes);
    String searchText = entity.getSearchText();
    int __id2 = searchText != null ? __ID_searchText : 0;

    int __id3 = __ID_minDifficulty;
    int __id4 = __ID_maxDifficulty;

    // Argument groups are three string slots plus a byte-array slot, three long slots, three int
    // slots, a float and a double; only searchText and the two difficulties are used, the ints
    // riding in long slots. PUT_FLAG_COMPLETE ends the put opened above and returns the id.
    long __assignedId = collect313311(cursor, entity.getIdEntity(), PUT_FLAG_COMPLETE, __id2, searchText, 0, null, 0, null, 0, null,
        __id3, entity.getMinDifficulty(), __id4, entity.getMaxDifficulty(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writing the id back means a new object (id 0) gets its store id, so a later put updates the
    // same record instead of inserting another.
    entity.setIdEntity(__assignedId);
    return __assignedId;
  }
}
