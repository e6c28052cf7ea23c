/*
 * Describes NativeLand to the ObjectBox store: names, model id, six persisted properties with id
 * as the key, how to read that key, the NativeLandCursor factory, and a to-many relation to
 * TribeWebsite. NativeLandCursor reads the property ids from here for put. The relation's getter
 * lets the library reach an entity's tribeWebsites list. Static fields initialize top to bottom,
 * so __INSTANCE must come before the properties and relation that take it, and __ALL_PROPERTIES
 * after the properties it lists.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class NativeLand_ implements EntityInfo<NativeLand> {

    public static final String __DB_NAME = "NativeLand";

    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = "NativeLand";

    public static final Class<NativeLand> __ENTITY_CLASS = NativeLand.class;

    public static final CursorFactory<NativeLand> __CURSOR_FACTORY = new NativeLandCursor.Factory();

    static final NativeLandIdGetter __ID_GETTER = new NativeLandIdGetter();

    public static final NativeLand_ __INSTANCE = new NativeLand_();

    /**
     * true marks this as the key; its value is read through NativeLandIdGetter.
     */
    public static final Property<NativeLand> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<NativeLand> nativeLandId = new Property<>(__INSTANCE, 1, 2, int.class, "nativeLandId");

    public static final Property<NativeLand> phoneticName = new Property<>(__INSTANCE, 2, 3, String.class, "phoneticName");

    public static final Property<NativeLand> englishName = new Property<>(__INSTANCE, 3, 4, String.class, "englishName");

    public static final Property<NativeLand> spokenLanguage = new Property<>(__INSTANCE, 4, 5, String.class, "spokenLanguage");

    public static final Property<NativeLand> description = new Property<>(__INSTANCE, 5, 6, String.class, "description");

    /**
     * Listed in the same order as each property's position argument, 0 to 5.
     */
    public static final Property<NativeLand>[] __ALL_PROPERTIES = new Property[] {
            id,
            nativeLandId,
            phoneticName,
            englishName,
            spokenLanguage,
            description
    };

    public static final Property<NativeLand> __ID_PROPERTY = id;

    /**
     * Links NativeLand to TribeWebsite through TribeWebsite_.__INSTANCE; the anonymous getter
     * hands the library the entity's list as it stands, the same list NativeLandCursor.put passes
     * on for saving.
     */
    public static final RelationInfo<NativeLand, TribeWebsite> tribeWebsites =
            new RelationInfo<>(__INSTANCE, TribeWebsite_.__INSTANCE,
                    new ToManyGetter<NativeLand, TribeWebsite>() {
                        @Override
                        public List<TribeWebsite> getToMany(NativeLand entity) {
                            return entity.getTribeWebsites();
                        }
                    }, 7);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<NativeLand> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<NativeLand>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NativeLand> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NativeLand> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NativeLand> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class NativeLandIdGetter implements IdGetter<NativeLand> {
        @Override
        public long getId(NativeLand object) {
            // Reads the id that NativeLandCursor.put writes back after each store.
            return object.getId();
        }
    }
}
