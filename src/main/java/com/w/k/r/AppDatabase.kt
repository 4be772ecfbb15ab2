/*
 * Provides the Room database holding City rows as one shared instance, built lazily on first
 * request, with WeatherDao as its access point.
 */
package com.w.k.r

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.db.WeatherDao
import com.w.k.m.City
import com.w.k.v.App

@Database(
    entities = [City::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun cityDao(): WeatherDao

    companion object {

        /**
         * Volatile so a thread reading outside the lock sees an instance another thread assigned.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Builds the database once; later calls return the same instance.
         */
        fun getInstance(context: Context = App.appContext): AppDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock so two threads that both saw null do not each build
                // a database.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "weather.db")
                    .build().also { instance = it }
            }
    }
}
