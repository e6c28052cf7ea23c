/*
 * Describes the Badge entity to the ObjectBox store: its names, its model entity id, its twelve
 * Property descriptors, and the helpers the store uses to read ids and create cursors. Each
 * Property pairs an ordinal with a model property id. The ordinal is its position in
 * __ALL_PROPERTIES, from 0 to 11. Queries and cursors name properties through these descriptors.
 * The EntityInfo getters return the static fields as they are, so every caller sees one shared set
 * of descriptors.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class Badge_ implements EntityInfo<Badge> {

    public static final String __DB_NAME = "Badge";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "Badge";

    public static final Class<Badge> __ENTITY_CLASS = Badge.class;

    /**
     * The store creates a cursor for Badge through this factory whenever a transaction needs one.
     */
    public static final CursorFactory<Badge> __CURSOR_FACTORY = new BadgeCursor.Factory();

    static final BadgeIdGetter __ID_GETTER = new BadgeIdGetter();

    /**
     * This must be initialised before the Property fields below, because static fields initialise
     * in source order and each Property takes this instance. If it were moved after them, they
     * would all receive null.
     */
    public final static Badge_ __INSTANCE = new Badge_();

    /**
     * The arguments are the owner, the ordinal, the model property id, the Java type and the name.
     * The true flag marks the id property, which is stored under the name id. Ordinals follow the
     * order of declaration but ids do not: trailId is ordinal 1 with id 10.
     */
    public final static Property<Badge> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * trailId, eventId and ev use boxed types, so they can hold null, unlike the primitive fields
     * such as checkins.
     */
    public final static Property<Badge> trailId =
            new Property<>(__INSTANCE, 1, 10, Integer.class, "trailId");

    public final static Property<Badge> eventId =
            new Property<>(__INSTANCE, 2, 19, Integer.class, "eventId");

    public final static Property<Badge> badgeImageUrl =
            new Property<>(__INSTANCE, 3, 3, String.class, "badgeImageUrl");

    public final static Property<Badge> badgeIconUrl =
            new Property<>(__INSTANCE, 4, 4, String.class, "badgeIconUrl");

    public final static Property<Badge> hardBadgeRequested =
            new Property<>(__INSTANCE, 5, 5, boolean.class, "hardBadgeRequested");

    public final static Property<Badge> badgeSubmissionStatus =
            new Property<>(__INSTANCE, 6, 6, int.class, "badgeSubmissionStatus");

    public final static Property<Badge> checkins =
            new Property<>(__INSTANCE, 7, 7, int.class, "checkins");

    public final static Property<Badge> requestedDate =
            new Property<>(__INSTANCE, 8, 8, String.class, "requestedDate");

    public final static Property<Badge> earnedDate =
            new Property<>(__INSTANCE, 9, 11, String.class, "earnedDate");

    public final static Property<Badge> ev =
            new Property<>(__INSTANCE, 10, 18, Boolean.class, "ev");

    public final static Property<Badge> userId =
            new Property<>(__INSTANCE, 11, 9, long.class, "userId");

    /**
     * Elements are in ordinal order, 0 through 11. The array must come after the Property fields,
     * or its elements would still be null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Badge>[] __ALL_PROPERTIES = new Property[]{
            id,
            trailId,
            eventId,
            badgeImageUrl,
            badgeIconUrl,
            hardBadgeRequested,
            badgeSubmissionStatus,
            checkins,
            requestedDate,
            earnedDate,
            ev,
            userId
    };

    public final static Property<Badge> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Badge> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<Badge>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Badge> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Badge> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Badge> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Delegates to Badge.getId; the store reaches it through getIdGetter.
     */
    static final class BadgeIdGetter implements IdGetter<Badge> {
        @Override
        public long getId(Badge object) {
            return object.getId();
        }
    }

}
