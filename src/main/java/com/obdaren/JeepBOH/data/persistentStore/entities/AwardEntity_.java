/*
 * Describes the AwardEntity schema to ObjectBox: the name and id, ten stored properties including
 * the relation id column, a to-one relation to ProgressEntity and a to-many list of
 * SetDetailEntity. AwardEntityCursor reads the property ids from here, and the EntityInfo methods
 * return these constants. Static initialisation runs top to bottom: __INSTANCE first, then the
 * properties, the relations that refer to progressEntityId, and finally __ALL_PROPERTIES, which
 * needs every Property to be assigned already.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity {@link AwardEntity}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class AwardEntity_ implements EntityInfo<AwardEntity> {

    public static final String __DB_NAME = "AwardEntity";

    /**
     * This id is repeated as a literal in getEntityId, so the two must change together.
     */
    public static final int __ENTITY_ID = 32;

    public static final String __ENTITY_NAME = "AwardEntity";

    public static final Class<AwardEntity> __ENTITY_CLASS = AwardEntity.class;

    public static final AwardEntity_ __INSTANCE = new AwardEntity_();

    // Leave initializing properties here, on top, so that it is accessible by cursor

    public static final io.objectbox.Property<AwardEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The arguments are the instance, the ordinal, the store id, the type and the name. Ordinal
     * and id differ, for example userId has ordinal 1 and id 12.
     */
    public static final io.objectbox.Property<AwardEntity> userId = new io.objectbox.Property<>(__INSTANCE, 1, 12, long.class, "userId");
    public static final io.objectbox.Property<AwardEntity> awardImageUrl = new io.objectbox.Property<>(__INSTANCE, 2, 8, String.class, "awardImageUrl");
    public static final io.objectbox.Property<AwardEntity> earnedDate = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "earnedDate");
    public static final io.objectbox.Property<AwardEntity> description = new io.objectbox.Property<>(__INSTANCE, 4, 9, String.class, "description");
    public static final io.objectbox.Property<AwardEntity> title = new io.objectbox.Property<>(__INSTANCE, 5, 10, String.class, "title");
    public static final io.objectbox.Property<AwardEntity> isCompleted = new io.objectbox.Property<>(__INSTANCE, 6, 4, boolean.class, "isCompleted");
    public static final io.objectbox.Property<AwardEntity> trailSetId = new io.objectbox.Property<>(__INSTANCE, 7, 11, int.class, "trailSetId");
    public static final io.objectbox.Property<AwardEntity> type = new io.objectbox.Property<>(__INSTANCE, 8, 5, String.class, "type");

    /**
     * Holds the id of the related ProgressEntity. The cursor fills it from
     * progressEntity.getTargetId(), and the progressEntity relation below is keyed on it.
     */
    public static final io.objectbox.Property<AwardEntity> progressEntityId = new io.objectbox.Property<>(__INSTANCE, 9, 6, long.class, "progressEntityId", true);

    @Override
    public String getEntityName() {
        return "AwardEntity";
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    @Override
    public Class<AwardEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "AwardEntity";
    }

    @Override
    public io.objectbox.Property<AwardEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<AwardEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AwardEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<AwardEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final io.objectbox.internal.CursorFactory<AwardEntity> __CURSOR_FACTORY = new AwardEntityCursor.Factory();

    static final AwardEntityIdGetter __ID_GETTER = new AwardEntityIdGetter();

    final static class AwardEntityIdGetter implements IdGetter<AwardEntity> {
        
        @Override
        public long getId(AwardEntity object) {
            return object.getId();
        }
    }

    /** To-one relation "progressEntity". */
    public static final RelationInfo<AwardEntity, ProgressEntity> progressEntity = new RelationInfo<>(__INSTANCE, ProgressEntity_.__INSTANCE, progressEntityId, new io.objectbox.internal.ToOneGetter<AwardEntity, ProgressEntity>() {
        // Hands the store the entity's ToOne field, through which it reads and sets the target.
        @Override
        public ToOne<ProgressEntity> getToOne(AwardEntity entity) {
            return entity.progressEntity;
        }
    });

    /** To-many relation "setDetailEntityList". */
    public static final RelationInfo<AwardEntity, SetDetailEntity> setDetailEntityList = new RelationInfo<>(__INSTANCE, SetDetailEntity_.__INSTANCE,
    new io.objectbox.internal.ToManyGetter<AwardEntity, SetDetailEntity>() {
        // Returns the entity's list for the to-many relation. The trailing 9 passed to
        // RelationInfo links the list to the SetDetailEntity side.
        @Override
        public List<SetDetailEntity> getToMany(AwardEntity entity) {
            return entity.getSetDetailEntityList();
        }
    }
    , 9);

    /**
     * The properties are listed in ordinal order 0 to 9, so index i is ordinal i. The relation id
     * column is included as the last entry.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<AwardEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
            userId,
        awardImageUrl,
        earnedDate,
        description,
        title,
        isCompleted,
            trailSetId,
        type,
        progressEntityId
    };

    /**
     * The primary key is id, with ordinal 0 and store id 1.
     */
    public static final io.objectbox.Property<AwardEntity> __ID_PROPERTY = id;
}
