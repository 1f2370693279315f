/*
 * Implements OmniPatientDatabase for Room. createOpenHelper supplies the callbacks that build,
 * drop, open and validate the version 1 schema. createInvalidationTracker watches
 * conditions_table, and getConditionDao creates the DAO lazily on first use. clearAllTables
 * empties the table, then compacts the file. The remaining overrides report that no type
 * converters, auto-migration specs or auto migrations are needed.
 */
package com.fenvanor.omni_patient.api.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database for OmniPatientDatabase: creates and checks conditions_table and hands out one
 * ConditionDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OmniPatientDatabase_Impl extends OmniPatientDatabase {
  // Volatile, so a thread that reads it without the lock sees a fully built DAO.
  private volatile ConditionDao _conditionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version. The two hash strings passed after the delegate are
    // compared with the stored master row, so a file written for another schema is not opened as
    // this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // elemId is the only key. Every other column is NOT NULL, matching the TableInfo that
        // onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conditions_table` (`elemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `acronym` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryDescription` TEXT NOT NULL, `categoryColor` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single master row rather than failing if it already
        // exists.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad8d8d354371e8fe81d59ee984cb10d3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only conditions_table is dropped; registered callbacks are then told that a destructive
        // migration happened.
        db.execSQL("DROP TABLE IF EXISTS `conditions_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database handle and the invalidation tracker are set up before the callbacks'
        // onOpen, so callbacks can already query and observe changes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected schema: elemId is primary-key position 1, position 0 marks the nine other
        // columns as outside the key, and every column is NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsConditionsTable = new HashMap<String, TableInfo.Column>(10);
        _columnsConditionsTable.put("elemId", new TableInfo.Column("elemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("appId", new TableInfo.Column("appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("acronym", new TableInfo.Column("acronym", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("categoryDescription", new TableInfo.Column("categoryDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConditionsTable.put("categoryColor", new TableInfo.Column("categoryColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so a table that has any extra one fails the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConditionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConditionsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConditionsTable = new TableInfo("conditions_table", _columnsConditionsTable, _foreignKeysConditionsTable, _indicesConditionsTable);
        final TableInfo _existingConditionsTable = TableInfo.read(db, "conditions_table");
        // On a mismatch, the result carries both the expected and the found table text, and
        // RoomOpenHelper rejects the open with that message.
        if (!_infoConditionsTable.equals(_existingConditionsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "conditions_table(com.fenvanor.omni_patient.data.Condition).\n"
                  + " Expected:\n" + _infoConditionsTable + "\n"
                  + " Found:\n" + _existingConditionsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ad8d8d354371e8fe81d59ee984cb10d3", "e9d9be78eaf3b30ba511502139c6c92d");
    // The helper's factory comes from the configuration, so the SQLite implementation is chosen by
    // whoever builds the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so only conditions_table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conditions_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // AUTOINCREMENT keeps its counter after this delete, so rows added later continue from the
      // last elemId instead of starting again at 1.
      _db.execSQL("DELETE FROM `conditions_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends. VACUUM is skipped when an outer
      // transaction is still open, because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ConditionDao is the only DAO, and it declares no converters.
    _typeConvertersMap.put(ConditionDao.class, ConditionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty because no auto migrations are declared.
    return _autoMigrations;
  }

  @Override
  public ConditionDao getConditionDao() {
    // Double-checked locking: the unlocked read handles the common case, and the check is repeated
    // inside the lock so that concurrent first calls still create just one ConditionDao_Impl.
    if (_conditionDao != null) {
      return _conditionDao;
    } else {
      synchronized(this) {
        if(_conditionDao == null) {
          _conditionDao = new ConditionDao_Impl(this);
        }
        return _conditionDao;
      }
    }
  }
}
