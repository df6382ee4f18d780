/*
 * The concrete database behind AppDatabase. It builds the SQLite open helper whose delegate
 * creates, drops, validates and opens the two tables, empties them on demand, sets up change
 * tracking for both and creates each DAO once on first request. The delegate expects schema
 * version 3 and carries identity hashes; the first is written into the master table at creation,
 * so the file on disk must match the tables described here. AppDatabase's builder yields an
 * instance of it.
 */
package com.taltator.flitrack.vts.roomdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import attachment.AttachmentDao;
import attachment.AttachmentDao_Impl;

import parking.DocumentDao;
import parking.ParkingObjectDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen by other threads taking
  // the unlocked path in getParkingDao; the attachment field below works the same way.
  private volatile DocumentDao _parkingDao;

  private volatile AttachmentDao _attachmentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 3 is the schema this helper expects; opening an older file runs the migrations
    // registered in AppDatabase to reach it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `parking_object_detail` (`object_id` INTEGER NOT NULL, `object_name` TEXT, `parking_status` INTEGER NOT NULL, `violate_status` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `imei_no` TEXT, PRIMARY KEY(`object_id`))");
        // The fresh-install definition of the attachment table. Files upgraded through the
        // migrations are checked against the same columns in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `attachment_id` INTEGER NOT NULL, `attachment_type` INTEGER NOT NULL, `attachment_document_type` INTEGER NOT NULL, `document_name` TEXT NOT NULL, `attachment_name` TEXT NOT NULL, `attachment_path` TEXT NOT NULL, `attachment_issue_date` TEXT NOT NULL, `attachment_expire_date` TEXT NOT NULL, `is_sync` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the master table, where it is compared on later opens to
        // detect a schema that does not match this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4adca22277f5fe3073172d8d105f6fba')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops both tables, then tells each registered callback that a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `parking_object_detail`");
        db.execSQL("DROP TABLE IF EXISTS `attachment_detail`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after the tables have been created and passes the new database to each registered
        // callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened database and starts invalidation tracking before the callbacks run, so
        // callbacks can already use it and changes are seen.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // After migrations, drops any full-text-search sync triggers found in the file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected columns, foreign keys and indices of each table and compares them
        // with what TableInfo.read finds in the file. The first mismatch returns a failed result
        // whose message shows expected versus found; success is returned only when both tables
        // match.
        final HashMap<String, TableInfo.Column> _columnsParkingObjectDetail = new HashMap<String, TableInfo.Column>(7);
        // Arguments: column name, type affinity, not-null flag, position in the primary key (1 for
        // the key column, 0 otherwise), default value, and a final origin flag.
        _columnsParkingObjectDetail.put("object_id", new TableInfo.Column("object_id", "INTEGER", true, 1, null, 1));
        _columnsParkingObjectDetail.put("object_name", new TableInfo.Column("object_name", "TEXT", false, 0, null, 1));
        _columnsParkingObjectDetail.put("parking_status", new TableInfo.Column("parking_status", "INTEGER", true, 0, null, 1));
        _columnsParkingObjectDetail.put("violate_status", new TableInfo.Column("violate_status", "INTEGER", true, 0, null, 1));
        _columnsParkingObjectDetail.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsParkingObjectDetail.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
        _columnsParkingObjectDetail.put("imei_no", new TableInfo.Column("imei_no", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingObjectDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingObjectDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkingObjectDetail = new TableInfo("parking_object_detail", _columnsParkingObjectDetail, _foreignKeysParkingObjectDetail, _indicesParkingObjectDetail);
        final TableInfo _existingParkingObjectDetail = TableInfo.read(db, "parking_object_detail");
        if (!_infoParkingObjectDetail.equals(_existingParkingObjectDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "parking_object_detail(com.taltator.flitrack.vts.roomdatabase.parkingdetail.ParkingObjectDetail).\n"
                  + " Expected:\n" + _infoParkingObjectDetail + "\n"
                  + " Found:\n" + _existingParkingObjectDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachmentDetail = new HashMap<String, TableInfo.Column>(12);
        _columnsAttachmentDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAttachmentDetail.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
        _columnsAttachmentDetail.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_type", new TableInfo.Column("attachment_type", "INTEGER", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_document_type", new TableInfo.Column("attachment_document_type", "INTEGER", true, 0, null, 1));
        _columnsAttachmentDetail.put("document_name", new TableInfo.Column("document_name", "TEXT", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_name", new TableInfo.Column("attachment_name", "TEXT", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_path", new TableInfo.Column("attachment_path", "TEXT", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_issue_date", new TableInfo.Column("attachment_issue_date", "TEXT", true, 0, null, 1));
        _columnsAttachmentDetail.put("attachment_expire_date", new TableInfo.Column("attachment_expire_date", "TEXT", true, 0, null, 1));
        _columnsAttachmentDetail.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentDetail = new TableInfo("attachment_detail", _columnsAttachmentDetail, _foreignKeysAttachmentDetail, _indicesAttachmentDetail);
        final TableInfo _existingAttachmentDetail = TableInfo.read(db, "attachment_detail");
        if (!_infoAttachmentDetail.equals(_existingAttachmentDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment_detail(com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem).\n"
                  + " Expected:\n" + _infoAttachmentDetail + "\n"
                  + " Found:\n" + _existingAttachmentDetail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4adca22277f5fe3073172d8d105f6fba", "17453c06385c445b1647d68ffaaee0e5");
    // Wraps the delegate in an open-helper configuration built from the context and file name in
    // Room's configuration, then creates the helper with the configured factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. Both deletes share one transaction, so the two tables are
    // cleared together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `parking_object_detail`");
      _db.execSQL("DELETE FROM `attachment_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes changes back to the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, since
      // SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registers both table names so observers are told when either changes; there are no shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "parking_object_detail","attachment_detail");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined; upgrades rely on the manual ones in AppDatabase.
    return Arrays.asList();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters each DAO needs so Room can check they are supplied when building.
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, ParkingObjectDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DocumentDao getParkingDao() {
    // Double-checked creation: an existing DAO is returned without locking, and the re-check
    // inside the lock makes concurrent first callers share one instance.
    if (_parkingDao != null) {
      return _parkingDao;
    } else {
      synchronized(this) {
        if(_parkingDao == null) {
          _parkingDao = new ParkingObjectDao_Impl(this);
        }
        return _parkingDao;
      }
    }
  }

  @Override
  public AttachmentDao getAttachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
