/*
 * Declares the Room queries over the city table: a live list ordered by createDate, two inserts
 * that either keep or overwrite a conflicting row, a delete, and single-column updates matched on
 * `key`.
 */
package app.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.w.k.m.City

/**
 * Room DAO of the city table, implemented by CityDaoImpl; the blocking methods run off the main
 * thread.
 */
@Dao
interface WeatherDao {
    /**
     * Room re-runs this query and posts a fresh list whenever the city table changes.
     */
    @Query("SELECT * FROM city ORDER BY createDate")
    fun observeCities(): LiveData<List<City>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(city: City)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCity(city: City)

    @Delete
    fun delete(city: City)

    @Query("UPDATE city SET stationUrl = :stationUrl WHERE `key` = :key")
    fun updateStationUrl(stationUrl: String, key: String)

    @Query("UPDATE city SET createDate = :createDate WHERE `key` = :key")
    fun updateCreateDate(createDate: Long, key: String)

    /**
     * A createDate of -1 marks an undated row; returns null when no row matches.
     */
    @Query("SELECT * FROM city WHERE createDate = -1")
    fun findCityWithoutCreateDate(): City?
}
