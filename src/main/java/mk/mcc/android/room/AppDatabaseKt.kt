/*
 * Holds the schema migrations that AppDatabase registers, which Room runs in version order when it
 * opens an older database file. The file name makes Java callers see them as statics of
 * AppDatabaseKt.
 */
@file:JvmName("AppDatabaseKt")

package mk.mcc.android.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3: Migration = object : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite cannot add a primary key to an existing table, so the table is rebuilt: create a
        // copy, move the rows, drop the old table, then rename the copy.
        database.execSQL("CREATE TABLE parameter_new (name TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(name))")
        database.execSQL("INSERT INTO parameter_new (name, value) SELECT name, value FROM parameter")
        database.execSQL("DROP TABLE parameter")
        database.execSQL("ALTER TABLE parameter_new RENAME TO parameter")
        // The tasks table is removed, and the new filters table starts empty.
        database.execSQL("DROP TABLE tasks")
        database.execSQL("CREATE TABLE filters (id TEXT NOT NULL, user TEXT NOT NULL, config TEXT, PRIMARY KEY(id))")
    }
}
val MIGRATION_3_4: Migration = object : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE filters_new (id TEXT NOT NULL, user TEXT NOT NULL, config TEXT, target TEXT, PRIMARY KEY(id))")
        database.execSQL("INSERT INTO filters_new (id, user, config) SELECT id, user, config  FROM filters")
        database.execSQL("DROP TABLE filters")
        database.execSQL("ALTER TABLE filters_new RENAME TO filters")
        // Every filter carried over from version 3 gets the target 'task'.
        database.execSQL("update filters set target = 'task'")
    }
}

// Adds the notifications table and splits task filters into service and engineer targets
val MIGRATION_4_5: Migration = object : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names, types and NOT NULL must match NotificationEntity, because Room checks the
        // resulting schema.
        database.execSQL("CREATE TABLE IF NOT EXISTS notifications (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, notificationData TEXT NOT NULL, viewed INTEGER NOT NULL DEFAULT 0)")
        database.execSQL("CREATE TABLE filters_new (id TEXT NOT NULL, user TEXT NOT NULL, config TEXT, target TEXT, PRIMARY KEY(id))")
        database.execSQL("INSERT INTO filters_new (id, user, config, target) SELECT id, user, config, target  FROM filters where target == 'incident' ")
        // SQLite LIKE ignores ASCII letter case, so a config whose JSON contains 'Waiting partner'
        // in any case becomes task_service, and the rest become task_engineer.
        database.execSQL("insert into filters_new (id, user, config, target) select id, user, config, 'task_service' from filters where config like '%Waiting partner%' and target != 'incident' ")
        // Rows whose target or config is NULL pass none of these comparisons and are not copied.
        database.execSQL("insert into filters_new (id, user, config, target) select id, user, config, 'task_engineer' from filters where config not like '%Waiting partner%' and target != 'incident' ")
        database.execSQL("DROP TABLE filters")
        database.execSQL("ALTER TABLE filters_new RENAME TO filters")
    }
}
