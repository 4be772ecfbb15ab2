/*
 * Builds the SQLite side of AppDatabase. This covers the open helper that creates, drops and opens
 * the single city table, the invalidation tracker that watches that table, a clear-all operation
 * and a lazily created CityDaoImpl returned as WeatherDao. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 1 in the configured factory's helper. Room calls createAllTables on a
 * new file and onOpen on each open, which hands the database to the base class and starts change
 * tracking. IDENTITY_HASH is written into room_master_table and also given to RoomOpenHelper,
 * which compares it with the stored value on open.
 */
package com.w.k.r;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.CityDaoImpl;
import app.data.db.WeatherDao;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room's annotation processor would generate for AppDatabase (Room.databaseBuilder loads it by
 * name): the city table as City's entity columns, version 1, and cityDao() returning CityDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Given to RoomOpenHelper as both the current and the legacy hash and stored in
     * room_master_table; any change to the table layout needs a new value, or the stored one no
     * longer matches.
     */
    private static final String IDENTITY_HASH = "037550d4e88193360c808ee8d4bf3598";

    /**
     * Volatile so that the double-checked creation in cityDao publishes a fully built CityDaoImpl
     * to other threads.
     */
    private volatile CityDaoImpl _cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Ten non-null columns with key as the primary key, so a second row with the same
                // key violates the key constraint instead of being added.
                db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`key` TEXT NOT NULL, `localizedName` TEXT NOT NULL, `englishName` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `area` TEXT NOT NULL, `country` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `stationUrl` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; INSERT OR REPLACE keeps exactly one such row
                // however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `city`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Hands the open database to the base class, then sets up change tracking on it so
                // that observers of city are told about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; city is the only table tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "city");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete below blocks on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction; endTransaction in finally rolls it back if
        // setTransactionSuccessful was not reached.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `city`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public WeatherDao cityDao() {
        // The unlocked read skips locking once the DAO exists, and the locked re-check stops two
        // threads from each creating one.
        if (_cityDao == null) {
            synchronized (this) {
                if (_cityDao == null) {
                    _cityDao = new CityDaoImpl(this);
                }
            }
        }
        return _cityDao;
    }
}
