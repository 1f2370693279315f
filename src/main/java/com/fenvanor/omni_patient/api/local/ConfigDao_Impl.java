/*
 * Saves and loads Config objects. One shared Gson instance turns the Debug and Configuration
 * members into JSON text on write and parses them back on read. addConfig and delete each run
 * their adapter in a transaction of their own. getAll rebuilds every row as a new Config.
 */
package com.fenvanor.omni_patient.api.local;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.fenvanor.omni_patient.data.Config;
import com.fenvanor.omni_patient.data.Configuration;
import com.fenvanor.omni_patient.data.Debug;
import com.google.gson.Gson;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's ConfigDao over config_table. Config's two members are objects, so each is kept in its
 * column as the same JSON the API sends; SQLite assigns the row's elemId key on insert. No
 * database lists Config among its entities, so nothing creates config_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __deletionAdapterOfConfig;

  // Shared by both adapters and getAll, so text is written and read with the same Gson settings.
  private final Gson __gson = new Gson();

  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns are bound in the order debug, configuration; elemId is left for SQLite to
        // assign.
        return "INSERT OR IGNORE INTO `config_table` (`debug`,`configuration`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Config entity) {
        // Each member is stored as its Gson JSON text.
        statement.bindString(1, __gson.toJson(entity.getDebug()));
        statement.bindString(2, __gson.toJson(entity.getConfiguration()));
      }
    };
    this.__deletionAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Config carries no elemId, so the rows equal to it in both columns are the ones deleted.
        return "DELETE FROM `config_table` WHERE `debug` = ? AND `configuration` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Config entity) {
        // The WHERE clause compares whole JSON strings, so a row is removed only when the Config's
        // members serialize to exactly the text that was stored. Every such row goes.
        statement.bindString(1, __gson.toJson(entity.getDebug()));
        statement.bindString(2, __gson.toJson(entity.getConfiguration()));
      }
    };
  }

  @Override
  public void addConfig(final Config config) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Config> getAll() {
    // There is no ORDER BY, so the list's order is whatever SQLite returns.
    final String _sql = "SELECT * FROM config_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDebug = CursorUtil.getColumnIndexOrThrow(_cursor, "debug");
      final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "configuration");
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Config _item;
        final Debug _tmpDebug;
        // Each column is parsed back with its member's class, Debug here and Configuration below.
        _tmpDebug = __gson.fromJson(_cursor.getString(_cursorIndexOfDebug), Debug.class);
        final Configuration _tmpConfiguration;
        _tmpConfiguration = __gson.fromJson(_cursor.getString(_cursorIndexOfConfiguration), Configuration.class);
        _item = new Config(_tmpDebug,_tmpConfiguration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // JSON conversion is done with Gson inside this DAO, so Room needs no type converters for it.
    return Collections.emptyList();
  }
}
