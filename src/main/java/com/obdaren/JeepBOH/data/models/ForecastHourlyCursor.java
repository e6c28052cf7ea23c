/*
 * Writes ForecastHourly objects into the ObjectBox store, through a cursor built by the nested
 * Factory that ForecastHourly_ exposes. put reads two strings, a nullable Long time, a nullable
 * Double precipProbability and the long trailDBId. It sends them all in one collect call and
 * writes the returned key back onto the entity.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation, which "knows" how to collect and use an entity's individual properties.
 */
public final class ForecastHourlyCursor extends Cursor<ForecastHourly> {
    private static final ForecastHourly_.ForecastHourlyIdGetter ID_GETTER = ForecastHourly_.__ID_GETTER;

    private static final int __ID_icon = ForecastHourly_.icon.id;
    private static final int __ID_precipProbability = ForecastHourly_.precipProbability.id;
    private static final int __ID_time = ForecastHourly_.time.id;
    private static final int __ID_temperature = ForecastHourly_.temperature.id;
    private static final int __ID_trailDBId = ForecastHourly_.trailDBId.id;


    public ForecastHourlyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ForecastHourly_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ForecastHourly entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(ForecastHourly entity) {
        String icon = entity.getIcon();
        int __id3 = icon != null ? __ID_icon : 0;
        String temperature = entity.getTemperature();
        int __id4 = temperature != null ? __ID_temperature : 0;
        Long time = entity.getTime();

        // time is a boxed Long that may be null, and id 0 then marks it as absent.
        int __id5 = time != null ? __ID_time : 0;
        Double precipProbability = entity.getPrecipProbability();

        // The same rule applies to the boxed Double: a null value passes id 0 and is not written.
        int __id6 = precipProbability != null ? __ID_precipProbability : 0;

        // The null checks on time and precipProbability keep a null from being unboxed and
        // throwing. The 0 passed instead is only filler, because its slot id is also 0. time and
        // trailDBId take the first two long slots, and precipProbability takes the double slot at
        // the end.
        long pk = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, icon, __id4, temperature, 0, null, 0, null,
                __id5, time != null ? time : 0, __ID_trailDBId, entity.getTrailDBId(), 0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                __id6, precipProbability != null ? precipProbability: 0);
        entity.setId(pk);
        return pk;
    }

    static final class Factory implements CursorFactory<ForecastHourly> {
        @Override
        public Cursor<ForecastHourly> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ForecastHourlyCursor(tx, cursor, boxStore);
        }
    }
}
