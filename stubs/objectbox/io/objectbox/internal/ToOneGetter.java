// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): what generated code implements to reach a to-one relation.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

/** Returns the ToOne field of a source entity. */
public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE entity);
}
