/*
 * Stores TrailWeather objects through an ObjectBox cursor. put spreads an object's four strings,
 * six longs and three doubles over one collect400000 call and three collect313311 calls on the
 * same native cursor. The first call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and
 * the last returns the stored id. That id is then copied into the object, the object gets the
 * store handle, and its forecastHourly list is saved. Property ids come from TrailWeather_, whose
 * nested Factory reference creates a cursor for each transaction.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TrailWeatherCursor extends Cursor<TrailWeather> {
    private final static TrailWeather_.TrailWeatherIdGetter ID_GETTER = TrailWeather_.__ID_GETTER;

    /**
     * Property ids are read once from TrailWeather_, and put passes them to say which column each
     * value fills.
     */
    private final static int __ID_trailId = TrailWeather_.trailId.id;
    private final static int __ID_location = TrailWeather_.location.id;
    private final static int __ID_latitude = TrailWeather_.latitude.id;
    private final static int __ID_longitude = TrailWeather_.longitude.id;
    private final static int __ID_forecastIcon = TrailWeather_.forecastIcon.id;
    private final static int __ID_forecastTemp = TrailWeather_.forecastTemp.id;
    private final static int __ID_forecastSunset = TrailWeather_.forecastSunset.id;
    private final static int __ID_forecastTmrSunset = TrailWeather_.forecastTmrSunset.id;
    private final static int __ID_forecastSunrise = TrailWeather_.forecastSunrise.id;
    private final static int __ID_forecastTmrSunrise = TrailWeather_.forecastTmrSunrise.id;
    private final static int __ID_forecastUpdateTime = TrailWeather_.forecastUpdateTime.id;
    private final static int __ID_created = TrailWeather_.created.id;
    private final static int __ID_modified = TrailWeather_.modified.id;

    public TrailWeatherCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrailWeather_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrailWeather entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TrailWeather entity) {
        String location = entity.getLocation();
        // A property id of 0 marks a slot as unused, so a null location is left out of the record
        // rather than written.
        int __id2 = location != null ? __ID_location : 0;
        String forecastIcon = entity.getForecastIcon();
        int __id5 = forecastIcon != null ? __ID_forecastIcon : 0;
        String created = entity.getCreated();
        int __id12 = created != null ? __ID_created : 0;
        String modified = entity.getModified();
        int __id13 = modified != null ? __ID_modified : 0;

        // Starts the record with all four strings; the key stays 0 because only the completing
        // call needs the entity id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, location, __id5, forecastIcon, __id12, created, __id13, modified);
        // Each collect313311 call holds at most three longs and one double, so six longs and three
        // doubles need three calls; this one takes trailId, both sunset times and latitude.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_trailId, entity.getTrailId(),
                __ID_forecastSunset, entity.getForecastSunset(),
                __ID_forecastTmrSunset, entity.getForecastTmrSunset(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                __ID_latitude, entity.getLatitude());
        // Second batch: both sunrise times, forecastUpdateTime and longitude, with flags 0 so the
        // record stays open.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_forecastSunrise, entity.getForecastSunrise(),
                __ID_forecastTmrSunrise, entity.getForecastTmrSunrise(),
                __ID_forecastUpdateTime, entity.getForecastUpdateTime(),
                0, 0, 0, 0,
                0, 0, 0, 0,
                __ID_longitude, entity.getLongitude());
        // Carries forecastTemp, the last double, and with PUT_FLAG_COMPLETE writes the record
        // under entity.getId(); the returned id is the stored one, which for an id of 0 is a newly
        // assigned one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                __ID_forecastTemp, entity.getForecastTemp());

        entity.setId(__assignedId);
        attachEntity(entity);

        // Runs after setId so the forecastHourly links refer to the parent's stored id.
        checkApplyToManyToDb(entity.getForecastHourly(), ForecastHourly.class);

        return __assignedId;
    }

    private void attachEntity(TrailWeather entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<TrailWeather> {
        @Override
        public Cursor<TrailWeather> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrailWeatherCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
