// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the annotations entity classes carry; the in-memory store reads none of them.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks the long id field; assignable lets the app choose the id instead of the store. */
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
