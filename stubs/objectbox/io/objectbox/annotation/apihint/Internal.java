// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): marks members meant for generated code only.
package io.objectbox.annotation.apihint;

/** Marks a member used by generated code and the store itself, not by the app. */
public @interface Internal {
}
