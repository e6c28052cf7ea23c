/*
 * Gives ObjectBox the metadata for ObjectBoxInt: entity id 22, names, cursor factory, id getter
 * and its two properties, id and value. Statics are set in declaration order, so __INSTANCE exists
 * before both Property constructors take it as owner, and __ALL_PROPERTIES comes after both.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;

public final class ObjectBoxInt_ implements EntityInfo<ObjectBoxInt> {

  // Leave initializers in the same order as below,
  // otherwise referencing fields will fail with NPE!

  public static final String __DB_NAME = "ObjectBoxInt";

  /**
   * Repeated as a literal in getEntityId; change both together.
   */
  public static final int __ENTITY_ID = 22;

  public static final String __ENTITY_NAME = "ObjectBoxInt";

  public static final Class<ObjectBoxInt> __ENTITY_CLASS = ObjectBoxInt.class;

  public static final io.objectbox.internal.CursorFactory<ObjectBoxInt> __CURSOR_FACTORY = new ObjectBoxIntCursor.Factory();

  static final ObjectBoxIntIdGetter __ID_GETTER = new ObjectBoxIntIdGetter();

  public static final ObjectBoxInt_ __INSTANCE = new ObjectBoxInt_();

  /**
   * Named id and read through getId, whereas MapDestinationEntity, MapFilterStateEntity and
   * PointsTableEntity use idEntity and getIdEntity.
   */
  public static final io.objectbox.Property<ObjectBoxInt> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Position 1, property id 2; ObjectBoxIntCursor binds the value through this id.
   */
  public static final io.objectbox.Property<ObjectBoxInt> value = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "value");

  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<ObjectBoxInt>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    value
  };

  public static final io.objectbox.Property<ObjectBoxInt> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return "ObjectBoxInt";
  }

  @Override
  public Class<ObjectBoxInt> getEntityClass() {
    return ObjectBoxInt.class;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public io.objectbox.Property<ObjectBoxInt>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<ObjectBoxInt> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<ObjectBoxInt> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<ObjectBoxInt> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 22;
  }

  /**
   * ObjectBoxIntCursor.getId delegates to this getter via its __ID_GETTER.
   */
  static final class ObjectBoxIntIdGetter implements io.objectbox.internal.IdGetter<ObjectBoxInt> {
    @Override
    public long getId(ObjectBoxInt object) {
      return object.getId();
    }
  }
}
