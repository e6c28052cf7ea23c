// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): a built query of a box.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.Comparator;
import java.util.List;

/** Finds or removes the objects meeting the builder's conditions, in id order unless sorted. */
public class Query<T> {
    private final Box<T> box;
    private final List<QueryCondition<T>> conditions;
    private final Comparator<T> comparator;

    Query(Box<T> box, List<QueryCondition<T>> conditions, Comparator<T> comparator) {
        this.box = box;
        this.conditions = conditions;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> found = box.internalFind(conditions);
        if (comparator != null) {
            found.sort(comparator);
        }
        return found;
    }

    /** The first of find(), or null. */
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Returns how many objects were removed. */
    public long remove() {
        return box.internalRemove(conditions);
    }
}
