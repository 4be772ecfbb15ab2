package app.data.db

import androidx.room.Dao

/**
 * Room DAO with no queries declared yet.
 */
@Dao
interface WeatherDao {
}
