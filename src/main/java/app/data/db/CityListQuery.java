/*
 * Runs the city list query held for CityDaoImpl.observeCities and turns each result row into a
 * City. The LiveData built from the invalidation tracker calls call() once per refresh, so this
 * object keeps the query for its whole life and releases it only when it is finalized.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.w.k.m.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CityListQuery implements Callable<List<City>> {

    /**
     * Its __db field is read on every call, so each run uses the DAO's current database.
     */
    public final CityDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CityListQuery(CityDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // This is the only place the observed query is released, because call() may run it many
        // times.
        query.release();
    }

    @Override
    public List<City> call() throws Exception {
        RoomDatabase __db = dao.__db;
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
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
            // The list is sized to the row count up front, so for example 12 rows never trigger a
            // resize.
            final List<City> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final City _item = new City();
                _item.setKey(_cursor.getString(_cursorIndexOfKey));
                _item.setLocalizedName(_cursor.getString(_cursorIndexOfLocalizedName));
                _item.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
                _item.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
                _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _item.setArea(_cursor.getString(_cursorIndexOfArea));
                _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
                _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
                _item.setStationUrl(_cursor.getString(_cursorIndexOfStationUrl));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed here, because the query must stay usable for the next
            // refresh.
            _cursor.close();
        }
    }
}
