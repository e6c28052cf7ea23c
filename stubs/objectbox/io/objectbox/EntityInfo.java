// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the entity description generated Entity_ classes implement.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes one entity: its class, names and properties. Its to-one and to-many relations are the
 * RelationInfo constants of the implementing class, named after the entity's relation fields.
 */
public interface EntityInfo<T> {
    String getEntityName();

    Class<T> getEntityClass();

    String getDbName();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
