// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the Kotlin extensions the app imports.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.query.QueryBuilder

/** The box of entity T. */
inline fun <reified T : Any> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)

/** equal for an Int value, which Kotlin doesn't widen to the Java Long parameter. */
fun <T> QueryBuilder<T>.equal(property: Property<T>, value: Int): QueryBuilder<T> = equal(property, value.toLong())
