/*
 * Stores, deletes and loads PatientJournalQuestionnaire rows in a Room database, one row per
 * object with an id, a patientJournalId, an applicationQuestionnaireId and twenty-five nullable
 * integer columns. Two adapters are built once in the constructor. They hold the INSERT OR REPLACE
 * and DELETE statements and copy an object's fields into the placeholders. The write methods run
 * each adapter inside its own transaction on the shared database. getAll runs a plain SELECT and
 * turns each cursor row back into an object, field by field. Every field is an Integer and is
 * written with bindLong and read with getInt, with SQL NULL standing for a null field in both
 * directions.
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

import com.fenvanor.sdk.models.PatientJournalQuestionnaire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class, which covers the Room APIs used
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientJournalQuestionnaireDao_Impl implements PatientJournalQuestionnaireDao {
  // The one database every method and both adapters work on; transactions, statements and cursors
  // all come from it.
  private final RoomDatabase __db;

  // Writes an object into the table. It is built in the constructor and reused by every
  // addPatientJournalQuestionnaire call.
  private final EntityInsertionAdapter<PatientJournalQuestionnaire> __insertionAdapterOfPatientJournalQuestionnaire;

  // Removes an object's row, matching only on id. It is built in the constructor and reused by
  // every delete call.
  private final EntityDeletionOrUpdateAdapter<PatientJournalQuestionnaire> __deletionAdapterOfPatientJournalQuestionnaire;

  // Builds both adapters against the given database. The adapters only supply SQL text and binding
  // code; they run when the DAO methods call insert or handle.
  public PatientJournalQuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatientJournalQuestionnaire = new EntityInsertionAdapter<PatientJournalQuestionnaire>(__db) {
      @Override
      public String createQuery() {
        // A row that hits a uniqueness conflict replaces the existing row instead of failing. The
        // 28 placeholders line up by position with the column list, which after id runs in
        // alphabetical order, not numeric order. So placeholder 3 is columnEight and placeholder
        // 27 is columnTwo. Any change to this list must be matched by the same change to the
        // indexes in bind.
        return "INSERT OR REPLACE INTO `PatientJournalQuestionnaire` (`id`,`applicationQuestionnaireId`,`columnEight`,`columnEighteen`,`columnEleven`,`columnFifteen`,`columnFive`,`columnFour`,`columnFourteen`,`columnNine`,`columnNineteen`,`columnOne`,`columnSeven`,`columnSeventeen`,`columnSix`,`columnSixteen`,`columnTen`,`columnThirteen`,`columnThree`,`columnTwelve`,`columnTwenty`,`columnTwentyfive`,`columnTwentyfour`,`columnTwentyone`,`columnTwentythree`,`columnTwentytwo`,`columnTwo`,`patientJournalId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientJournalQuestionnaire value) {
        // A null id is stored as NULL instead of throwing on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // Placeholder indexes start at 1, not 0, so id goes in slot 1 to match the first column
          // in the list.
          stmt.bindLong(1, value.getId());
        }
        if (value.getApplicationQuestionnaireId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApplicationQuestionnaireId());
        }
        if (value.getColumnEight() == null) {
          stmt.bindNull(3);
        } else {
          // Slot 3 holds columnEight and slot 4 columnEighteen, because of the alphabetical column
          // order; the numeric word in a name does not give its position.
          stmt.bindLong(3, value.getColumnEight());
        }
        if (value.getColumnEighteen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getColumnEighteen());
        }
        if (value.getColumnEleven() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getColumnEleven());
        }
        if (value.getColumnFifteen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getColumnFifteen());
        }
        if (value.getColumnFive() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getColumnFive());
        }
        if (value.getColumnFour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getColumnFour());
        }
        if (value.getColumnFourteen() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getColumnFourteen());
        }
        if (value.getColumnNine() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getColumnNine());
        }
        if (value.getColumnNineteen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getColumnNineteen());
        }
        if (value.getColumnOne() == null) {
          stmt.bindNull(12);
        } else {
          // columnOne lands in slot 12, after columnNineteen, again by alphabetical order.
          stmt.bindLong(12, value.getColumnOne());
        }
        if (value.getColumnSeven() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getColumnSeven());
        }
        if (value.getColumnSeventeen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getColumnSeventeen());
        }
        if (value.getColumnSix() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getColumnSix());
        }
        if (value.getColumnSixteen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getColumnSixteen());
        }
        if (value.getColumnTen() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getColumnTen());
        }
        if (value.getColumnThirteen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getColumnThirteen());
        }
        if (value.getColumnThree() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getColumnThree());
        }
        if (value.getColumnTwelve() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getColumnTwelve());
        }
        if (value.getColumnTwenty() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getColumnTwenty());
        }
        if (value.getColumnTwentyfive() == null) {
          stmt.bindNull(22);
        } else {
          // columnTwentyfive sorts before columnTwentyfour, so it takes slot 22 and
          // columnTwentyfour takes 23.
          stmt.bindLong(22, value.getColumnTwentyfive());
        }
        if (value.getColumnTwentyfour() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getColumnTwentyfour());
        }
        if (value.getColumnTwentyone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getColumnTwentyone());
        }
        if (value.getColumnTwentythree() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getColumnTwentythree());
        }
        if (value.getColumnTwentytwo() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getColumnTwentytwo());
        }
        if (value.getColumnTwo() == null) {
          stmt.bindNull(27);
        } else {
          // columnTwo sorts after every columnTwenty name, so it sits near the end in slot 27.
          stmt.bindLong(27, value.getColumnTwo());
        }
        if (value.getPatientJournalId() == null) {
          stmt.bindNull(28);
        } else {
          // patientJournalId fills slot 28, the last of the 28 placeholders; leaving any slot
          // unbound would leave that placeholder NULL.
          stmt.bindLong(28, value.getPatientJournalId());
        }
      }
    };
    this.__deletionAdapterOfPatientJournalQuestionnaire = new EntityDeletionOrUpdateAdapter<PatientJournalQuestionnaire>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; every other field of the passed object is ignored.
        return "DELETE FROM `PatientJournalQuestionnaire` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatientJournalQuestionnaire value) {
        // If id is null this binds NULL. In SQL `id = NULL` is never true, so the delete then
        // affects no rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void addPatientJournalQuestionnaire(
      final PatientJournalQuestionnaire patientJournalQuestionnaire) {
    // Lets Room reject this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Wraps the single insert in a transaction so it commits as one unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatientJournalQuestionnaire.insert(patientJournalQuestionnaire);
      // Reached only if insert did not throw; without this mark, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is always closed; it commits only if it
      // was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PatientJournalQuestionnaire patientJournalQuestionnaire) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as the insert: commit on success, roll back if handle throws.
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here. A delete that matches
      // no row is not treated as an error.
      __deletionAdapterOfPatientJournalQuestionnaire.handle(patientJournalQuestionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PatientJournalQuestionnaire> getAll() {
    // No WHERE or ORDER BY clause, so every row comes back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM PatientJournalQuestionnaire";
    // The query takes no bound arguments, hence a count of 0. The pooled statement must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the returned
    // cursor is live and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws here
      // instead of returning -1, which would make the reads below misbehave.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationQuestionnaireId");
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
      final int _cursorIndexOfPatientJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientJournalId");
      // Sizes the list to the row count up front; an empty table yields an empty list, never null.
      final List<PatientJournalQuestionnaire> _result = new ArrayList<PatientJournalQuestionnaire>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext moves onto row one and the
      // loop ends when rows run out.
      while (_cursor.moveToNext()) {
        final PatientJournalQuestionnaire _item;
        // Relies on a no-argument constructor; every field is then filled through its setter.
        _item = new PatientJournalQuestionnaire();
        final Integer _tmpId;
        // getInt returns 0 for a NULL column, so this check is what keeps a stored NULL as null
        // rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Values were written from Integer fields, so reading them back as int returns the same
          // numbers.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpApplicationQuestionnaireId;
        if (_cursor.isNull(_cursorIndexOfApplicationQuestionnaireId)) {
          _tmpApplicationQuestionnaireId = null;
        } else {
          _tmpApplicationQuestionnaireId = _cursor.getInt(_cursorIndexOfApplicationQuestionnaireId);
        }
        _item.setApplicationQuestionnaireId(_tmpApplicationQuestionnaireId);
        final Integer _tmpColumnEight;
        if (_cursor.isNull(_cursorIndexOfColumnEight)) {
          _tmpColumnEight = null;
        } else {
          _tmpColumnEight = _cursor.getInt(_cursorIndexOfColumnEight);
        }
        _item.setColumnEight(_tmpColumnEight);
        final Integer _tmpColumnEighteen;
        if (_cursor.isNull(_cursorIndexOfColumnEighteen)) {
          _tmpColumnEighteen = null;
        } else {
          _tmpColumnEighteen = _cursor.getInt(_cursorIndexOfColumnEighteen);
        }
        _item.setColumnEighteen(_tmpColumnEighteen);
        final Integer _tmpColumnEleven;
        if (_cursor.isNull(_cursorIndexOfColumnEleven)) {
          _tmpColumnEleven = null;
        } else {
          _tmpColumnEleven = _cursor.getInt(_cursorIndexOfColumnEleven);
        }
        _item.setColumnEleven(_tmpColumnEleven);
        final Integer _tmpColumnFifteen;
        if (_cursor.isNull(_cursorIndexOfColumnFifteen)) {
          _tmpColumnFifteen = null;
        } else {
          _tmpColumnFifteen = _cursor.getInt(_cursorIndexOfColumnFifteen);
        }
        _item.setColumnFifteen(_tmpColumnFifteen);
        final Integer _tmpColumnFive;
        if (_cursor.isNull(_cursorIndexOfColumnFive)) {
          _tmpColumnFive = null;
        } else {
          _tmpColumnFive = _cursor.getInt(_cursorIndexOfColumnFive);
        }
        _item.setColumnFive(_tmpColumnFive);
        final Integer _tmpColumnFour;
        if (_cursor.isNull(_cursorIndexOfColumnFour)) {
          _tmpColumnFour = null;
        } else {
          _tmpColumnFour = _cursor.getInt(_cursorIndexOfColumnFour);
        }
        _item.setColumnFour(_tmpColumnFour);
        final Integer _tmpColumnFourteen;
        if (_cursor.isNull(_cursorIndexOfColumnFourteen)) {
          _tmpColumnFourteen = null;
        } else {
          _tmpColumnFourteen = _cursor.getInt(_cursorIndexOfColumnFourteen);
        }
        _item.setColumnFourteen(_tmpColumnFourteen);
        final Integer _tmpColumnNine;
        if (_cursor.isNull(_cursorIndexOfColumnNine)) {
          _tmpColumnNine = null;
        } else {
          _tmpColumnNine = _cursor.getInt(_cursorIndexOfColumnNine);
        }
        _item.setColumnNine(_tmpColumnNine);
        final Integer _tmpColumnNineteen;
        if (_cursor.isNull(_cursorIndexOfColumnNineteen)) {
          _tmpColumnNineteen = null;
        } else {
          _tmpColumnNineteen = _cursor.getInt(_cursorIndexOfColumnNineteen);
        }
        _item.setColumnNineteen(_tmpColumnNineteen);
        final Integer _tmpColumnOne;
        if (_cursor.isNull(_cursorIndexOfColumnOne)) {
          _tmpColumnOne = null;
        } else {
          _tmpColumnOne = _cursor.getInt(_cursorIndexOfColumnOne);
        }
        _item.setColumnOne(_tmpColumnOne);
        final Integer _tmpColumnSeven;
        if (_cursor.isNull(_cursorIndexOfColumnSeven)) {
          _tmpColumnSeven = null;
        } else {
          _tmpColumnSeven = _cursor.getInt(_cursorIndexOfColumnSeven);
        }
        _item.setColumnSeven(_tmpColumnSeven);
        final Integer _tmpColumnSeventeen;
        if (_cursor.isNull(_cursorIndexOfColumnSeventeen)) {
          _tmpColumnSeventeen = null;
        } else {
          _tmpColumnSeventeen = _cursor.getInt(_cursorIndexOfColumnSeventeen);
        }
        _item.setColumnSeventeen(_tmpColumnSeventeen);
        final Integer _tmpColumnSix;
        if (_cursor.isNull(_cursorIndexOfColumnSix)) {
          _tmpColumnSix = null;
        } else {
          _tmpColumnSix = _cursor.getInt(_cursorIndexOfColumnSix);
        }
        _item.setColumnSix(_tmpColumnSix);
        final Integer _tmpColumnSixteen;
        if (_cursor.isNull(_cursorIndexOfColumnSixteen)) {
          _tmpColumnSixteen = null;
        } else {
          _tmpColumnSixteen = _cursor.getInt(_cursorIndexOfColumnSixteen);
        }
        _item.setColumnSixteen(_tmpColumnSixteen);
        final Integer _tmpColumnTen;
        if (_cursor.isNull(_cursorIndexOfColumnTen)) {
          _tmpColumnTen = null;
        } else {
          _tmpColumnTen = _cursor.getInt(_cursorIndexOfColumnTen);
        }
        _item.setColumnTen(_tmpColumnTen);
        final Integer _tmpColumnThirteen;
        if (_cursor.isNull(_cursorIndexOfColumnThirteen)) {
          _tmpColumnThirteen = null;
        } else {
          _tmpColumnThirteen = _cursor.getInt(_cursorIndexOfColumnThirteen);
        }
        _item.setColumnThirteen(_tmpColumnThirteen);
        final Integer _tmpColumnThree;
        if (_cursor.isNull(_cursorIndexOfColumnThree)) {
          _tmpColumnThree = null;
        } else {
          _tmpColumnThree = _cursor.getInt(_cursorIndexOfColumnThree);
        }
        _item.setColumnThree(_tmpColumnThree);
        final Integer _tmpColumnTwelve;
        if (_cursor.isNull(_cursorIndexOfColumnTwelve)) {
          _tmpColumnTwelve = null;
        } else {
          _tmpColumnTwelve = _cursor.getInt(_cursorIndexOfColumnTwelve);
        }
        _item.setColumnTwelve(_tmpColumnTwelve);
        final Integer _tmpColumnTwenty;
        if (_cursor.isNull(_cursorIndexOfColumnTwenty)) {
          _tmpColumnTwenty = null;
        } else {
          _tmpColumnTwenty = _cursor.getInt(_cursorIndexOfColumnTwenty);
        }
        _item.setColumnTwenty(_tmpColumnTwenty);
        final Integer _tmpColumnTwentyfive;
        if (_cursor.isNull(_cursorIndexOfColumnTwentyfive)) {
          _tmpColumnTwentyfive = null;
        } else {
          _tmpColumnTwentyfive = _cursor.getInt(_cursorIndexOfColumnTwentyfive);
        }
        _item.setColumnTwentyfive(_tmpColumnTwentyfive);
        final Integer _tmpColumnTwentyfour;
        if (_cursor.isNull(_cursorIndexOfColumnTwentyfour)) {
          _tmpColumnTwentyfour = null;
        } else {
          _tmpColumnTwentyfour = _cursor.getInt(_cursorIndexOfColumnTwentyfour);
        }
        _item.setColumnTwentyfour(_tmpColumnTwentyfour);
        final Integer _tmpColumnTwentyone;
        if (_cursor.isNull(_cursorIndexOfColumnTwentyone)) {
          _tmpColumnTwentyone = null;
        } else {
          _tmpColumnTwentyone = _cursor.getInt(_cursorIndexOfColumnTwentyone);
        }
        _item.setColumnTwentyone(_tmpColumnTwentyone);
        final Integer _tmpColumnTwentythree;
        if (_cursor.isNull(_cursorIndexOfColumnTwentythree)) {
          _tmpColumnTwentythree = null;
        } else {
          _tmpColumnTwentythree = _cursor.getInt(_cursorIndexOfColumnTwentythree);
        }
        _item.setColumnTwentythree(_tmpColumnTwentythree);
        final Integer _tmpColumnTwentytwo;
        if (_cursor.isNull(_cursorIndexOfColumnTwentytwo)) {
          _tmpColumnTwentytwo = null;
        } else {
          _tmpColumnTwentytwo = _cursor.getInt(_cursorIndexOfColumnTwentytwo);
        }
        _item.setColumnTwentytwo(_tmpColumnTwentytwo);
        final Integer _tmpColumnTwo;
        if (_cursor.isNull(_cursorIndexOfColumnTwo)) {
          _tmpColumnTwo = null;
        } else {
          _tmpColumnTwo = _cursor.getInt(_cursorIndexOfColumnTwo);
        }
        _item.setColumnTwo(_tmpColumnTwo);
        final Integer _tmpPatientJournalId;
        if (_cursor.isNull(_cursorIndexOfPatientJournalId)) {
          _tmpPatientJournalId = null;
        } else {
          _tmpPatientJournalId = _cursor.getInt(_cursorIndexOfPatientJournalId);
        }
        // patientJournalId is read last, but order does not matter when reading because every
        // column is looked up by name.
        _item.setPatientJournalId(_tmpPatientJournalId);
        // The object is added only after all 28 fields are set, so a partly built object is never
        // placed in the list.
        _result.add(_item);
      }
      // Returned from inside try, so the finally block still closes the cursor and releases the
      // statement before the caller gets the list.
      return _result;
    } finally {
      // Closes the cursor whether the loop finished or threw, freeing its window.
      _cursor.close();
      // Returns the statement acquired above to Room's pool; it comes after close so the cursor is
      // done with the statement first.
      _statement.release();
    }
  }

  // Returns an empty list because every field maps directly to an INTEGER column, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
