// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the to-one relation field of an entity.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;

import java.lang.reflect.Field;

/**
 * Points at one target object by id. The target is looked up in its box when first asked for,
 * through the store the owning entity is attached to (its __boxStore field, set on put and read).
 */
public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        if (target == null && targetId != 0) {
            BoxStore store;
            try {
                Field field = entity.getClass().getDeclaredField("__boxStore");
                field.setAccessible(true);
                store = (BoxStore) field.get(entity);
            } catch (ReflectiveOperationException e) {
                store = null;
            }
            if (store == null) {
                throw new IllegalStateException("ToOne of a " + entity.getClass().getSimpleName() + " not attached to a store");
            }
            target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        }
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : idOf(target);
    }

    /** The target's id; 0 when there is none or the target has not been put yet. */
    public long getTargetId() {
        return target != null ? idOf(target) : targetId;
    }

    public void setTargetId(long targetId) {
        if (target != null && idOf(target) != targetId) {
            target = null;
        }
        this.targetId = targetId;
    }

    /** Whether the target is new and must be put before the owning entity. */
    @Internal
    public boolean internalRequiresPutTarget() {
        return target != null && idOf(target) == 0;
    }

    @Internal
    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    private long idOf(TARGET object) {
        return relationInfo.targetInfo.getIdGetter().getId(object);
    }
}
