/*
 * Describes the UserInfo entity's stored schema to the ObjectBox runtime: its entity name and id,
 * its ten Property descriptors, a to-many relation to UserFavoriteTrail, and the cursor factory
 * and id getter the store uses to read and write rows. Every Property and the RelationInfo are
 * built against the single __INSTANCE. The EntityInfo overrides at the bottom just return these
 * static fields, so the runtime and query code share one set of descriptors.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import com.obdaren.JeepBOH.data.models.UserFavoriteTrail;
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "UserInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

  public static final String __ENTITY_NAME = "UserInfo";

  public static final String __DB_NAME = "UserInfo";

  public static final int __ENTITY_ID = 16;

  public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

  public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

  static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

  /**
   * Declared before the Property fields because their initializers pass __INSTANCE; static fields
   * initialize in textual order, so moving it below them would give each Property a null entity.
   */
  public static final UserInfo_ __INSTANCE = new UserInfo_();

  /**
   * Arguments are entity, ordinal, property id, Java type and name; the extra true marks this as
   * the id property, which __ID_PROPERTY below also points to.
   */
  public static final Property<UserInfo> id = new Property<>(__INSTANCE, 0, 9, long.class, "id",
      true, "id");

  public static final Property<UserInfo> currentRank = new Property<>(__INSTANCE, 1, 1, String.class, "currentRank");

  public static final Property<UserInfo> pointsUntilNextRank = new Property<>(__INSTANCE, 2, 2, int.class, "pointsUntilNextRank");

  public static final Property<UserInfo> totalAchievementPoints = new Property<>(__INSTANCE, 3, 3, int.class, "totalAchievementPoints");

  public static final Property<UserInfo> nextRankTitle = new Property<>(__INSTANCE, 4, 4, String.class, "nextRankTitle");

  public static final Property<UserInfo> allTimeTrailCheckins = new Property<>(__INSTANCE, 5, 5, int.class, "allTimeTrailCheckins");

  public static final Property<UserInfo> totalPhotoCount = new Property<>(__INSTANCE, 6, 6, int.class, "totalPhotoCount");

  public static final Property<UserInfo> totalCommentCount = new Property<>(__INSTANCE, 7, 7, int.class, "totalCommentCount");

  /**
   * Ordinal and property id differ here and for userId: ordinal 8 carries id 10 and ordinal 9
   * carries id 8, so code must not assume the two numbers match.
   */
  public static final Property<UserInfo> totalBadgesReceived = new Property<>(__INSTANCE, 8, 10, int.class, "totalBadgesReceived");

  public static final Property<UserInfo> userId = new Property<>(__INSTANCE, 9, 8, long.class, "userId");

  /**
   * Array order follows ordinals 0 through 9, so a property's ordinal is also its index here.
   */
  @SuppressWarnings("unchecked")
  public static final Property<UserInfo>[] __ALL_PROPERTIES = new Property[]{
      id,
      currentRank,
      pointsUntilNextRank,
      totalAchievementPoints,
      nextRankTitle,
      allTimeTrailCheckins,
      totalPhotoCount,
      totalCommentCount,
      totalBadgesReceived,
      userId
  };

  public static final Property<UserInfo> __ID_PROPERTY = id;

  /**
   * The anonymous getter lets the runtime read an entity's current list of favorite trails through
   * getFavoriteTrails.
   */
  public static final RelationInfo<UserInfo, UserFavoriteTrail> favoriteTrails =
      new RelationInfo<>(__INSTANCE, UserFavoriteTrail_.__INSTANCE,
      new ToManyGetter<UserInfo, UserFavoriteTrail>() {
        @Override
        public List<UserFavoriteTrail> getToMany(UserInfo entity) {
          return entity.getFavoriteTrails();
        }
      }, 4);

  @SuppressWarnings("unchecked")
  @Override
  public Property<UserInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UserInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public  IdGetter<UserInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UserInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<UserInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Supplies an object's id by calling getId; getIdGetter returns the shared __ID_GETTER instance.
   */
  static final class UserInfoIdGetter implements IdGetter<UserInfo> {
    @Override
    public long getId(UserInfo object) {
      return object.getId();
    }
  }
}
