/*
 * Declares the Room database with its three tables and hands out one shared instance that is built
 * lazily on the first request. Callers take their DAOs from that instance. The schema version is
 * 5, and opening an older file runs the chained migrations.
 */
package mk.mcc.android.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import mk.mcc.android.repository.room.ConfigTypeConverter
import mk.mcc.android.repository.room.FiltersDao
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.repository.room.NotificationDao
import mk.mcc.android.repository.room.NotificationEntity
import mk.mcc.android.repository.room.ParameterDao
import mk.mcc.android.repository.room.ParameterEntity

@Database(entities = [ParameterEntity::class, FiltersEntity::class, NotificationEntity::class], version = 5)
@TypeConverters(ConfigTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun parameterDao(): ParameterDao

    abstract fun filtersDao(): FiltersDao

    abstract fun notificationDao(): NotificationDao


    companion object {

        private const val DATABASE_NAME = "MCC.db"
        /**
         * Volatile, so a thread that reads outside the lock sees a fully published instance.
         */
        @Volatile
        private var mSingleton : AppDatabase? = null

        fun getAppDatabase(context: Context): AppDatabase {
            if (mSingleton == null) {
                // The second null check inside the lock stops two racing threads from each
                // building a database.
                synchronized(AppDatabase::class.java) {
                    if (mSingleton == null) {
                        // The application context keeps the singleton from holding on to an
                        // activity; the registered migrations cover upgrades from version 2
                        // through 5.
                        mSingleton = Room.databaseBuilder(context.applicationContext,
                                AppDatabase::class.java, DATABASE_NAME)
                                .addMigrations(MIGRATION_2_3)
                                .addMigrations(MIGRATION_3_4)
                                .addMigrations(MIGRATION_4_5)
                                .build()

                    }
                }
            }
            return mSingleton!!

        }

    }
}
