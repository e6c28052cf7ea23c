/*
 * Supplies ObjectBox with the metadata for MapFilterStateEntity: entity id 36, names, the cursor
 * factory, the id getter and five Property columns. Static fields initialize in order so
 * __INSTANCE is ready before the Property constructors use it. MapFilterStateEntityCursor reads
 * both __ID_GETTER and each Property's id from here.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;

import java.util.List;

public final class MapFilterStateEntity_ implements EntityInfo<MapFilterStateEntity> {

  // Leave initializers in the same order as below,
  // otherwise referencing fields will fail with NPE!

  public static final String __DB_NAME = "MapFilterStateEntity";

  /**
   * getEntityId returns this same literal; keep the two equal.
   */
  public static final int __ENTITY_ID = 36;

  public static final String __ENTITY_NAME = "MapFilterStateEntity";

  public static final Class<MapFilterStateEntity> __ENTITY_CLASS = MapFilterStateEntity.class;

  public static final io.objectbox.internal.CursorFactory<MapFilterStateEntity> __CURSOR_FACTORY = new MapFilterStateEntityCursor.Factory();

  /**
   * MapFilterStateEntityCursor copies this reference into its own __ID_GETTER.
   */
  static final MapFilterStateEntityIdGetter __ID_GETTER = new MapFilterStateEntityIdGetter();

  public static final MapFilterStateEntity_ __INSTANCE = new MapFilterStateEntity_();

  /**
   * The trailing true and column name mark idEntity as the id property, at position 0 with
   * property id 1.
   */
  public static final io.objectbox.Property<MapFilterStateEntity> idEntity = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "idEntity", true, "idEntity");

  /**
   * Declared with the raw List type; the cursor writes it with collectStringList, so its elements
   * are stored as strings.
   */
  public static final io.objectbox.Property<MapFilterStateEntity> mapTypes = new io.objectbox.Property<>(__INSTANCE, 1, 2, List.class, "mapTypes");

  public static final io.objectbox.Property<MapFilterStateEntity> searchText = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "searchText");

  public static final io.objectbox.Property<MapFilterStateEntity> minDifficulty = new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "minDifficulty");

  public static final io.objectbox.Property<MapFilterStateEntity> maxDifficulty = new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "maxDifficulty");

  /**
   * Positions 0 to 4 here must match each Property's second constructor argument.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<MapFilterStateEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    idEntity,
    mapTypes,
    searchText,
    minDifficulty,
    maxDifficulty
  };

  public static final io.objectbox.Property<MapFilterStateEntity> __ID_PROPERTY = idEntity;

  @Override
  public String getEntityName() {
    return "MapFilterStateEntity";
  }

  @Override
  public Class<MapFilterStateEntity> getEntityClass() {
    return MapFilterStateEntity.class;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public io.objectbox.Property<MapFilterStateEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<MapFilterStateEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<MapFilterStateEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<MapFilterStateEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 36;
  }

  /**
   * Both getIdProperty and this getter resolve to idEntity, read through getIdEntity.
   */
  static final class MapFilterStateEntityIdGetter implements io.objectbox.internal.IdGetter<MapFilterStateEntity> {
    @Override
    public long getId(MapFilterStateEntity object) {
      return object.getIdEntity();
    }
  }
}
