package com.w.k.r

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.db.WeatherDao
import com.w.k.m.City

@Database(
    entities = [City::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun cityDao(): WeatherDao

    companion object {

        /**
         * Volatile so that a write to the instance on one thread is seen by reads on other
         * threads.
         */
        @Volatile
        private var instance: AppDatabase? = null
    }
}
