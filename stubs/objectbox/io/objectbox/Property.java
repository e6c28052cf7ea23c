// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): one property of an entity, as generated Entity_ classes declare it.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryCondition;

/**
 * A stored property: name is the entity's field, id the property id in the model. A property that
 * holds a ToOne's target id is virtual and has no field of its own.
 */
public class Property<ENTITY> {
    public final int id;
    public final String name;
    @SuppressWarnings("rawtypes")
    final Class<? extends PropertyConverter> converterClass;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isVirtual) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null);
    }

    @SuppressWarnings("rawtypes")
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        this.id = id;
        this.name = name;
        this.converterClass = converterClass;
    }

    /** Matches objects whose stored value of this property is the given number. */
    public QueryCondition<ENTITY> equal(int value) {
        return QueryCondition.equal(this, value);
    }
}
