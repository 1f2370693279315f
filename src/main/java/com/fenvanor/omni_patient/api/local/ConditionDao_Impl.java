/*
 * Stores and reads Condition rows in conditions_table on a RoomDatabase. The constructor compiles
 * one insertion adapter and one deletion adapter; each binds the nine Condition fields in the same
 * column order. addCondition and delete each run one adapter inside a transaction of their own.
 * getAll rebuilds every row as a new Condition. All three methods run synchronously on the calling
 * thread.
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
import com.fenvanor.omni_patient.data.Condition;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's ConditionDao over conditions_table. The table's elemId key is assigned by SQLite on insert
 * and only orders the reads; Condition itself does not carry it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConditionDao_Impl implements ConditionDao {
  // The database that both adapters and the getAll query run on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Condition> __insertionAdapterOfCondition;

  private final EntityDeletionOrUpdateAdapter<Condition> __deletionAdapterOfCondition;

  public ConditionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCondition = new EntityInsertionAdapter<Condition>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // elemId is never bound, and the table has no other unique key, so OR IGNORE finds nothing
        // to conflict with. Adding the same Condition twice stores two rows, with elemIds 1 and 2.
        return "INSERT OR IGNORE INTO `conditions_table` (`appId`,`name`,`description`,`acronym`,`categoryId`,`iconUrl`,`categoryName`,`categoryDescription`,`categoryColor`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Condition entity) {
        // Positions 1 to 9 must follow the column list above; appId and categoryId are bound as
        // longs.
        statement.bindLong(1, entity.getAppId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDescription());
        statement.bindString(4, entity.getAcronym());
        statement.bindLong(5, entity.getCategoryId());
        statement.bindString(6, entity.getIconUrl());
        statement.bindString(7, entity.getCategoryName());
        statement.bindString(8, entity.getCategoryDescription());
        statement.bindString(9, entity.getCategoryColor());
      }
    };
    this.__deletionAdapterOfCondition = new EntityDeletionOrUpdateAdapter<Condition>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Condition carries no elemId, so the rows equal to it in every column are the ones
        // deleted.
        return "DELETE FROM `conditions_table` WHERE `appId` = ? AND `name` = ? AND `description` = ? AND `acronym` = ? AND `categoryId` = ? AND `iconUrl` = ? AND `categoryName` = ? AND `categoryDescription` = ? AND `categoryColor` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Condition entity) {
        // Bound in the WHERE clause's order. Deleting the Condition added twice above removes both
        // rows, elemId 1 and elemId 2.
        statement.bindLong(1, entity.getAppId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDescription());
        statement.bindString(4, entity.getAcronym());
        statement.bindLong(5, entity.getCategoryId());
        statement.bindString(6, entity.getIconUrl());
        statement.bindString(7, entity.getCategoryName());
        statement.bindString(8, entity.getCategoryDescription());
        statement.bindString(9, entity.getCategoryColor());
      }
    };
  }

  @Override
  public void addCondition(final Condition condition) {
    // Room checks that this blocking call is not made inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCondition.insert(condition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Condition condition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded, so deleting a Condition with
      // no matching row does nothing and reports nothing.
      __deletionAdapterOfCondition.handle(condition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Condition> getAll() {
    // AUTOINCREMENT keys only rise, so sorting by elemId returns the rows in insertion order.
    final String _sql = "SELECT * FROM conditions_table ORDER BY elemId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor reads the table directly, with no copy into memory and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is found once by name, so the loop does not depend on the order of
      // SELECT *. A missing column throws here, before any row is read.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAcronym = CursorUtil.getColumnIndexOrThrow(_cursor, "acronym");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescription");
      final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColor");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<Condition> _result = new ArrayList<Condition>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Condition _item;
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAcronym;
        _tmpAcronym = _cursor.getString(_cursorIndexOfAcronym);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final String _tmpCategoryDescription;
        _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
        final String _tmpCategoryColor;
        _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
        // Arguments follow the same nine-field order that the adapters bind.
        _item = new Condition(_tmpAppId,_tmpName,_tmpDescription,_tmpAcronym,_tmpCategoryId,_tmpIconUrl,_tmpCategoryName,_tmpCategoryDescription,_tmpCategoryColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to Room's pool happen even if building a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Conditions need no type converters; OmniPatientDatabase_Impl registers this empty list under
    // ConditionDao.
    return Collections.emptyList();
  }
}
