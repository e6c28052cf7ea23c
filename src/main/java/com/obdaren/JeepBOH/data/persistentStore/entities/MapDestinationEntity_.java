/*
 * Describes the stored MapDestinationEntity type to ObjectBox: its names, entity id, cursor
 * factory, id getter, every column as a Property, and its two relations. The static fields build
 * on each other in declaration order. __INSTANCE exists before each Property and RelationInfo
 * takes it as owner, and __ALL_PROPERTIES and __ID_PROPERTY list only properties already set above
 * them. The EntityInfo methods just hand these statics back, so the store and
 * MapDestinationEntityCursor work from the same metadata.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;

import java.util.List;

public final class MapDestinationEntity_ implements EntityInfo<MapDestinationEntity> {

  // Leave initializers in the same order as below,
  // otherwise referencing fields will fail with NPE!

  public static final String __DB_NAME = "MapDestinationEntity";

  /**
   * Entity id in the store's model; getEntityId returns the same literal, so the two must change
   * together.
   */
  public static final int __ENTITY_ID = 35;

  public static final String __ENTITY_NAME = "MapDestinationEntity";

  public static final Class<MapDestinationEntity> __ENTITY_CLASS = MapDestinationEntity.class;

  /**
   * The store calls this factory for a MapDestinationEntityCursor whenever a transaction needs to
   * read or write this type.
   */
  public static final io.objectbox.internal.CursorFactory<MapDestinationEntity> __CURSOR_FACTORY = new MapDestinationEntityCursor.Factory();

  /**
   * MapDestinationEntityCursor copies this reference, so its getId and this class read ids the
   * same way.
   */
  static final MapDestinationEntityIdGetter __ID_GETTER = new MapDestinationEntityIdGetter();

  /**
   * Must be created before the Property fields below, since each passes it as its owning entity;
   * Java runs static initializers top to bottom, so a Property declared above this line would
   * receive null.
   */
  public static final MapDestinationEntity_ __INSTANCE = new MapDestinationEntity_();

  /**
   * Arguments are owner, position in __ALL_PROPERTIES, property id, Java type and name; the
   * trailing true and column name mark this long as the id column.
   */
  public static final io.objectbox.Property<MapDestinationEntity> idEntity = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "idEntity", true, "idEntity");

  public static final io.objectbox.Property<MapDestinationEntity> backgroundImageUrl = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "backgroundImageUrl");

  public static final io.objectbox.Property<MapDestinationEntity> badgeEarned = new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "badgeEarned");

  public static final io.objectbox.Property<MapDestinationEntity> badgeEarnedDate = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "badgeEarnedDate");

  public static final io.objectbox.Property<MapDestinationEntity> badgeIconUrl = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "badgeIconUrl");

  /**
   * Position 5 but property id 19: array position and property id are independent, and cursors
   * bind values by the id, so renumbering either one breaks the link to stored data.
   */
  public static final io.objectbox.Property<MapDestinationEntity> eventId = new io.objectbox.Property<>(__INSTANCE, 5, 19, int.class, "eventId");

  public static final io.objectbox.Property<MapDestinationEntity> digitalOnlyBadge = new io.objectbox.Property<>(__INSTANCE, 6, 6, boolean.class, "digitalOnlyBadge");

  public static final io.objectbox.Property<MapDestinationEntity> favorited = new io.objectbox.Property<>(__INSTANCE, 7, 7, boolean.class, "favorited");

  public static final io.objectbox.Property<MapDestinationEntity> highDifficulty = new io.objectbox.Property<>(__INSTANCE, 8, 8, int.class, "highDifficulty");

  public static final io.objectbox.Property<MapDestinationEntity> latitude = new io.objectbox.Property<>(__INSTANCE, 9, 10, double.class, "latitude");

  public static final io.objectbox.Property<MapDestinationEntity> location = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "location");

  /**
   * Like eventId, city and state sit mid-array (positions 11 and 12) but carry property ids 24 and
   * 25.
   */
  public static final io.objectbox.Property<MapDestinationEntity> city = new io.objectbox.Property<>(__INSTANCE, 11, 24, String.class, "city");

  public static final io.objectbox.Property<MapDestinationEntity> state = new io.objectbox.Property<>(__INSTANCE, 12, 25, String.class, "state");

  public static final io.objectbox.Property<MapDestinationEntity> longitude = new io.objectbox.Property<>(__INSTANCE, 13, 12, double.class, "longitude");

  public static final io.objectbox.Property<MapDestinationEntity> lowDifficulty = new io.objectbox.Property<>(__INSTANCE, 14, 13, int.class, "lowDifficulty");

  public static final io.objectbox.Property<MapDestinationEntity> title = new io.objectbox.Property<>(__INSTANCE, 15, 14, String.class, "title");

  public static final io.objectbox.Property<MapDestinationEntity> trailId = new io.objectbox.Property<>(__INSTANCE, 16, 20, int.class, "trailId");

  public static final io.objectbox.Property<MapDestinationEntity> trailSetId = new io.objectbox.Property<>(__INSTANCE, 17, 21, int.class, "trailSetId");

  public static final io.objectbox.Property<MapDestinationEntity> trailRating = new io.objectbox.Property<>(__INSTANCE, 18, 16, double.class, "trailRating");

  public static final io.objectbox.Property<MapDestinationEntity> mapDestinationType = new io.objectbox.Property<>(__INSTANCE, 19, 18, String.class, "mapDestinationType");

  public static final io.objectbox.Property<MapDestinationEntity> uniqueId = new io.objectbox.Property<>(__INSTANCE, 20, 22, String.class, "uniqueId");

  /**
   * Holds the key of the linked UserDestinations; the userDestinations relation below reads its
   * target id from this column.
   */
  public static final io.objectbox.Property<MapDestinationEntity> userDestinationsId = new io.objectbox.Property<>(__INSTANCE, 21, 23, long.class, "userDestinationsId", true);

  /**
   * Order must match each Property's position argument, 0 through 21, with idEntity first.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<MapDestinationEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    idEntity,
    backgroundImageUrl,
    badgeEarned,
    badgeEarnedDate,
    badgeIconUrl,
    eventId,
    digitalOnlyBadge,
    favorited,
    highDifficulty,
    latitude,
    location,
    city,
    state,
    longitude,
    lowDifficulty,
    title,
    trailId,
    trailSetId,
    trailRating,
    mapDestinationType,
    uniqueId,
    userDestinationsId
  };

  /**
   * Same object as idEntity; getIdProperty returns it.
   */
  public static final io.objectbox.Property<MapDestinationEntity> __ID_PROPERTY = idEntity;

  /**
   * To-one link to UserDestinations, keyed by userDestinationsId; the getter hands the store the
   * entity's own ToOne field so it can load or save the target.
   */
  public static final io.objectbox.relation.RelationInfo<MapDestinationEntity, UserDestinations> userDestinations = new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.obdaren.JeepBOH.data.persistentStore.entities.UserDestinations_.__INSTANCE,
    userDestinationsId, new io.objectbox.internal.ToOneGetter<MapDestinationEntity, UserDestinations>() {
      @Override
      public io.objectbox.relation.ToOne<UserDestinations> getToOne(MapDestinationEntity entity) {
        return entity.userDestinations;
      }
    });

  /**
   * To-many link to TrailSetTrailsEntity with no key property passed, unlike userDestinations; the
   * getter returns the entity's trailSetTrails list for the store to read or fill, and the final
   * argument identifies the relation.
   */
  public static final io.objectbox.relation.RelationInfo<MapDestinationEntity, TrailSetTrailsEntity> trailSetTrails = new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.obdaren.JeepBOH.data.persistentStore.entities.TrailSetTrailsEntity_.__INSTANCE,
    new io.objectbox.internal.ToManyGetter<MapDestinationEntity, TrailSetTrailsEntity>() {
      @Override
      public List<TrailSetTrailsEntity> getToMany(MapDestinationEntity entity) {
        return entity.trailSetTrails;
      }
    }, 10);

  @Override
  public String getEntityName() {
    return "MapDestinationEntity";
  }

  @Override
  public Class<MapDestinationEntity> getEntityClass() {
    return MapDestinationEntity.class;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public io.objectbox.Property<MapDestinationEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<MapDestinationEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<MapDestinationEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<MapDestinationEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Must equal __ENTITY_ID.
   */
  @Override
  public int getEntityId() {
    return 35;
  }

  /**
   * Reads the id through getIdEntity; an id of 0 is how ObjectBox recognises an object that has
   * not been stored yet.
   */
  static final class MapDestinationEntityIdGetter implements io.objectbox.internal.IdGetter<MapDestinationEntity> {
    @Override
    public long getId(MapDestinationEntity object) {
      return object.getIdEntity();
    }
  }
}
