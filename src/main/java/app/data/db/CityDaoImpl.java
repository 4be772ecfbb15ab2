/*
 * Stores, updates, deletes and reads rows of the city table as City objects. The constructor
 * builds the insert, delete and update statements once against one RoomDatabase. Each write method
 * checks that it is not inside a suspending transaction, opens a transaction, runs its statement
 * and marks success, then ends the transaction in a finally block, so a thrown error rolls the
 * write back. The two single-field updates borrow a shared statement and give it back afterwards.
 * Reads map cursor columns to City setters by name, and observeCities hands its query to
 * CityListQuery so a LiveData can rerun it.
 */
package app.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.w.k.m.City;

import java.util.List;

public final class CityDaoImpl implements WeatherDao {

    /**
     * Public because CityListQuery reads it directly to run the observed list query on this same
     * database.
     */
    public final RoomDatabase __db;
    /**
     * Used by insert: with INSERT OR IGNORE, a row that would break a table constraint is skipped
     * without an error, and the stored row keeps its old values.
     */
    public final EntityInsertionAdapter<City> __insertionAdapterOfCity;
    public final EntityInsertionAdapter<City> __insertionAdapterOfCity_1;
    /**
     * Matches rows by key alone, so every other field of the City passed in has no effect on which
     * row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<City> __deletionAdapterOfCity;
    /**
     * Shared statements are reused across calls: each update method acquires one and must release
     * it, or later calls cannot reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateCreateDate;
    public final SharedSQLiteStatement __preparedStmtOfUpdateStationUrl;

    public CityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `city` (`key`,`localizedName`,`englishName`,`createDate`,`lat`,`lon`,`area`,`country`,`timeZone`,`stationUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, City value) {
                // String fields may be null and are bound as SQL NULL. createDate, lat and lon are
                // primitives, so they are always bound as values.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getLocalizedName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLocalizedName());
                }
                if (value.getEnglishName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEnglishName());
                }
                // The value -1 in this column is what findCityWithoutCreateDate searches for.
                stmt.bindLong(4, value.getCreateDate());
                stmt.bindDouble(5, value.getLat());
                stmt.bindDouble(6, value.getLon());
                if (value.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArea());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountry());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTimeZone());
                }
                if (value.getStationUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStationUrl());
                }
            }
        };
        // INSERT OR REPLACE overwrites the row with the same key; saveCity uses it.
        this.__insertionAdapterOfCity_1 = new EntityInsertionAdapter<City>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `city` (`key`,`localizedName`,`englishName`,`createDate`,`lat`,`lon`,`area`,`country`,`timeZone`,`stationUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, City value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getLocalizedName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLocalizedName());
                }
                if (value.getEnglishName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEnglishName());
                }
                stmt.bindLong(4, value.getCreateDate());
                stmt.bindDouble(5, value.getLat());
                stmt.bindDouble(6, value.getLon());
                if (value.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getArea());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountry());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTimeZone());
                }
                if (value.getStationUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStationUrl());
                }
            }
        };
        this.__deletionAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `city` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, City value) {
                // A null key binds NULL, and "key = NULL" is never true in SQL, so no row is
                // deleted.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        this.__preparedStmtOfUpdateCreateDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the new date and placeholder 2 the key; updateCreateDate
                // binds them in that order.
                String query = "UPDATE city SET createDate = ? WHERE `key` = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateStationUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the URL and placeholder 2 the key, matching the bind order
                // in updateStationUrl.
                String query = "UPDATE city SET stationUrl = ? WHERE `key` = ?";
                return query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM city Where `key` =?";
                return query;
            }
        };
    }

    @Override
    public LiveData<List<City>> observeCities() {
        // The list is queried again whenever the city table changes.
        final String _sql = "SELECT * FROM city ORDER BY createDate";
        // Zero arguments because the SQL has no placeholders. The statement is not released here:
        // CityListQuery keeps it for repeated runs and releases it itself.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument tells the tracker that the query is not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"city"}, false, new CityListQuery(this, _statement));
    }

    @Override
    public void insert(final City city) {
        // Room's check that this blocking call is not made inside a coroutine-based transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            __insertionAdapterOfCity.insert(city);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveCity(final City city) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCity_1.insert(city);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final City city) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows that handle returns is dropped, so deleting a city that is
            // not stored is not an error.
            __deletionAdapterOfCity.handle(city);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateStationUrl(final String stationUrl, final String key) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the statement
        // returns to the shared pool even if the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStationUrl.acquire();
        // These binds have no null check, unlike the insert adapters.
        _stmt.bindString(1, stationUrl);
        _stmt.bindString(2, key);
        try {
            __db.beginTransaction();
            try {
                // No row with this key means nothing changes, and the method returns normally.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateStationUrl.release(_stmt);
        }
    }

    @Override
    public void updateCreateDate(final long createDate, final String key) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release pattern as updateStationUrl, with a long date
        // bound at index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCreateDate.acquire();
        _stmt.bindLong(1, createDate);
        _stmt.bindString(2, key);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCreateDate.release(_stmt);
        }
    }

    @Override
    public City findCityWithoutCreateDate() {
        // Every column is aliased to its own name so the index lookups below find it;
        // createDate=-1 selects cities whose date has not been set.
        final String _sql = "SELECT `city`.`key` AS `key`, `city`.`localizedName` AS `localizedName`, `city`.`englishName` AS `englishName`, `city`.`createDate` AS `createDate`, `city`.`lat` AS `lat`, `city`.`lon` AS `lon`, `city`.`area` AS `area`, `city`.`country` AS `country`, `city`.`timeZone` AS `timeZone`, `city`.`stationUrl` AS `stationUrl` from city WHERE createDate=-1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before any row is read; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
            final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfStationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stationUrl");
            final City _result;
            // An empty result returns null. With several matching rows only the first is returned,
            // and the query has no ORDER BY, so which one comes first is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new City();
                _result.setKey(_cursor.getString(_cursorIndexOfKey));
                _result.setLocalizedName(_cursor.getString(_cursorIndexOfLocalizedName));
                _result.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
                _result.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _result.setArea(_cursor.getString(_cursorIndexOfArea));
                _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _result.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
                _result.setStationUrl(_cursor.getString(_cursorIndexOfStationUrl));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if mapping throws: it closes the cursor and returns the statement to
            // RoomSQLiteQuery's shared pool.
            _cursor.close();
            _statement.release();
        }
    }
}
