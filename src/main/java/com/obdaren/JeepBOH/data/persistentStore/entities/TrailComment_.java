/*
 * Defines the ObjectBox schema of TrailComment, entity id 7, with a long id key and twelve value
 * properties: ints, Strings, nullable Integer and Boolean fields, and a boolean.
 * TrailCommentCursor tags each value it writes with the model id held here, while __ALL_PROPERTIES
 * keeps the properties in declaration order for the library. The instance must be built before the
 * properties, and the array after them, or the references would be null.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TrailComment_ implements EntityInfo<TrailComment> {

    public static final Class<TrailComment> __ENTITY_CLASS = TrailComment.class;
    public static final CursorFactory<TrailComment> __CURSOR_FACTORY = new TrailCommentCursor.Factory();
    static final TrailCommentIdGetter __ID_GETTER = new TrailCommentIdGetter();
    public static final TrailComment_ __INSTANCE = new TrailComment_();
    /**
     * The second argument is the position in __ALL_PROPERTIES and runs from 0 to 12. The third is
     * the model property id, which here is not in sequence (userId is 8, replyId is 17). The
     * cursor tags values by the model id, not by the position.
     */
    public static final Property<TrailComment> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<TrailComment> commentId = new Property<>(__INSTANCE, 1, 2, int.class, "commentId");
    public static final Property<TrailComment> userId = new Property<>(__INSTANCE, 2, 8, int.class, "userId");
    public static final Property<TrailComment> text = new Property<>(__INSTANCE, 3, 4, String.class, "text");
    public static final Property<TrailComment> submitted = new Property<>(__INSTANCE, 4, 5, String.class, "submitted");
    public static final Property<TrailComment> moderated = new Property<>(__INSTANCE, 5, 9, String.class, "moderated");
    public static final Property<TrailComment> trailId = new Property<>(__INSTANCE, 6, 6, int.class, "trailId");
    /**
     * A nullable Integer, which the cursor writes only when it is non-null, so a missing reply is
     * skipped rather than stored as 0.
     */
    public static final Property<TrailComment> replyId = new Property<>(__INSTANCE, 7, 17, Integer.class, "replyId");
    public static final Property<TrailComment> score = new Property<>(__INSTANCE, 8, 16, int.class, "score");
    public static final Property<TrailComment> totalLikes = new Property<>(__INSTANCE, 9, 11, int.class, "totalLikes");
    public static final Property<TrailComment> hasUserLiked = new Property<>(__INSTANCE, 10, 12, boolean.class, "hasUserLiked");
    public static final Property<TrailComment> authorTrailRating = new Property<>(__INSTANCE, 11, 18, Integer.class, "authorTrailRating");
    /**
     * A nullable Boolean, written by the cursor as 1 or 0 only when set, unlike hasUserLiked,
     * which is always written.
     */
    public static final Property<TrailComment> userUpvoted = new Property<>(__INSTANCE, 12, 14, Boolean.class, "userUpvoted");

    public static final Property<TrailComment>[] __ALL_PROPERTIES = new Property[]{id, commentId, userId, text, submitted, moderated, trailId, replyId, score, totalLikes, hasUserLiked, authorTrailRating, userUpvoted};
    public static final Property<TrailComment> __ID_PROPERTY = id;
    public static final String __DB_NAME = "TrailComment";
    public static final String __ENTITY_NAME = "TrailComment";
    public static final int __ENTITY_ID = 7;

    public String getEntityName() {
        return "TrailComment";
    }

    public Class<TrailComment> getEntityClass() {
        return TrailComment.class;
    }

    public String getDbName() {
        return "TrailComment";
    }

    public Property<TrailComment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<TrailComment> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<TrailComment> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<TrailComment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public int getEntityId() {
        return 7;
    }

    static final class TrailCommentIdGetter implements IdGetter<TrailComment> {

        public long getId(TrailComment object) {
            return object.getId();
        }
    }
}
