/*
 * Persists and reads ApplicationQuestionnaire records in the `ApplicationQuestionnaire` table
 * through Room. The constructor builds one insertion adapter and one deletion adapter over the
 * same database, and the DAO methods reuse them for every call. Writes bind entity fields to
 * positional statement parameters and run inside a transaction, so a failed write is rolled back.
 * getAll reads every row, maps each column back onto a fresh entity, and keeps SQL NULL as Java
 * null in both directions. The Boolean isActive field is stored as an integer 1 or 0 and read back
 * as nonzero means true.
 */
package com.fenvanor.sdk.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvanor.sdk.models.ApplicationQuestionnaire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApplicationQuestionnairesDao_Impl implements ApplicationQuestionnairesDao {
  /**
   * Shared by both adapters and every DAO method; all transactions and queries go through this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert, so the insert statement text and its
   * 28-slot binding layout are defined in one place.
   */
  private final EntityInsertionAdapter<ApplicationQuestionnaire> __insertionAdapterOfApplicationQuestionnaire;

  /**
   * Built once; it only ever binds the id, so deletion matches rows by primary key alone.
   */
  private final EntityDeletionOrUpdateAdapter<ApplicationQuestionnaire> __deletionAdapterOfApplicationQuestionnaire;

  /**
   * Both adapters are created before any DAO method can run, which is why the methods can use them
   * without null checks.
   */
  public ApplicationQuestionnairesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationQuestionnaire = new EntityInsertionAdapter<ApplicationQuestionnaire>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that on a primary-key or unique conflict SQLite deletes the
        // existing row and writes this one instead of failing. The column order here fixes the
        // 1-based parameter positions used in bind: for example, columnEight is third, so it is
        // bound at index 3. Reordering columns here without changing bind would store values in
        // the wrong columns.
        return "INSERT OR REPLACE INTO `ApplicationQuestionnaire` (`id`,`appId`,`columnEight`,`columnEighteen`,`columnEleven`,`columnFifteen`,`columnFive`,`columnFour`,`columnFourteen`,`columnNine`,`columnNineteen`,`columnOne`,`columnSeven`,`columnSeventeen`,`columnSix`,`columnSixteen`,`columnTen`,`columnThirteen`,`columnThree`,`columnTwelve`,`columnTwenty`,`columnTwentyfive`,`columnTwentyfour`,`columnTwentyone`,`columnTwentythree`,`columnTwentytwo`,`columnTwo`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationQuestionnaire value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is widened to long because SQLite statements bind integers as 64-bit
          // values.
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAppId());
        }
        if (value.getColumnEight() == null) {
          stmt.bindNull(3);
        } else {
          // Text columns are bound with bindString. The null check before it matters because a
          // null string cannot be bound this way.
          stmt.bindString(3, value.getColumnEight());
        }
        if (value.getColumnEighteen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumnEighteen());
        }
        if (value.getColumnEleven() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColumnEleven());
        }
        if (value.getColumnFifteen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColumnFifteen());
        }
        if (value.getColumnFive() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColumnFive());
        }
        if (value.getColumnFour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColumnFour());
        }
        if (value.getColumnFourteen() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColumnFourteen());
        }
        if (value.getColumnNine() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColumnNine());
        }
        if (value.getColumnNineteen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColumnNineteen());
        }
        if (value.getColumnOne() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getColumnOne());
        }
        if (value.getColumnSeven() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColumnSeven());
        }
        if (value.getColumnSeventeen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColumnSeventeen());
        }
        if (value.getColumnSix() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColumnSix());
        }
        if (value.getColumnSixteen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getColumnSixteen());
        }
        if (value.getColumnTen() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getColumnTen());
        }
        if (value.getColumnThirteen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getColumnThirteen());
        }
        if (value.getColumnThree() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getColumnThree());
        }
        if (value.getColumnTwelve() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getColumnTwelve());
        }
        if (value.getColumnTwenty() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getColumnTwenty());
        }
        if (value.getColumnTwentyfive() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getColumnTwentyfive());
        }
        if (value.getColumnTwentyfour() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getColumnTwentyfour());
        }
        if (value.getColumnTwentyone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getColumnTwentyone());
        }
        if (value.getColumnTwentythree() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getColumnTwentythree());
        }
        if (value.getColumnTwentytwo() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getColumnTwentytwo());
        }
        if (value.getColumnTwo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getColumnTwo());
        }
        // The Boolean has to become a nullable Integer first: TRUE becomes 1, FALSE becomes 0, and
        // null stays null. It is then bound as a long at position 28.
        final Integer _tmp;
        _tmp = value.getIsActive() == null ? null : (value.getIsActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp);
        }
      }
    };
    // Used by delete; handle runs this statement once for the given entity.
    this.__deletionAdapterOfApplicationQuestionnaire = new EntityDeletionOrUpdateAdapter<ApplicationQuestionnaire>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used, so the other fields of the passed entity do not matter. If the id
        // is null, the condition becomes `id = NULL`, which is never true in SQL, so no row is
        // deleted.
        return "DELETE FROM `ApplicationQuestionnaire` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationQuestionnaire value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  /**
   * Inserts or replaces one row. The insert runs inside an explicit transaction, so it either
   * fully commits or fully rolls back.
   */
  @Override
  public void addApplicationQuestionnaire(final ApplicationQuestionnaire applicationQuestionnaire) {
    // Checked before the transaction opens so that a call from inside a Room suspending
    // transaction fails immediately instead of proceeding on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicationQuestionnaire.insert(applicationQuestionnaire);
      // Marked successful only after insert returns. If insert throws, this line is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, whether it commits or rolls back, and the
      // database is not left locked.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the entity's id, using the same commit-or-roll-back pattern
   * as addApplicationQuestionnaire.
   */
  @Override
  public void delete(final ApplicationQuestionnaire applicationQuestionnaire) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is discarded here, so a delete
      // that matches nothing is silent.
      __deletionAdapterOfApplicationQuestionnaire.handle(applicationQuestionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row as a new list of entities in cursor order. No ORDER BY is given, so callers
   * should not rely on any particular ordering.
   */
  @Override
  public List<ApplicationQuestionnaire> getAll() {
    final String _sql = "SELECT * FROM ApplicationQuestionnaire";
    // The query has no bind arguments, hence 0. The acquired statement is pooled and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The last two arguments request no cursor copy and no cancellation signal, so the cursor
    // reads directly from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so later reads do not depend
      // on the `SELECT *` column order. A missing column throws here, before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfColumnEight = CursorUtil.getColumnIndexOrThrow(_cursor, "columnEight");
      final int _cursorIndexOfColumnEighteen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnEighteen");
      final int _cursorIndexOfColumnEleven = CursorUtil.getColumnIndexOrThrow(_cursor, "columnEleven");
      final int _cursorIndexOfColumnFifteen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnFifteen");
      final int _cursorIndexOfColumnFive = CursorUtil.getColumnIndexOrThrow(_cursor, "columnFive");
      final int _cursorIndexOfColumnFour = CursorUtil.getColumnIndexOrThrow(_cursor, "columnFour");
      final int _cursorIndexOfColumnFourteen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnFourteen");
      final int _cursorIndexOfColumnNine = CursorUtil.getColumnIndexOrThrow(_cursor, "columnNine");
      final int _cursorIndexOfColumnNineteen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnNineteen");
      final int _cursorIndexOfColumnOne = CursorUtil.getColumnIndexOrThrow(_cursor, "columnOne");
      final int _cursorIndexOfColumnSeven = CursorUtil.getColumnIndexOrThrow(_cursor, "columnSeven");
      final int _cursorIndexOfColumnSeventeen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnSeventeen");
      final int _cursorIndexOfColumnSix = CursorUtil.getColumnIndexOrThrow(_cursor, "columnSix");
      final int _cursorIndexOfColumnSixteen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnSixteen");
      final int _cursorIndexOfColumnTen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTen");
      final int _cursorIndexOfColumnThirteen = CursorUtil.getColumnIndexOrThrow(_cursor, "columnThirteen");
      final int _cursorIndexOfColumnThree = CursorUtil.getColumnIndexOrThrow(_cursor, "columnThree");
      final int _cursorIndexOfColumnTwelve = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwelve");
      final int _cursorIndexOfColumnTwenty = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwenty");
      final int _cursorIndexOfColumnTwentyfive = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwentyfive");
      final int _cursorIndexOfColumnTwentyfour = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwentyfour");
      final int _cursorIndexOfColumnTwentyone = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwentyone");
      final int _cursorIndexOfColumnTwentythree = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwentythree");
      final int _cursorIndexOfColumnTwentytwo = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwentytwo");
      final int _cursorIndexOfColumnTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "columnTwo");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // Pre-sized from the row count. An empty table yields an empty list, never null.
      final List<ApplicationQuestionnaire> _result = new ArrayList<ApplicationQuestionnaire>(_cursor.getCount());
      // Each iteration builds a separate entity; every column is checked with isNull first so SQL
      // NULL becomes Java null rather than 0 or an empty value.
      while (_cursor.moveToNext()) {
        final ApplicationQuestionnaire _item;
        _item = new ApplicationQuestionnaire();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read with getInt, so stored values outside the int range would not survive
          // the round trip intact.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpColumnEight;
        if (_cursor.isNull(_cursorIndexOfColumnEight)) {
          _tmpColumnEight = null;
        } else {
          // Reading through isNull first matters because getString alone would not distinguish a
          // missing value from one the cursor coerces.
          _tmpColumnEight = _cursor.getString(_cursorIndexOfColumnEight);
        }
        _item.setColumnEight(_tmpColumnEight);
        final String _tmpColumnEighteen;
        if (_cursor.isNull(_cursorIndexOfColumnEighteen)) {
          _tmpColumnEighteen = null;
        } else {
          _tmpColumnEighteen = _cursor.getString(_cursorIndexOfColumnEighteen);
        }
        _item.setColumnEighteen(_tmpColumnEighteen);
        final String _tmpColumnEleven;
        if (_cursor.isNull(_cursorIndexOfColumnEleven)) {
          _tmpColumnEleven = null;
        } else {
          _tmpColumnEleven = _cursor.getString(_cursorIndexOfColumnEleven);
        }
        _item.setColumnEleven(_tmpColumnEleven);
        final String _tmpColumnFifteen;
        if (_cursor.isNull(_cursorIndexOfColumnFifteen)) {
          _tmpColumnFifteen = null;
        } else {
          _tmpColumnFifteen = _cursor.getString(_cursorIndexOfColumnFifteen);
        }
        _item.setColumnFifteen(_tmpColumnFifteen);
        final String _tmpColumnFive;
        if (_cursor.isNull(_cursorIndexOfColumnFive)) {
          _tmpColumnFive = null;
        } else {
          _tmpColumnFive = _cursor.getString(_cursorIndexOfColumnFive);
        }
        _item.setColumnFive(_tmpColumnFive);
        final String _tmpColumnFour;
        if (_cursor.isNull(_cursorIndexOfColumnFour)) {
          _tmpColumnFour = null;
        } else {
          _tmpColumnFour = _cursor.getString(_cursorIndexOfColumnFour);
        }
        _item.setColumnFour(_tmpColumnFour);
        final String _tmpColumnFourteen;
        if (_cursor.isNull(_cursorIndexOfColumnFourteen)) {
          _tmpColumnFourteen = null;
        } else {
          _tmpColumnFourteen = _cursor.getString(_cursorIndexOfColumnFourteen);
        }
        _item.setColumnFourteen(_tmpColumnFourteen);
        final String _tmpColumnNine;
        if (_cursor.isNull(_cursorIndexOfColumnNine)) {
          _tmpColumnNine = null;
        } else {
          _tmpColumnNine = _cursor.getString(_cursorIndexOfColumnNine);
        }
        _item.setColumnNine(_tmpColumnNine);
        final String _tmpColumnNineteen;
        if (_cursor.isNull(_cursorIndexOfColumnNineteen)) {
          _tmpColumnNineteen = null;
        } else {
          _tmpColumnNineteen = _cursor.getString(_cursorIndexOfColumnNineteen);
        }
        _item.setColumnNineteen(_tmpColumnNineteen);
        final String _tmpColumnOne;
        if (_cursor.isNull(_cursorIndexOfColumnOne)) {
          _tmpColumnOne = null;
        } else {
          _tmpColumnOne = _cursor.getString(_cursorIndexOfColumnOne);
        }
        _item.setColumnOne(_tmpColumnOne);
        final String _tmpColumnSeven;
        if (_cursor.isNull(_cursorIndexOfColumnSeven)) {
          _tmpColumnSeven = null;
        } else {
          _tmpColumnSeven = _cursor.getString(_cursorIndexOfColumnSeven);
        }
        _item.setColumnSeven(_tmpColumnSeven);
        final String _tmpColumnSeventeen;
        if (_cursor.isNull(_cursorIndexOfColumnSeventeen)) {
          _tmpColumnSeventeen = null;
        } else {
          _tmpColumnSeventeen = _cursor.getString(_cursorIndexOfColumnSeventeen);
        }
        _item.setColumnSeventeen(_tmpColumnSeventeen);
        final String _tmpColumnSix;
        if (_cursor.isNull(_cursorIndexOfColumnSix)) {
          _tmpColumnSix = null;
        } else {
          _tmpColumnSix = _cursor.getString(_cursorIndexOfColumnSix);
        }
        _item.setColumnSix(_tmpColumnSix);
        final String _tmpColumnSixteen;
        if (_cursor.isNull(_cursorIndexOfColumnSixteen)) {
          _tmpColumnSixteen = null;
        } else {
          _tmpColumnSixteen = _cursor.getString(_cursorIndexOfColumnSixteen);
        }
        _item.setColumnSixteen(_tmpColumnSixteen);
        final String _tmpColumnTen;
        if (_cursor.isNull(_cursorIndexOfColumnTen)) {
          _tmpColumnTen = null;
        } else {
          _tmpColumnTen = _cursor.getString(_cursorIndexOfColumnTen);
        }
        _item.setColumnTen(_tmpColumnTen);
        final String _tmpColumnThirteen;
        if (_cursor.isNull(_cursorIndexOfColumnThirteen)) {
          _tmpColumnThirteen = null;
        } else {
          _tmpColumnThirteen = _cursor.getString(_cursorIndexOfColumnThirteen);
        }
        _item.setColumnThirteen(_tmpColumnThirteen);
        final String _tmpColumnThree;
        if (_cursor.isNull(_cursorIndexOfColumnThree)) {
          _tmpColumnThree = null;
        } else {
          _tmpColumnThree = _cursor.getString(_cursorIndexOfColumnThree);
        }
        _item.setColumnThree(_tmpColumnThree);
        final String _tmpColumnTwelve;
        if (_cursor.isNull(_cursorIndexOfColumnTwelve)) {
          _tmpColumnTwelve = null;
        } else {
          _tmpColumnTwelve = _cursor.getString(_cursorIndexOfColumnTwelve);
        }
        _item.setColumnTwelve(_tmpColumnTwelve);
        final String _tmpColumnTwenty;
        if (_cursor.isNull(_cursorIndexOfColumnTwenty)) {
          _tmpColumnTwenty = null;
        } else {
          _tmpColumnTwenty = _cursor.getString(_cursorIndexOfColumnTwenty);
        }
        _item.setColumnTwenty(_tmpColumnTwenty);
        final String _tmpColumnTwentyfive;
        if (_cursor.isNull(_cursorIndexOfColumnTwentyfive)) {
          _tmpColumnTwentyfive = null;
        } else {
          _tmpColumnTwentyfive = _cursor.getString(_cursorIndexOfColumnTwentyfive);
        }
        _item.setColumnTwentyfive(_tmpColumnTwentyfive);
        final String _tmpColumnTwentyfour;
        if (_cursor.isNull(_cursorIndexOfColumnTwentyfour)) {
          _tmpColumnTwentyfour = null;
        } else {
          _tmpColumnTwentyfour = _cursor.getString(_cursorIndexOfColumnTwentyfour);
        }
        _item.setColumnTwentyfour(_tmpColumnTwentyfour);
        final String _tmpColumnTwentyone;
        if (_cursor.isNull(_cursorIndexOfColumnTwentyone)) {
          _tmpColumnTwentyone = null;
        } else {
          _tmpColumnTwentyone = _cursor.getString(_cursorIndexOfColumnTwentyone);
        }
        _item.setColumnTwentyone(_tmpColumnTwentyone);
        final String _tmpColumnTwentythree;
        if (_cursor.isNull(_cursorIndexOfColumnTwentythree)) {
          _tmpColumnTwentythree = null;
        } else {
          _tmpColumnTwentythree = _cursor.getString(_cursorIndexOfColumnTwentythree);
        }
        _item.setColumnTwentythree(_tmpColumnTwentythree);
        final String _tmpColumnTwentytwo;
        if (_cursor.isNull(_cursorIndexOfColumnTwentytwo)) {
          _tmpColumnTwentytwo = null;
        } else {
          _tmpColumnTwentytwo = _cursor.getString(_cursorIndexOfColumnTwentytwo);
        }
        _item.setColumnTwentytwo(_tmpColumnTwentytwo);
        final String _tmpColumnTwo;
        if (_cursor.isNull(_cursorIndexOfColumnTwo)) {
          _tmpColumnTwo = null;
        } else {
          _tmpColumnTwo = _cursor.getString(_cursorIndexOfColumnTwo);
        }
        _item.setColumnTwo(_tmpColumnTwo);
        final Boolean _tmpIsActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // Any nonzero integer maps to true, not just 1; for example a stored 2 reads back as true,
        // while 0 gives false and NULL gives null.
        _tmpIsActive = _tmp == null ? null : _tmp != 0;
        _item.setIsActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every entity field here maps directly to a SQLite type without a
   * TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
