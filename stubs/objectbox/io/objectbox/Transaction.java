// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the transaction type generated cursors are made with.
package io.objectbox;

/** Passed through to generated cursors; the in-memory store needs no transaction object. */
public class Transaction {
}
