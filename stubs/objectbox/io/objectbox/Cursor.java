// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the base of generated EntityCursor classes.
package io.objectbox;

import java.io.Closeable;
import java.util.List;

/**
 * What generated cursors build on. The in-memory Box reads and writes objects itself and never goes
 * through cursors, so the collect calls only hand back the key they were given.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** Three strings, a byte array, three longs, three ints, a float and a double. */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return keyIfComplete;
    }

    /** Four strings. */
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return keyIfComplete;
    }

    /** Four strings and three byte arrays. */
    protected static long collect430000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4,
                                        int idBytes1, byte[] valueBytes1, int idBytes2, byte[] valueBytes2,
                                        int idBytes3, byte[] valueBytes3) {
        return keyIfComplete;
    }

    /** Four longs. */
    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return keyIfComplete;
    }

    /** Two longs, three floats and three doubles. */
    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                        int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return keyIfComplete;
    }

    /** One list of strings. */
    protected static long collectStringList(long cursor, long keyIfComplete, int flags, int id, List<String> value) {
        return keyIfComplete;
    }

    /** A cursor of a relation's target entity, in the same transaction. */
    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.boxFor(targetClass).getEntityInfo().getCursorFactory()
                .createCursor(tx, 0, boxStoreForEntities);
    }

    /** The box stores to-many targets itself when their owner is put. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> targets, Class<TARGET> targetClass) {
    }

    @Override
    public void close() {
    }
}
