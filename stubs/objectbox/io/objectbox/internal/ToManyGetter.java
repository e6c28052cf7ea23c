// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): what generated code implements to reach a to-many relation.
package io.objectbox.internal;

import java.util.List;

/** Returns the to-many list of a source entity. */
public interface ToManyGetter<SOURCE, TARGET> {
    List<TARGET> getToMany(SOURCE entity);
}
