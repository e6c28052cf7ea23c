// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): builds the store from generated MyObjectBox.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Collects the model and the entities registered by MyObjectBox.builder(). */
public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /** The store lives in memory for this process, so the context (no files) is not needed. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    /** Fails when a registered entity is missing from the model, as its box could not be bound. */
    public BoxStore build() {
        List<String> names = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
        for (EntityInfo<?> info : entities) {
            if (!names.contains(info.getDbName())) {
                throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
            }
        }
        return new BoxStore(entities);
    }
}
