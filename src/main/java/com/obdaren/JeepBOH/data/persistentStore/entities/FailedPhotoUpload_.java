/*
 * Describes the FailedPhotoUpload type to ObjectBox: its store name, entity ID 14, five
 * properties, the cursor factory that writes it and the getter that reads its ID. The properties
 * are the long fields id, userId and trailId and the String fields caption and photoUri.
 * FailedPhotoUploadCursor copies its property IDs and ID getter from the static fields here, so
 * any change to a property's ID reaches the write code through them.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FailedPhotoUpload". Can be used for QueryBuilder and for referencing DB names.
 * */
public final class FailedPhotoUpload_ implements EntityInfo<FailedPhotoUpload> {

public static final String __DB_NAME = "FailedPhotoUpload";

public static final int __ENTITY_ID = 14;

public static final String __ENTITY_NAME = "FailedPhotoUpload";

public static final Class<FailedPhotoUpload> __ENTITY_CLASS = FailedPhotoUpload.class;

/**
 * Builds the cursor whose put stores userId, trailId, caption and photoUri under the IDs defined
 * below.
 */
public static final CursorFactory<FailedPhotoUpload> __CURSOR_FACTORY = new FailedPhotoUploadCursor.Factory();

static final FailedPhotoUploadIdGetter __ID_GETTER = new FailedPhotoUploadIdGetter();

/**
 * This must stay above the Property fields, because static fields initialize in textual order and
 * each Property captures __INSTANCE.
 */
public static final FailedPhotoUpload_ __INSTANCE = new FailedPhotoUpload_();

/**
 * The true and "id" mark this as the ID property. The other properties carry an ID one above their
 * ordinal; for example, photoUri has ordinal 4 and ID 5, which is the ID the cursor uses for its
 * slot.
 */
public static final Property<FailedPhotoUpload> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final Property<FailedPhotoUpload> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");

public static final Property<FailedPhotoUpload> trailId = new Property<>(__INSTANCE, 2, 3, long.class, "trailId");

public static final Property<FailedPhotoUpload> caption = new Property<>(__INSTANCE, 3, 4, String.class, "caption");

public static final Property<FailedPhotoUpload> photoUri = new Property<>(__INSTANCE, 4, 5, String.class, "photoUri");

/**
 * Lists the five properties in ordinal order, 0 to 4, so each entry's position matches its
 * ordinal.
 */
@SuppressWarnings("unchecked")
public static final Property<FailedPhotoUpload>[] __ALL_PROPERTIES = new Property[]{
    id,
    userId,
    trailId,
    caption,
    photoUri
};

public static final Property<FailedPhotoUpload> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return "FailedPhotoUpload";
}

@Override
public Class<FailedPhotoUpload> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
@SuppressWarnings("unchecked")
public Property<FailedPhotoUpload>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<FailedPhotoUpload> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<FailedPhotoUpload> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<FailedPhotoUpload> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    // This literal matches __ENTITY_ID, so update both together.
    return 14;
}

static final class FailedPhotoUploadIdGetter implements IdGetter<FailedPhotoUpload> {

public long getId(FailedPhotoUpload object) {
    return object.getId();
}

}

}
