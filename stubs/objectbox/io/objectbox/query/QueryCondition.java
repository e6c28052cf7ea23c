// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): a query condition on one property.
package io.objectbox.query;

import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import java.util.function.Predicate;

/** Tests the stored value of one property; a null value never matches. */
public class QueryCondition<T> {
    @Internal
    public final Property<T> property;
    private final Predicate<Object> test;

    private QueryCondition(Property<T> property, Predicate<Object> test) {
        this.property = property;
        this.test = test;
    }

    /** Matches numbers of any width equal to value. */
    @Internal
    public static <T> QueryCondition<T> equal(Property<T> property, long value) {
        return new QueryCondition<>(property, stored -> stored instanceof Number && ((Number) stored).longValue() == value);
    }

    static <T> QueryCondition<T> equal(Property<T> property, boolean value) {
        return new QueryCondition<>(property, stored -> Boolean.valueOf(value).equals(stored));
    }

    static <T> QueryCondition<T> equal(Property<T> property, String value, QueryBuilder.StringOrder order) {
        return new QueryCondition<>(property, stored -> stored instanceof String
                && (order == QueryBuilder.StringOrder.CASE_SENSITIVE ? value.equals(stored) : value.equalsIgnoreCase((String) stored)));
    }

    @Internal
    public boolean matches(Object storedValue) {
        return test.test(storedValue);
    }
}
