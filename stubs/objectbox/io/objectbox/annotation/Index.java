// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the annotations entity classes carry; the in-memory store reads none of them.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a property the store keeps an index for. */
@Target(ElementType.FIELD)
public @interface Index {
}
