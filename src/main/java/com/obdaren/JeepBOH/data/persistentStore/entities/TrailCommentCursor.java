/*
 * Writes TrailComment objects into an ObjectBox store. These have more fields than one native
 * collect call can carry, so put sends them in two calls. The first carries the strings and most
 * numbers under a zero key. The second adds the rating, like and upvote values with the entity's
 * real id and returns the assigned id, which is set back on the entity. Nullable fields are sent
 * with property id 0 when null, so they stay unset.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TrailCommentCursor extends Cursor<TrailComment> {
    private static final TrailComment_.TrailCommentIdGetter ID_GETTER = TrailComment_.__ID_GETTER;
    private static final int __ID_commentId = TrailComment_.commentId.id;
    private static final int __ID_userId = TrailComment_.userId.id;
    private static final int __ID_text = TrailComment_.text.id;
    private static final int __ID_submitted = TrailComment_.submitted.id;
    private static final int __ID_moderated = TrailComment_.moderated.id;
    private static final int __ID_trailId = TrailComment_.trailId.id;
    private static final int __ID_replyId = TrailComment_.replyId.id;
    private static final int __ID_score = TrailComment_.score.id;
    private static final int __ID_totalLikes = TrailComment_.totalLikes.id;
    private static final int __ID_hasUserLiked = TrailComment_.hasUserLiked.id;
    private static final int __ID_authorTrailRating = TrailComment_.authorTrailRating.id;
    private static final int __ID_userUpvoted = TrailComment_.userUpvoted.id;

    public TrailCommentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrailComment_.__INSTANCE, boxStore);
    }

    public long getId(TrailComment entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(TrailComment entity) {
        String text = entity.getText();
        int textId = text != null ? __ID_text : 0;

        String submitted = entity.getSubmitted();
        int submittedId = submitted != null ? __ID_submitted : 0;
        String moderated = entity.getModerated();
        int moderatedId = moderated != null ? __ID_moderated : 0;

        // replyId is unboxed only when its id slot is in use, so a null reply never triggers a
        // NullPointerException.
        Integer replyId = entity.getReplyId();
        int replyIdId = replyId != null ? __ID_replyId : 0;
        // Flag 1 marks this as the first of several calls, and the key is 0 here. This call
        // collects the three String fields, the long slots for commentId, userId and trailId, and
        // the int slots for replyId, score and totalLikes.
        collect313311(this.cursor, 0L, 1, textId, text, submittedId, submitted, moderatedId, moderated, 0, null, __ID_commentId, entity.getCommentId(), __ID_userId, entity.getUserId(), __ID_trailId, entity.getTrailId(), replyIdId, replyIdId != 0 ? replyId.intValue() : 0, __ID_score, entity.getScore(), __ID_totalLikes, entity.getTotalLikes(), 0, 0.0f, 0, 0.0d);

        Integer authorTrailRating = entity.getAuthorTrailRating();
        int authorTrailRatingId = authorTrailRating != null ? __ID_authorTrailRating : 0;

        Boolean userUpvoted = entity.getUserUpvoted();
        int upvoted = userUpvoted != null ? __ID_userUpvoted : 0;

        long assignedId2 = entity.getId();
        // Flag 2 completes the object, so this call carries the real id (0 for a new comment) and
        // returns the id the store assigned. The nullable Boolean is read only when present: null
        // gives slot id 0, otherwise true becomes 1L and false 0L.
        long assigned = collect004000(this.cursor, assignedId2, 2, authorTrailRatingId, authorTrailRatingId != 0 ? authorTrailRating.longValue() : 0L, __ID_hasUserLiked, entity.getHasUserLiked() ? 1L : 0L, upvoted, upvoted != 0 ? (userUpvoted ? 1L : 0L) : 0L, 0, 0L);
        entity.setId(assigned);
        return assigned;
    }

    static final class Factory implements CursorFactory<TrailComment> {
        public Factory() {
        }

        public Cursor<TrailComment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrailCommentCursor(tx, cursor, boxStore);
        }
    }
}
