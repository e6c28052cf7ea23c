// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): builds queries of a box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Collects conditions, all of which an object must meet, and an optional sort order. */
public class QueryBuilder<T> {
    /** How equal compares strings. */
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<QueryCondition<T>> conditions = new ArrayList<>();
    private Comparator<T> comparator;

    @Internal
    public QueryBuilder(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        if (condition != null) {
            conditions.add(condition);
        }
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(QueryCondition.equal(property, value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(QueryCondition.equal(property, value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(QueryCondition.equal(property, value, order));
        return this;
    }

    /** Sorts the results of find() with the comparator. */
    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), comparator);
    }
}
