// Stand-in for ObjectBox (io.objectbox), compiled only where its native library isn't served (see the
// objectbox-native profile in pom.xml): the box of one entity, kept in memory.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps one entity's objects as detached rows in id order: a row holds each property's stored
 * value (after its converter; a ToOne's target id for its virtual property) and the target ids of
 * each to-many relation. Reads build fresh objects from the rows, so an object changes the box only
 * when it is put. put gives new objects (id 0) the next id, first puts new ToOne targets and new
 * to-many targets into their own boxes, and attaches the object to the store like a generated
 * cursor does.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Property<T>[] properties;
    private final Field[] fields;
    private final PropertyConverter<Object, Object>[] converters;
    /** Per property, the to-one relation whose target id it holds. */
    private final RelationInfo<T, Object>[] toOnes;
    private final List<RelationInfo<T, Object>> toManys = new ArrayList<>();
    private final List<Field> toManyFields = new ArrayList<>();
    private final Field idField;
    private final Field storeField;
    private final Constructor<T> constructor;
    private TreeMap<Long, Object[]> rows = new TreeMap<>();
    private long lastId;

    @SuppressWarnings("unchecked")
    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        Class<T> type = info.getEntityClass();
        properties = info.getAllProperties();
        fields = new Field[properties.length];
        converters = new PropertyConverter[properties.length];
        toOnes = new RelationInfo[properties.length];
        try {
            for (Field constant : info.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(constant.getModifiers()) && constant.getType() == RelationInfo.class) {
                    constant.setAccessible(true);
                    RelationInfo<T, Object> relation = (RelationInfo<T, Object>) constant.get(null);
                    if (relation.toOneGetter != null) {
                        toOnes[Arrays.asList(properties).indexOf(relation.targetIdProperty)] = relation;
                    } else {
                        toManys.add(relation);
                        toManyFields.add(field(type, constant.getName()));
                    }
                }
            }
            for (int i = 0; i < properties.length; i++) {
                if (toOnes[i] == null) {
                    fields[i] = field(type, properties[i].name);
                }
                if (properties[i].converterClass != null) {
                    converters[i] = properties[i].converterClass.getDeclaredConstructor().newInstance();
                }
            }
            idField = field(type, info.getIdProperty().name);
            storeField = field(type, "__boxStore");
            constructor = noArgConstructor(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public long put(T entity) {
        // Box calls never check whether the store was closed, so they keep working after close(),
        // whereas ObjectBox throws IllegalStateException for operations on a closed store.
        synchronized (store) {
            for (RelationInfo<T, Object> relation : toOnes) {
                ToOne<Object> toOne = relation == null ? null : relation.toOneGetter.getToOne(entity);
                if (toOne != null && toOne.internalRequiresPutTarget()) {
                    target(relation).put(toOne.getTarget());
                }
            }
            long id = info.getIdGetter().getId(entity);
            if (id == 0) {
                id = ++lastId;
            } else {
                // Any non-zero id is accepted and raises the sequence: putting id 50 into an empty
                // box makes the next new object get 51. ObjectBox, unless the id property is
                // assignable, rejects an id at or above its internal sequence with
                // IllegalArgumentException.
                lastId = Math.max(lastId, id);
            }
            set(idField, entity, id);
            Object[] row = new Object[properties.length + toManys.size()];
            for (int i = 0; i < properties.length; i++) {
                Object value = null;
                if (toOnes[i] != null) {
                    ToOne<Object> toOne = toOnes[i].toOneGetter.getToOne(entity);
                    value = toOne == null ? 0L : toOne.getTargetId();
                } else if (fields[i] != null) {
                    value = get(fields[i], entity);
                }
                if (value != null) {
                    row[i] = converters[i] != null ? converters[i].convertToDatabaseValue(value) : copy(value);
                }
            }
            for (int j = 0; j < toManys.size(); j++) {
                List<Object> targets = toManys.get(j).toManyGetter.getToMany(entity);
                Box<Object> targetBox = target(toManys.get(j));
                List<Long> targetIds = new ArrayList<>();
                for (Object target : targets == null ? List.of() : targets) {
                    long targetId = target == null ? 0 : targetBox.info.getIdGetter().getId(target);
                    if (target != null) {
                        targetIds.add(targetId != 0 ? targetId : targetBox.put(target));
                    }
                }
                row[properties.length + j] = targetIds;
            }
            rows.put(id, row);
            set(storeField, entity, store);
            return id;
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            // Each object is put on its own, so when one put throws, the objects before it stay
            // stored, whereas ObjectBox puts the whole collection in a single transaction.
            entities.forEach(this::put);
        }
    }

    public T get(long id) {
        synchronized (store) {
            Object[] row = rows.get(id);
            return row == null ? null : read(row);
        }
    }

    public List<T> getAll() {
        return internalFind(List.of());
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    /** Returns whether an object with this id was there. */
    public boolean remove(long id) {
        synchronized (store) {
            return rows.remove(id) != null;
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        synchronized (store) {
            entities.forEach(this::remove);
        }
    }

    public void removeAll() {
        synchronized (store) {
            rows.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, null);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }

    /** The objects, in id order, whose stored values meet all conditions. */
    @Internal
    public List<T> internalFind(List<QueryCondition<T>> conditions) {
        synchronized (store) {
            List<T> found = new ArrayList<>();
            for (Object[] row : rows.values()) {
                if (matches(row, conditions)) {
                    found.add(read(row));
                }
            }
            return found;
        }
    }

    /** Removes the objects whose stored values meet all conditions and returns how many. */
    @Internal
    public long internalRemove(List<QueryCondition<T>> conditions) {
        synchronized (store) {
            long removed = 0;
            for (Iterator<Object[]> it = rows.values().iterator(); it.hasNext(); ) {
                if (matches(it.next(), conditions)) {
                    it.remove();
                    removed++;
                }
            }
            return removed;
        }
    }

    /** For BoxStore.runInTx: the rows and id sequence as they are now. */
    Object state() {
        return new Object[]{new TreeMap<>(rows), lastId};
    }

    @SuppressWarnings("unchecked")
    void restore(Object state) {
        rows = (TreeMap<Long, Object[]>) ((Object[]) state)[0];
        lastId = (Long) ((Object[]) state)[1];
    }

    private boolean matches(Object[] row, List<QueryCondition<T>> conditions) {
        for (QueryCondition<T> condition : conditions) {
            int index = Arrays.asList(properties).indexOf(condition.property);
            if (index < 0) {
                throw new IllegalArgumentException("Property " + condition.property.name + " is not of " + info.getEntityName());
            }
            if (!condition.matches(row[index])) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private T read(Object[] row) {
        T entity;
        try {
            // A class without a no-argument constructor is made with no constructor run, and only
            // the fields below are set. ObjectBox instead needs either a no-argument constructor
            // or one taking all properties, and calls it.
            entity = constructor != null ? constructor.newInstance() : (T) allocate(info.getEntityClass());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < properties.length; i++) {
            if (toOnes[i] != null) {
                ToOne<Object> toOne = toOnes[i].toOneGetter.getToOne(entity);
                if (toOne != null) {
                    toOne.setTargetId(row[i] == null ? 0 : (Long) row[i]);
                }
            } else if (fields[i] != null) {
                Object value = converters[i] != null ? converters[i].convertToEntityProperty(row[i]) : copy(row[i]);
                if (value != null || !fields[i].getType().isPrimitive()) {
                    set(fields[i], entity, value);
                }
            }
        }
        for (int j = 0; j < toManys.size(); j++) {
            Box<Object> targetBox = target(toManys.get(j));
            List<Object> targets = new ArrayList<>();
            for (Long targetId : (List<Long>) row[properties.length + j]) {
                Object target = targetBox.get(targetId);
                if (target != null) {
                    targets.add(target);
                }
            }
            Field field = toManyFields.get(j);
            if (field != null && field.getType() == ToMany.class) {
                ToMany<Object> toMany = (ToMany<Object>) get(field, entity);
                if (toMany == null) {
                    set(field, entity, toMany = new ToMany<>(entity, toManys.get(j)));
                }
                toMany.clear();
                toMany.addAll(targets);
            } else if (field != null) {
                set(field, entity, targets);
            }
        }
        set(storeField, entity, store);
        return entity;
    }

    @SuppressWarnings("unchecked")
    private Box<Object> target(RelationInfo<T, Object> relation) {
        return (Box<Object>) store.boxFor(relation.targetInfo.getEntityClass());
    }

    /** Lists, maps and byte arrays are copied so stored values are not shared with objects. */
    private static Object copy(Object value) {
        // Only these three kinds are copied. Any other mutable value, such as a Date or an array
        // of another type, stays shared with the object, so changing it after put also changes the
        // stored row. ObjectBox keeps stored values apart from objects.
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        } else if (value instanceof Map) {
            return new LinkedHashMap<>((Map<?, ?>) value);
        } else if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        if (field == null) {
            return;
        }
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> Constructor<T> noArgConstructor(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Makes an object of a class without a no-argument constructor; its fields are then set from the row. */
    private static Object allocate(Class<?> type) throws ReflectiveOperationException {
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
