// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the converter contract entity properties name.
package io.objectbox.converter;

/**
 * Turns an entity property of type P into the value D the store keeps, and back. Null values reach
 * convertToEntityProperty when a column was never written.
 */
public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
