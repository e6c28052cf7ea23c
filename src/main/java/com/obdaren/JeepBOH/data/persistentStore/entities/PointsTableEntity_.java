/*
 * Holds ObjectBox metadata for PointsTableEntity: entity id 41, names, cursor factory, id getter
 * and three properties, idEntity, title and points. Declaration order matters, since __INSTANCE is
 * passed into each Property and both the array and __ID_PROPERTY reuse properties built above
 * them. The EntityInfo methods return these statics to the store and to PointsTableEntityCursor.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;

public final class PointsTableEntity_ implements EntityInfo<PointsTableEntity> {

  // Leave initializers in the same order as below,
  // otherwise referencing fields will fail with NPE!

  public static final String __DB_NAME = "PointsTableEntity";

  /**
   * Returned again as a literal by getEntityId; the two must agree.
   */
  public static final int __ENTITY_ID = 41;

  public static final String __ENTITY_NAME = "PointsTableEntity";

  public static final Class<PointsTableEntity> __ENTITY_CLASS = PointsTableEntity.class;

  public static final io.objectbox.internal.CursorFactory<PointsTableEntity> __CURSOR_FACTORY = new PointsTableEntityCursor.Factory();

  static final PointsTableEntityIdGetter __ID_GETTER = new PointsTableEntityIdGetter();

  public static final PointsTableEntity_ __INSTANCE = new PointsTableEntity_();

  /**
   * Id column: position 0, property id 1, flagged by the trailing true and column name.
   */
  public static final io.objectbox.Property<PointsTableEntity> idEntity = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "idEntity", true, "idEntity");

  public static final io.objectbox.Property<PointsTableEntity> title = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "title");

  /**
   * Typed as String, so the cursor writes it as text and skips it when null.
   */
  public static final io.objectbox.Property<PointsTableEntity> points = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "points");

  /**
   * Order matches the position argument of each Property, idEntity first.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<PointsTableEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    idEntity,
    title,
    points
  };

  public static final io.objectbox.Property<PointsTableEntity> __ID_PROPERTY = idEntity;

  @Override
  public String getEntityName() {
    return "PointsTableEntity";
  }

  @Override
  public Class<PointsTableEntity> getEntityClass() {
    return PointsTableEntity.class;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public io.objectbox.Property<PointsTableEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<PointsTableEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<PointsTableEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<PointsTableEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 41;
  }

  /**
   * Shared with PointsTableEntityCursor, which reads ids through it.
   */
  static final class PointsTableEntityIdGetter implements io.objectbox.internal.IdGetter<PointsTableEntity> {
    @Override
    public long getId(PointsTableEntity object) {
      return object.getIdEntity();
    }
  }
}
