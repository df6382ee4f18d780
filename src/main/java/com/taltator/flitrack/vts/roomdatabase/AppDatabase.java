/*
 * A Room database exposing the parking and attachment DAOs through the static provider's
 * getDatabase, which builds a single instance on first use and keeps it in a static field. The
 * build registers two hand-written migrations that bring an older database file up to version 3.
 * The first creates the attachment table and the second adds a document name column to it.
 */
package com.taltator.flitrack.vts.roomdatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import attachment.AttachmentDao;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parking.DocumentDao;

public abstract class AppDatabase extends RoomDatabase {

    @NotNull
    public abstract DocumentDao getParkingDao();

    @NotNull
    public abstract AttachmentDao getAttachmentDao();

    @NotNull
    public static final AppDatabaseProvider provider = new AppDatabaseProvider();

    @Nullable
    private static AppDatabase instance;

    public static final class AppDatabaseProvider {
        private AppDatabaseProvider() {
        }

        @NotNull
        public final AppDatabase getDatabase(@NotNull Context context) {
            // Double-checked locking: the unlocked check skips synchronization once an instance
            // exists. The second check inside the lock stops two threads that both saw null from
            // each building a database.
            if (AppDatabase.getInstance() == null) {
                synchronized (AppDatabase.class) {
                    if (AppDatabase.getInstance() == null) {
                        AppDatabaseProvider databaseProvider = AppDatabase.provider;
                        // Uses the application context so the static instance does not keep the
                        // caller's activity alive. The file name is fixed, so every caller shares
                        // one database file.
                        AppDatabase.setInstance(Room.databaseBuilder(
                                                context.getApplicationContext(),
                                                AppDatabase.class,
                                                "parking_mode_database"
                                        )
                                        .addMigrations(AppDatabase.getMIGRATION_1_2(), AppDatabase.getMIGRATION_2_3())
                                        .build());
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }

            return AppDatabase.getInstance();
        }
    }

    public static final void setInstance(AppDatabase database) {
        instance = database;
    }

    @Nullable
    public static final AppDatabase getInstance() {
        return instance;
    }

    @NotNull
    public static final Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    @NotNull
    public static final Migration getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    /**
     * Creates the attachment table when upgrading from version 1. IF NOT EXISTS means a table that
     * is already there is left alone. The date columns default to empty strings, so they can be
     * NOT NULL.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `attachment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `attachment_id` INTEGER NOT NULL, `attachment_type` INTEGER NOT NULL, `attachment_document_type` INTEGER NOT NULL, `attachment_name` TEXT NOT NULL, `attachment_path` TEXT NOT NULL, `attachment_issue_date` TEXT DEFAULT '' NOT NULL, `attachment_expire_date` TEXT DEFAULT '' NOT NULL, `is_sync` INTEGER NOT NULL)"
            );
        }
    };

    /**
     * SQLite accepts adding a NOT NULL column only with a non-null default. The empty-string
     * default also fills document_name for existing rows.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            database.execSQL(
                    "ALTER TABLE `attachment_detail` ADD COLUMN  `document_name` TEXT DEFAULT '' NOT NULL "
            );
        }
    };

}
