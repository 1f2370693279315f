/*
 * Stores and reads Medication rows in the `medications` table through Room. The constructor builds
 * four statement helpers on the one RoomDatabase it is given: insert-or-replace, delete by id,
 * update by id, and delete-all. Each write method wraps its helper in its own transaction and
 * hands it to CoroutinesRoom.execute, which returns the coroutine result object. getAll runs the
 * reverse path: it reads rows back by column name into new Medication objects and returns them as
 * LiveData that re-queries after any change to `medications`.
 */
package com.fenvanor.sdk.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvanor.sdk.models.Medication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicationDao_Impl implements MedicationDao {
  // Single database handle shared by every adapter, transaction and the invalidation tracker, so
  // all work here goes through one connection pool.
  private final RoomDatabase db;

  // Because the SQL is INSERT OR REPLACE, inserting a Medication whose id already exists
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<Medication> __insertionAdapterOfMedication;

  // Deletes by primary key only; every field of the passed Medication except id is ignored.
  private final EntityDeletionOrUpdateAdapter<Medication> __deletionAdapterOfMedication;

  // UPDATE OR ABORT makes a constraint conflict throw, which skips setTransactionSuccessful in
  // updateMedication so the transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<Medication> __updateAdapterOfMedication;

  // Parameterless DELETE that is pooled and reused; callers must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMedications;

  public MedicationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMedication = new EntityInsertionAdapter<Medication>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled by bind below in exactly this column order, so adding or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `medications` (`id`,`app_id`,`default_dosage`,`default_dosage_uom_id`,`default_ingestion_method_id`,`default_treatment_schedule_id`,`inactive`,`medication_cat`,`name`,`sub_category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medication value) {
        // Every nullable wrapper is checked before binding, since bindLong takes a primitive and
        // unboxing null would throw; null is written as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAppId());
        }
        if (value.getDefaultDosage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDefaultDosage());
        }
        if (value.getDefaultDosageUomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultDosageUomId());
        }
        if (value.getDefaultIngestionMethodId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDefaultIngestionMethodId());
        }
        if (value.getDefaultTreatmentScheduleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultTreatmentScheduleId());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null stays NULL,
        // so three states survive the round trip.
        _tmp = value.getInactive() == null ? null : (value.getInactive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getMedicationCat() == null) {
          stmt.bindNull(8);
        } else {
          // String fields are bound as text, with the same null check as the numeric ones.
          stmt.bindString(8, value.getMedicationCat());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCategory());
        }
      }
    };
    this.__deletionAdapterOfMedication = new EntityDeletionOrUpdateAdapter<Medication>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medication value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such a delete removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMedication = new EntityDeletionOrUpdateAdapter<Medication>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `medications` SET `id` = ?,`app_id` = ?,`default_dosage` = ?,`default_dosage_uom_id` = ?,`default_ingestion_method_id` = ?,`default_treatment_schedule_id` = ?,`inactive` = ?,`medication_cat` = ?,`name` = ?,`sub_category` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Medication value) {
        // Positions 1 to 10 repeat the insert binding for the SET clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAppId());
        }
        if (value.getDefaultDosage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDefaultDosage());
        }
        if (value.getDefaultDosageUomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultDosageUomId());
        }
        if (value.getDefaultIngestionMethodId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDefaultIngestionMethodId());
        }
        if (value.getDefaultTreatmentScheduleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultTreatmentScheduleId());
        }
        final Integer _tmp;
        _tmp = value.getInactive() == null ? null : (value.getInactive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getMedicationCat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMedicationCat());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getSubCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCategory());
        }
        // Position 11 feeds the WHERE clause with the same id written into SET, so an update
        // rewrites the row in place and cannot change its key.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMedications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every medication row is removed.
        final String _query = "DELETE FROM medications";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Medication> medications,
      Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional for CoroutinesRoom, which then runs it off
    // the calling thread and resumes the continuation with Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list, so either every row lands or none does.
        // setTransactionSuccessful is reached only if no insert throws, and endTransaction in
        // finally commits or rolls back accordingly.
        db.beginTransaction();
        try {
          // An empty list inserts nothing and commits an empty transaction.
          __insertionAdapterOfMedication.insert(medications);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Medication medication, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count returned by handle is dropped, so deleting a medication that is
          // not stored completes without error.
          __deletionAdapterOfMedication.handle(medication);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMedication(final Medication medication, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // As with delete, a Medication whose id is not in the table updates nothing and raises
          // no error.
          __updateAdapterOfMedication.handle(medication);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllMedications(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMedications.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAllMedications.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Medication>> getAll() {
    // Ascending by name; SQLite sorts NULL names before all others.
    final String _sql = "SELECT * FROM medications ORDER BY name";
    // The query has no bind arguments, hence the count 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker to re-run call after any committed write to `medications`,
    // including the writes made by this class. The false flag means the query itself runs outside
    // a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"medications"}, false, new Callable<List<Medication>>() {
      @Override
      public List<Medication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the table's physical column order does
          // not matter. A renamed or missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfDefaultDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "default_dosage");
          final int _cursorIndexOfDefaultDosageUomId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_dosage_uom_id");
          final int _cursorIndexOfDefaultIngestionMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_ingestion_method_id");
          final int _cursorIndexOfDefaultTreatmentScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_treatment_schedule_id");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inactive");
          final int _cursorIndexOfMedicationCat = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_cat");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
          // The list is presized to the row count, so an empty table yields an empty list, not
          // null.
          final List<Medication> _result = new ArrayList<Medication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Medication _item;
            _item = new Medication();
            final Integer _tmpId;
            // isNull is tested first because getInt cannot return null, so without the check a
            // NULL id could not be told apart from a stored number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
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
            final Integer _tmpDefaultDosage;
            if (_cursor.isNull(_cursorIndexOfDefaultDosage)) {
              _tmpDefaultDosage = null;
            } else {
              _tmpDefaultDosage = _cursor.getInt(_cursorIndexOfDefaultDosage);
            }
            _item.setDefaultDosage(_tmpDefaultDosage);
            final Integer _tmpDefaultDosageUomId;
            if (_cursor.isNull(_cursorIndexOfDefaultDosageUomId)) {
              _tmpDefaultDosageUomId = null;
            } else {
              _tmpDefaultDosageUomId = _cursor.getInt(_cursorIndexOfDefaultDosageUomId);
            }
            _item.setDefaultDosageUomId(_tmpDefaultDosageUomId);
            final Integer _tmpDefaultIngestionMethodId;
            if (_cursor.isNull(_cursorIndexOfDefaultIngestionMethodId)) {
              _tmpDefaultIngestionMethodId = null;
            } else {
              _tmpDefaultIngestionMethodId = _cursor.getInt(_cursorIndexOfDefaultIngestionMethodId);
            }
            _item.setDefaultIngestionMethodId(_tmpDefaultIngestionMethodId);
            final Integer _tmpDefaultTreatmentScheduleId;
            if (_cursor.isNull(_cursorIndexOfDefaultTreatmentScheduleId)) {
              _tmpDefaultTreatmentScheduleId = null;
            } else {
              _tmpDefaultTreatmentScheduleId = _cursor.getInt(_cursorIndexOfDefaultTreatmentScheduleId);
            }
            _item.setDefaultTreatmentScheduleId(_tmpDefaultTreatmentScheduleId);
            final Boolean _tmpInactive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfInactive);
            }
            // Any non-zero stored value reads as true. For example 1 gives true, 0 gives false and
            // NULL gives null, mirroring the 1/0 written by bind.
            _tmpInactive = _tmp == null ? null : _tmp != 0;
            _item.setInactive(_tmpInactive);
            final String _tmpMedicationCat;
            if (_cursor.isNull(_cursorIndexOfMedicationCat)) {
              _tmpMedicationCat = null;
            } else {
              _tmpMedicationCat = _cursor.getString(_cursorIndexOfMedicationCat);
            }
            _item.setMedicationCat(_tmpMedicationCat);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            _item.setSubCategory(_tmpSubCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement is kept so the query can repeat
          // on each invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, because the
        // LiveData may call call many times during its life.
        _statement.release();
      }
    });
  }

  // Returns no type converters, since every Medication field maps directly to an SQLite integer or
  // text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
