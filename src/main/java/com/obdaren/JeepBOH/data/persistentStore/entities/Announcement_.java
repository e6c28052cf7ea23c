/*
 * Describes the Announcement schema to ObjectBox: the entity name and id, one Property per stored
 * field with its ordinal and store id, the id property, the cursor factory and the id getter.
 * Static fields initialise in textual order. __INSTANCE must come first because every Property
 * refers to it. __ALL_PROPERTIES must follow the properties, or it would hold nulls.
 * AnnouncementCursor reads the property ids from here, and the EntityInfo methods return these
 * same constants.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.converter.StringMapConverter;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity {@link Announcement}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class Announcement_ implements EntityInfo<Announcement> {

    /**
     * The database name and the entity name are the same literal that getDbName and getEntityName
     * return.
     */
    public static final String __DB_NAME = "Announcement";

    /**
     * This id is repeated as a literal in getEntityId, so the two must change together.
     */
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "Announcement";

    public static final Class<Announcement> __ENTITY_CLASS = Announcement.class;

    /**
     * The single instance that each Property and the cursor constructor refer to.
     */
    public static final Announcement_ __INSTANCE = new Announcement_();

    // Leave initializing properties here, on top, so that it is accessible by cursor

    public static final io.objectbox.Property<Announcement> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The arguments are the owning instance, the ordinal (the position in __ALL_PROPERTIES), the
     * store property id, the Java type and the name. The ordinal and the id differ, for example
     * newsId has ordinal 1 and id 4.
     */
    public static final io.objectbox.Property<Announcement> newsId = new io.objectbox.Property<>(__INSTANCE, 1, 4, int.class, "newsId");
    public static final io.objectbox.Property<Announcement> title = new io.objectbox.Property<>(__INSTANCE, 2, 5, String.class, "title");
    public static final io.objectbox.Property<Announcement> description = new io.objectbox.Property<>(__INSTANCE, 3, 6, String.class, "description");
    public static final io.objectbox.Property<Announcement> newsCategoryId = new io.objectbox.Property<>(__INSTANCE, 4, 7, int.class, "newsCategoryId");
    public static final io.objectbox.Property<Announcement> pictureUrl = new io.objectbox.Property<>(__INSTANCE, 5, 8, String.class, "pictureUrl");
    /**
     * Integer.class makes this field nullable, and the cursor writes it only when it is set.
     */
    public static final io.objectbox.Property<Announcement> deepLinkId = new io.objectbox.Property<>(__INSTANCE, 6, 19, Integer.class, "deepLinkId");
    public static final io.objectbox.Property<Announcement> deepLinkUrl = new io.objectbox.Property<>(__INSTANCE, 7, 16, String.class, "deepLinkUrl");
    public static final io.objectbox.Property<Announcement> deepLinkParameters = new io.objectbox.Property<>(__INSTANCE, 8, 10, String.class, "deepLinkParameters");
    /**
     * Stored as byte[] and exposed as java.util.Map through StringMapConverter, the same converter
     * that AnnouncementCursor applies before writing.
     */
    public static final io.objectbox.Property<Announcement> deepLinkParametersMap = new io.objectbox.Property<>(__INSTANCE, 9, 20, byte[].class, "deepLinkParametersMap", false, "deepLinkParametersMap", StringMapConverter.class, java.util.Map.class);
    public static final io.objectbox.Property<Announcement> externalUrl = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "externalUrl");
    public static final io.objectbox.Property<Announcement> linkText = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "linkText");
    public static final io.objectbox.Property<Announcement> newsTimestamp = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "newsTimestamp");
    public static final io.objectbox.Property<Announcement> modified = new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "modified");
    public static final io.objectbox.Property<Announcement> isActive = new io.objectbox.Property<>(__INSTANCE, 14, 17, boolean.class, "isActive");
    /**
     * Store ids do not follow ordinals, for example success has ordinal 15 but id 2. Each Property
     * keeps its own pairing, so renumbering one would point it at a different stored field.
     */
    public static final io.objectbox.Property<Announcement> success = new io.objectbox.Property<>(__INSTANCE, 15, 2, boolean.class, "success");
    public static final io.objectbox.Property<Announcement> message = new io.objectbox.Property<>(__INSTANCE, 16, 3, String.class, "message");

    /**
     * The order of the array matches the ordinals 0 to 16, so index i holds the property whose
     * ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Announcement>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        newsId,
        title,
        description,
        newsCategoryId,
        pictureUrl,
        deepLinkId,
        deepLinkUrl,
        deepLinkParameters,
        deepLinkParametersMap,
        externalUrl,
        linkText,
        newsTimestamp,
        modified,
        isActive,
        success,
        message
    };

    /**
     * The primary key is the id property, of type long, with ordinal 0 and store id 1.
     */
    public static final io.objectbox.Property<Announcement> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "Announcement";
    }

    @Override
    public int getEntityId() {
        return 25;
    }

    @Override
    public Class<Announcement> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Announcement";
    }

    @Override
    public io.objectbox.Property<Announcement>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Announcement> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Announcement> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<Announcement> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The factory that getCursorFactory returns, and through which AnnouncementCursor instances
     * are made.
     */
    public static final io.objectbox.internal.CursorFactory<Announcement> __CURSOR_FACTORY = new AnnouncementCursor.Factory();

    static final AnnouncementIdGetter __ID_GETTER = new AnnouncementIdGetter();

    final static class AnnouncementIdGetter implements IdGetter<Announcement> {

        @Override
        public long getId(Announcement object) {
            // Reads the id straight from the entity. AnnouncementCursor uses this through its
            // ID_GETTER shortcut.
            return object.getId();
        }
    }

}
