// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the store, kept in memory for the process.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one box per registered entity. Every box operation and runInTx takes this store's lock,
 * so a transaction sees no other thread's writes and its own writes appear all at once.
 */
public class BoxStore implements Closeable {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private int txDepth;
    private boolean closed;

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), new Box<>(this, info));
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a registered entity");
        }
        return box;
    }

    /** Runs in one transaction: when the runnable throws, every box is put back as it was before. */
    public synchronized void runInTx(Runnable runnable) {
        Map<Box<?>, Object> before = new HashMap<>();
        if (txDepth == 0) {
            boxes.values().forEach(box -> before.put(box, box.state()));
        }
        txDepth++;
        try {
            runnable.run();
        } catch (RuntimeException | Error e) {
            before.forEach(Box::restore);
            throw e;
        } finally {
            txDepth--;
        }
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}
