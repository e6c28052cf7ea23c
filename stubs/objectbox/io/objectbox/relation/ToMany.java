// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the to-many relation field of an entity.
package io.objectbox.relation;

import java.util.ArrayList;

/**
 * The targets of a to-many relation, as a list. The box fills it when the owning entity is read
 * and stores its targets (putting new ones) when the owner is put.
 */
public class ToMany<TARGET> extends ArrayList<TARGET> {
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
    }
}
