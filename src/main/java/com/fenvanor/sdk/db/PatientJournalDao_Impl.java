/*
 * Stores PatientJournal objects in one SQLite table through Room and maps 58 nullable properties
 * to columns one at a time. The constructor builds two statement adapters on the same
 * RoomDatabase: one writes every column with INSERT OR REPLACE, and the other deletes by roomId.
 * addPatientJournal and delete each wrap a single adapter call in its own transaction. getAll and
 * getPatientJournalById run SELECT * queries, find column positions by name and rebuild objects
 * setter by setter. Booleans are stored as 1/0 integers, journalOn goes through DateConverter as a
 * long, and other SQL NULLs come back as Java nulls.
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

import com.fenvanor.sdk.models.PatientJournal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class. It has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientJournalDao_Impl implements PatientJournalDao {
  // The single database handle. Both adapters are built on it, and every method checks and queries
  // through it, so all four operations work on the same database.
  private final RoomDatabase __db;

  // Reusable insert writer. Its bind method fills all 58 placeholders from one PatientJournal
  // before the statement runs.
  private final EntityInsertionAdapter<PatientJournal> __insertionAdapterOfPatientJournal;

  // Delete writer keyed only on roomId. Every other property of the object passed in is ignored
  // when it runs.
  private final EntityDeletionOrUpdateAdapter<PatientJournal> __deletionAdapterOfPatientJournal;

  // Stores the database and builds the two adapters. Nothing in this body runs a statement, so
  // constructing the DAO does no database work.
  public PatientJournalDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfPatientJournal = new EntityInsertionAdapter<PatientJournal>(db) {
      @Override
      public String createQuery() {
        // The column list fixes the meaning of positions 1 to 58 in the bind method below. Adding,
        // removing or moving a column means changing this list, the number of question marks and
        // every bind index after the change together. OR REPLACE means that when a new row
        // collides with an existing one on a primary key or unique constraint, SQLite deletes the
        // old row and then inserts. Saving an object whose key already exists therefore overwrites
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `PatientJournal` (`roomId`,`id`,`ability_denormalized`,`ability_id`,`ability`,`ability_intensity`,`allergens_today`,`anxiety_level`,`appetite_rating`,`app_id`,`archived`,`bp_diastolic`,`bp_systolic`,`carbohydrates`,`cholesterol`,`cognitive_difficulty`,`cough_frequency`,`coping_scale`,`day_rating`,`difficulty_everyday_activity`,`duration`,`dyskinesia_day_percentage`,`dyskinesia_rating`,`dyskinesia_today`,`fatigue_level`,`fef`,`fev`,`fev_fvc`,`fev_percentage`,`fvc`,`fvc_percentage`,`inhaler`,`journal_on`,`medicationTakenToday`,`mood_denormalized`,`mood_id`,`notes`,`pain_rating`,`patient_id`,`pc_difficulty_with_everday_activity`,`peak_flow`,`physical_activity_today`,`quality_of_life`,`shortness_breath`,`skin_appearnce_rating`,`skin_area_affected`,`skin_itching`,`symptom_ids`,`symptom_today`,`urinary_symptom`,`weight`,`worry_level`,`smoking_level`,`symptom_trend`,`bleeding`,`diarrhea_level`,`alcohol_level`,`energy_level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each object inserted. Every property is tested for null first because the bind
      // calls take primitives. A null has to become bindNull; unboxing it would throw a
      // NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, PatientJournal value) {
        // Position 1 is roomId, the same value the delete statement matches on.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer is unboxed and widened to long for bindLong, so no value is lost. The null
          // test above is what makes the unboxing safe to reach.
          stmt.bindLong(1, value.getRoomId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        // Text properties go through bindString. An empty string is stored as text and stays
        // distinct from NULL when read back.
        if (value.getAbilityDenormalized() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbilityDenormalized());
        }
        if (value.getAbilityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAbilityId());
        }
        // getActivity fills the column named ability (position 5), and getActivityIntensity fills
        // ability_intensity (position 6). Both read methods use the same pairing, so the values
        // round-trip even though property and column names differ.
        if (value.getActivity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivity());
        }
        if (value.getActivityIntensity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivityIntensity());
        }
        // SQLite has no boolean type, so each Boolean is first reduced to a nullable Integer. true
        // becomes 1, false becomes 0 and null stays null. For example, allergensToday = false
        // binds 0 at position 7 and a null binds NULL, which keeps three states apart.
        final Integer _tmp;
        if (value.getAllergensToday() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAllergensToday() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getAnxietyLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAnxietyLevel());
        }
        if (value.getAppetiteRating() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAppetiteRating());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAppId());
        }
        // archived uses the same three-state encoding, at position 11.
        final Integer _tmp_1;
        if (value.getArchived() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getArchived() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // bp_diastolic is position 12 and bp_systolic is position 13 in the column list. Swapping
        // these two binds without swapping the list would store each reading in the other's
        // column.
        if (value.getBpDiastolic() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getBpDiastolic());
        }
        if (value.getBpSystolic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBpSystolic());
        }
        // carbohydrates and cholesterol are the only floating-point properties. bindDouble widens
        // the float to a double, and the read methods fetch these columns with getFloat, so a
        // loaded value is narrowed back to float precision.
        if (value.getCarbohydrates() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCarbohydrates());
        }
        if (value.getCholesterol() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getCholesterol());
        }
        if (value.getCognitiveDifficulty() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCognitiveDifficulty());
        }
        if (value.getCoughFrequency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCoughFrequency());
        }
        if (value.getCopingScale() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCopingScale());
        }
        if (value.getDayRating() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDayRating());
        }
        if (value.getDifficultyEverydayActivity() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDifficultyEverydayActivity());
        }
        // duration is stored as a whole number at position 21.
        if (value.getDuration() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDuration());
        }
        if (value.getDyskinesiaDayPercentage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDyskinesiaDayPercentage());
        }
        if (value.getDyskinesiaRating() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getDyskinesiaRating());
        }
        // dyskinesiaToday is a three-state boolean at position 24. It sits next to two integer
        // dyskinesia columns that are bound directly.
        final Integer _tmp_2;
        if (value.getDyskinesiaToday() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getDyskinesiaToday() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_2);
        }
        if (value.getFatigueLevel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getFatigueLevel());
        }
        // Positions 26 to 31 (fef, fev, fev_fvc, fev_percentage, fvc, fvc_percentage) are all
        // bound with bindLong and read back with getInt, so they round-trip only as whole numbers.
        if (value.getFef() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getFef());
        }
        if (value.getFev() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getFev());
        }
        if (value.getFevFvc() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getFevFvc());
        }
        if (value.getFevPercentage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getFevPercentage());
        }
        if (value.getFvc() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getFvc());
        }
        if (value.getFvcPercentage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getFvcPercentage());
        }
        // inhaler is an integer at position 32, the last value before the date column.
        if (value.getInhaler() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getInhaler());
        }
        // journalOn is the only property passed through a converter. DateConverter.toTimestamp
        // turns the Date into a Long, and a null result binds NULL at position 33. The read
        // methods reverse this with DateConverter.toDate, so the two converter methods must stay
        // inverses of each other for dates to round-trip.
        final Long _tmp_3 = DateConverter.toTimestamp(value.getJournalOn());
        if (_tmp_3 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_3);
        }
        // medicationTakenToday goes to a column of exactly that camel-case spelling at position
        // 34. The read methods look it up by the same spelling.
        final Integer _tmp_4;
        if (value.getMedicationTakenToday() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getMedicationTakenToday() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_4);
        }
        // moodDenormalized (text, position 35) and moodId (integer, position 36) are written
        // separately, and nothing here checks that they agree.
        if (value.getMoodDenormalized() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMoodDenormalized());
        }
        if (value.getMoodId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getMoodId());
        }
        // notes is free text at position 37. Its length and content are stored as given.
        if (value.getNotes() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNotes());
        }
        if (value.getPainRating() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getPainRating());
        }
        // patientId is position 39. It is an ordinary integer column, and this class never filters
        // by it.
        if (value.getPatientId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getPatientId());
        }
        // This property is written to the column spelled pc_difficulty_with_everday_activity. Both
        // read methods look up that same spelling, so renaming the column means changing the
        // insert list and both lookups together.
        if (value.getPcDifficultyWithEverydayActivity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getPcDifficultyWithEverydayActivity());
        }
        if (value.getPeakFlow() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getPeakFlow());
        }
        // physicalActivityToday is a three-state boolean at position 42.
        final Integer _tmp_5;
        if (value.getPhysicalActivityToday() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPhysicalActivityToday() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_5);
        }
        if (value.getQualityOfLife() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getQualityOfLife());
        }
        if (value.getShortnessBreath() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getShortnessBreath());
        }
        // skinAppearanceRating is written to the column spelled skin_appearnce_rating at position
        // 45. The lookups in both read methods use that spelling too.
        if (value.getSkinAppearanceRating() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getSkinAppearanceRating());
        }
        // skinAreaAffected and skinItching (positions 46 and 47) are text, unlike the integer skin
        // appearance rating before them.
        if (value.getSkinAreaAffected() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSkinAreaAffected());
        }
        if (value.getSkinItching() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSkinItching());
        }
        // symptomIds is stored as one string at position 48. This class neither splits nor checks
        // its contents.
        if (value.getSymptomIds() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSymptomIds());
        }
        // symptomToday is a three-state boolean at position 49.
        final Integer _tmp_6;
        if (value.getSymptomToday() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getSymptomToday() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, _tmp_6);
        }
        if (value.getUrinarySymptom() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getUrinarySymptom());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getWeight());
        }
        if (value.getWorryLevel() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, value.getWorryLevel());
        }
        // smoking_level through energy_level (positions 53 to 58) come after worry_level in the
        // column list, and their bind indexes follow that order.
        if (value.getSmokingLevel() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, value.getSmokingLevel());
        }
        if (value.getSymptomTrend() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, value.getSymptomTrend());
        }
        if (value.getBleeding() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, value.getBleeding());
        }
        // diarrheaLevel is stored as a boolean 1/0 at position 56, while alcoholLevel and
        // energyLevel beside it bind whole numbers. On loading, any nonzero value in this column
        // becomes true.
        final Integer _tmp_7;
        if (value.getDiarrheaLevel() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDiarrheaLevel() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_7);
        }
        if (value.getAlcoholLevel() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, value.getAlcoholLevel());
        }
        // energyLevel fills the 58th and last placeholder. The number of question marks in the
        // insert must equal this highest index.
        if (value.getEnergyLevel() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.getEnergyLevel());
        }
      }
    };
    // The delete statement matches only on roomId. In SQL, = never matches NULL, so an object
    // whose roomId is null deletes nothing and raises no error.
    this.__deletionAdapterOfPatientJournal = new EntityDeletionOrUpdateAdapter<PatientJournal>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PatientJournal` WHERE `roomId` = ?";
      }

      // Binds only position 1. For the intended row to be removed, the object's roomId must hold
      // the value stored for that row.
      @Override
      public void bind(SupportSQLiteStatement stmt, PatientJournal value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRoomId());
        }
      }
    };
  }

  // Runs the insert in its own transaction. setTransactionSuccessful is reached only if insert
  // returns normally; if it throws, the transaction is left unmarked and endTransaction in the
  // finally block rolls it back.
  @Override
  public void addPatientJournal(final PatientJournal patientJournal) {
    // Room's check that no suspending transaction is active on this database. It throws before any
    // work starts if one is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the adapter's shared statement, binds all 58 values through the bind
      // method above and executes it.
      __insertionAdapterOfPatientJournal.insert(patientJournal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose roomId matches the argument, inside a transaction with the same
  // commit-or-roll-back pattern as addPatientJournal.
  @Override
  public void delete(final PatientJournal patientJournal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is dropped here, so callers
      // cannot tell whether a matching row existed.
      __deletionAdapterOfPatientJournal.handle(patientJournal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every row with no filter and no ORDER BY, so the list comes back in whatever order
  // SQLite returns. An empty table yields an empty list, never null.
  @Override
  public List<PatientJournal> getAll() {
    final String _sql = "SELECT * FROM PatientJournal";
    // acquire takes the SQL and its number of bind arguments, zero here. The pooled query object
    // is handed back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (false) and with no cancellation signal (null).
    // The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is resolved by name once, before the loop, so each row needs only
      // indexed reads. getColumnIndexOrThrow throws if the result lacks an expected column, so a
      // schema mismatch fails here instead of leaving fields silently unset.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbilityDenormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "ability_denormalized");
      final int _cursorIndexOfAbilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "ability_id");
      // The activity property is read from the column named ability, matching the insert binding.
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "ability");
      final int _cursorIndexOfActivityIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "ability_intensity");
      final int _cursorIndexOfAllergensToday = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens_today");
      final int _cursorIndexOfAnxietyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anxiety_level");
      final int _cursorIndexOfAppetiteRating = CursorUtil.getColumnIndexOrThrow(_cursor, "appetite_rating");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfBpDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "bp_diastolic");
      final int _cursorIndexOfBpSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "bp_systolic");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "cholesterol");
      final int _cursorIndexOfCognitiveDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "cognitive_difficulty");
      final int _cursorIndexOfCoughFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "cough_frequency");
      final int _cursorIndexOfCopingScale = CursorUtil.getColumnIndexOrThrow(_cursor, "coping_scale");
      final int _cursorIndexOfDayRating = CursorUtil.getColumnIndexOrThrow(_cursor, "day_rating");
      final int _cursorIndexOfDifficultyEverydayActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_everyday_activity");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDyskinesiaDayPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "dyskinesia_day_percentage");
      final int _cursorIndexOfDyskinesiaRating = CursorUtil.getColumnIndexOrThrow(_cursor, "dyskinesia_rating");
      final int _cursorIndexOfDyskinesiaToday = CursorUtil.getColumnIndexOrThrow(_cursor, "dyskinesia_today");
      final int _cursorIndexOfFatigueLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue_level");
      final int _cursorIndexOfFef = CursorUtil.getColumnIndexOrThrow(_cursor, "fef");
      final int _cursorIndexOfFev = CursorUtil.getColumnIndexOrThrow(_cursor, "fev");
      final int _cursorIndexOfFevFvc = CursorUtil.getColumnIndexOrThrow(_cursor, "fev_fvc");
      final int _cursorIndexOfFevPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fev_percentage");
      final int _cursorIndexOfFvc = CursorUtil.getColumnIndexOrThrow(_cursor, "fvc");
      final int _cursorIndexOfFvcPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fvc_percentage");
      final int _cursorIndexOfInhaler = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaler");
      final int _cursorIndexOfJournalOn = CursorUtil.getColumnIndexOrThrow(_cursor, "journal_on");
      // Looked up by the camel-case name the insert uses, unlike the snake_case columns around it.
      final int _cursorIndexOfMedicationTakenToday = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationTakenToday");
      final int _cursorIndexOfMoodDenormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_denormalized");
      final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_id");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPainRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pain_rating");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
      // Uses the same column spelling as the insert list. Changing only one of the two would make
      // this lookup throw.
      final int _cursorIndexOfPcDifficultyWithEverydayActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "pc_difficulty_with_everday_activity");
      final int _cursorIndexOfPeakFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_flow");
      final int _cursorIndexOfPhysicalActivityToday = CursorUtil.getColumnIndexOrThrow(_cursor, "physical_activity_today");
      final int _cursorIndexOfQualityOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_of_life");
      final int _cursorIndexOfShortnessBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "shortness_breath");
      final int _cursorIndexOfSkinAppearanceRating = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_appearnce_rating");
      final int _cursorIndexOfSkinAreaAffected = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_area_affected");
      final int _cursorIndexOfSkinItching = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_itching");
      final int _cursorIndexOfSymptomIds = CursorUtil.getColumnIndexOrThrow(_cursor, "symptom_ids");
      final int _cursorIndexOfSymptomToday = CursorUtil.getColumnIndexOrThrow(_cursor, "symptom_today");
      final int _cursorIndexOfUrinarySymptom = CursorUtil.getColumnIndexOrThrow(_cursor, "urinary_symptom");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWorryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "worry_level");
      final int _cursorIndexOfSmokingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "smoking_level");
      final int _cursorIndexOfSymptomTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "symptom_trend");
      final int _cursorIndexOfBleeding = CursorUtil.getColumnIndexOrThrow(_cursor, "bleeding");
      final int _cursorIndexOfDiarrheaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "diarrhea_level");
      final int _cursorIndexOfAlcoholLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "alcohol_level");
      final int _cursorIndexOfEnergyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "energy_level");
      // The list is sized to the cursor's row count, so an empty result allocates an empty list.
      final List<PatientJournal> _result = new ArrayList<PatientJournal>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final PatientJournal _item;
        // Each row gets a new object filled entirely through setters. Every column is read, so a
        // NULL sets the property to null rather than leaving a constructor default.
        _item = new PatientJournal();
        final Integer _tmpRoomId;
        // Each numeric column is tested with isNull before getInt, because getInt returns a
        // primitive and cannot report NULL. Without the test, a missing value could not be told
        // apart from a real number.
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpAbilityDenormalized;
        if (_cursor.isNull(_cursorIndexOfAbilityDenormalized)) {
          _tmpAbilityDenormalized = null;
        } else {
          _tmpAbilityDenormalized = _cursor.getString(_cursorIndexOfAbilityDenormalized);
        }
        _item.setAbilityDenormalized(_tmpAbilityDenormalized);
        // abilityId is read as an integer next to the text abilityDenormalized, and the two are
        // set independently.
        final Integer _tmpAbilityId;
        if (_cursor.isNull(_cursorIndexOfAbilityId)) {
          _tmpAbilityId = null;
        } else {
          _tmpAbilityId = _cursor.getInt(_cursorIndexOfAbilityId);
        }
        _item.setAbilityId(_tmpAbilityId);
        final String _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        }
        _item.setActivity(_tmpActivity);
        final String _tmpActivityIntensity;
        if (_cursor.isNull(_cursorIndexOfActivityIntensity)) {
          _tmpActivityIntensity = null;
        } else {
          _tmpActivityIntensity = _cursor.getString(_cursorIndexOfActivityIntensity);
        }
        _item.setActivityIntensity(_tmpActivityIntensity);
        // Booleans are read in two steps: the raw integer with null kept, then any nonzero value
        // becomes true. A stored 1 gives true and 0 gives false, and a value such as 5 written by
        // other code would also give true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllergensToday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllergensToday);
        }
        final Boolean _tmpAllergensToday;
        if (_tmp == null) {
          _tmpAllergensToday = null;
        } else {
          _tmpAllergensToday = _tmp != 0;
        }
        _item.setAllergensToday(_tmpAllergensToday);
        final Integer _tmpAnxietyLevel;
        if (_cursor.isNull(_cursorIndexOfAnxietyLevel)) {
          _tmpAnxietyLevel = null;
        } else {
          _tmpAnxietyLevel = _cursor.getInt(_cursorIndexOfAnxietyLevel);
        }
        _item.setAnxietyLevel(_tmpAnxietyLevel);
        final Integer _tmpAppetiteRating;
        if (_cursor.isNull(_cursorIndexOfAppetiteRating)) {
          _tmpAppetiteRating = null;
        } else {
          _tmpAppetiteRating = _cursor.getInt(_cursorIndexOfAppetiteRating);
        }
        _item.setAppetiteRating(_tmpAppetiteRating);
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        // archived comes back through the same null-preserving two-step conversion.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfArchived)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfArchived);
        }
        final Boolean _tmpArchived;
        if (_tmp_1 == null) {
          _tmpArchived = null;
        } else {
          _tmpArchived = _tmp_1 != 0;
        }
        _item.setArchived(_tmpArchived);
        final Integer _tmpBpDiastolic;
        if (_cursor.isNull(_cursorIndexOfBpDiastolic)) {
          _tmpBpDiastolic = null;
        } else {
          _tmpBpDiastolic = _cursor.getInt(_cursorIndexOfBpDiastolic);
        }
        _item.setBpDiastolic(_tmpBpDiastolic);
        final Integer _tmpBpSystolic;
        if (_cursor.isNull(_cursorIndexOfBpSystolic)) {
          _tmpBpSystolic = null;
        } else {
          _tmpBpSystolic = _cursor.getInt(_cursorIndexOfBpSystolic);
        }
        _item.setBpSystolic(_tmpBpSystolic);
        // carbohydrates is read with getFloat although the insert bound a double, so a value like
        // 0.1 comes back as the nearest float, not the exact double.
        final Float _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getFloat(_cursorIndexOfCarbohydrates);
        }
        _item.setCarbohydrates(_tmpCarbohydrates);
        // cholesterol is narrowed to float on reading in the same way.
        final Float _tmpCholesterol;
        if (_cursor.isNull(_cursorIndexOfCholesterol)) {
          _tmpCholesterol = null;
        } else {
          _tmpCholesterol = _cursor.getFloat(_cursorIndexOfCholesterol);
        }
        _item.setCholesterol(_tmpCholesterol);
        final Integer _tmpCognitiveDifficulty;
        if (_cursor.isNull(_cursorIndexOfCognitiveDifficulty)) {
          _tmpCognitiveDifficulty = null;
        } else {
          _tmpCognitiveDifficulty = _cursor.getInt(_cursorIndexOfCognitiveDifficulty);
        }
        _item.setCognitiveDifficulty(_tmpCognitiveDifficulty);
        final Integer _tmpCoughFrequency;
        if (_cursor.isNull(_cursorIndexOfCoughFrequency)) {
          _tmpCoughFrequency = null;
        } else {
          _tmpCoughFrequency = _cursor.getInt(_cursorIndexOfCoughFrequency);
        }
        _item.setCoughFrequency(_tmpCoughFrequency);
        final Integer _tmpCopingScale;
        if (_cursor.isNull(_cursorIndexOfCopingScale)) {
          _tmpCopingScale = null;
        } else {
          _tmpCopingScale = _cursor.getInt(_cursorIndexOfCopingScale);
        }
        _item.setCopingScale(_tmpCopingScale);
        final Integer _tmpDayRating;
        if (_cursor.isNull(_cursorIndexOfDayRating)) {
          _tmpDayRating = null;
        } else {
          _tmpDayRating = _cursor.getInt(_cursorIndexOfDayRating);
        }
        _item.setDayRating(_tmpDayRating);
        final Integer _tmpDifficultyEverydayActivity;
        if (_cursor.isNull(_cursorIndexOfDifficultyEverydayActivity)) {
          _tmpDifficultyEverydayActivity = null;
        } else {
          _tmpDifficultyEverydayActivity = _cursor.getInt(_cursorIndexOfDifficultyEverydayActivity);
        }
        _item.setDifficultyEverydayActivity(_tmpDifficultyEverydayActivity);
        // duration is read with getInt, matching the integer bind on insert.
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Integer _tmpDyskinesiaDayPercentage;
        if (_cursor.isNull(_cursorIndexOfDyskinesiaDayPercentage)) {
          _tmpDyskinesiaDayPercentage = null;
        } else {
          _tmpDyskinesiaDayPercentage = _cursor.getInt(_cursorIndexOfDyskinesiaDayPercentage);
        }
        _item.setDyskinesiaDayPercentage(_tmpDyskinesiaDayPercentage);
        final Integer _tmpDyskinesiaRating;
        if (_cursor.isNull(_cursorIndexOfDyskinesiaRating)) {
          _tmpDyskinesiaRating = null;
        } else {
          _tmpDyskinesiaRating = _cursor.getInt(_cursorIndexOfDyskinesiaRating);
        }
        _item.setDyskinesiaRating(_tmpDyskinesiaRating);
        // dyskinesia_today follows the boolean pattern: NULL gives null, 0 gives false, and
        // anything else gives true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDyskinesiaToday)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDyskinesiaToday);
        }
        final Boolean _tmpDyskinesiaToday;
        if (_tmp_2 == null) {
          _tmpDyskinesiaToday = null;
        } else {
          _tmpDyskinesiaToday = _tmp_2 != 0;
        }
        _item.setDyskinesiaToday(_tmpDyskinesiaToday);
        final Integer _tmpFatigueLevel;
        if (_cursor.isNull(_cursorIndexOfFatigueLevel)) {
          _tmpFatigueLevel = null;
        } else {
          _tmpFatigueLevel = _cursor.getInt(_cursorIndexOfFatigueLevel);
        }
        _item.setFatigueLevel(_tmpFatigueLevel);
        // The lung-function columns from fef to fvc_percentage are each read as plain integers
        // with their own null test.
        final Integer _tmpFef;
        if (_cursor.isNull(_cursorIndexOfFef)) {
          _tmpFef = null;
        } else {
          _tmpFef = _cursor.getInt(_cursorIndexOfFef);
        }
        _item.setFef(_tmpFef);
        final Integer _tmpFev;
        if (_cursor.isNull(_cursorIndexOfFev)) {
          _tmpFev = null;
        } else {
          _tmpFev = _cursor.getInt(_cursorIndexOfFev);
        }
        _item.setFev(_tmpFev);
        final Integer _tmpFevFvc;
        if (_cursor.isNull(_cursorIndexOfFevFvc)) {
          _tmpFevFvc = null;
        } else {
          _tmpFevFvc = _cursor.getInt(_cursorIndexOfFevFvc);
        }
        _item.setFevFvc(_tmpFevFvc);
        final Integer _tmpFevPercentage;
        if (_cursor.isNull(_cursorIndexOfFevPercentage)) {
          _tmpFevPercentage = null;
        } else {
          _tmpFevPercentage = _cursor.getInt(_cursorIndexOfFevPercentage);
        }
        _item.setFevPercentage(_tmpFevPercentage);
        final Integer _tmpFvc;
        if (_cursor.isNull(_cursorIndexOfFvc)) {
          _tmpFvc = null;
        } else {
          _tmpFvc = _cursor.getInt(_cursorIndexOfFvc);
        }
        _item.setFvc(_tmpFvc);
        final Integer _tmpFvcPercentage;
        if (_cursor.isNull(_cursorIndexOfFvcPercentage)) {
          _tmpFvcPercentage = null;
        } else {
          _tmpFvcPercentage = _cursor.getInt(_cursorIndexOfFvcPercentage);
        }
        _item.setFvcPercentage(_tmpFvcPercentage);
        final Integer _tmpInhaler;
        if (_cursor.isNull(_cursorIndexOfInhaler)) {
          _tmpInhaler = null;
        } else {
          _tmpInhaler = _cursor.getInt(_cursorIndexOfInhaler);
        }
        _item.setInhaler(_tmpInhaler);
        // journal_on is read as a raw Long with null kept. DateConverter.toDate alone decides what
        // Date, if any, a null or a number becomes.
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfJournalOn)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfJournalOn);
        }
        final Date _tmpJournalOn;
        _tmpJournalOn = DateConverter.toDate(_tmp_3);
        _item.setJournalOn(_tmpJournalOn);
        // medicationTakenToday gets the two-step boolean conversion.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMedicationTakenToday)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMedicationTakenToday);
        }
        final Boolean _tmpMedicationTakenToday;
        if (_tmp_4 == null) {
          _tmpMedicationTakenToday = null;
        } else {
          _tmpMedicationTakenToday = _tmp_4 != 0;
        }
        _item.setMedicationTakenToday(_tmpMedicationTakenToday);
        // moodDenormalized and moodId are read side by side, and no cross-check is made between
        // them.
        final String _tmpMoodDenormalized;
        if (_cursor.isNull(_cursorIndexOfMoodDenormalized)) {
          _tmpMoodDenormalized = null;
        } else {
          _tmpMoodDenormalized = _cursor.getString(_cursorIndexOfMoodDenormalized);
        }
        _item.setMoodDenormalized(_tmpMoodDenormalized);
        final Integer _tmpMoodId;
        if (_cursor.isNull(_cursorIndexOfMoodId)) {
          _tmpMoodId = null;
        } else {
          _tmpMoodId = _cursor.getInt(_cursorIndexOfMoodId);
        }
        _item.setMoodId(_tmpMoodId);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final Integer _tmpPainRating;
        if (_cursor.isNull(_cursorIndexOfPainRating)) {
          _tmpPainRating = null;
        } else {
          _tmpPainRating = _cursor.getInt(_cursorIndexOfPainRating);
        }
        _item.setPainRating(_tmpPainRating);
        // patientId is read like any other integer column. A row with a NULL patient_id still
        // appears in the list.
        final Integer _tmpPatientId;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatientId = null;
        } else {
          _tmpPatientId = _cursor.getInt(_cursorIndexOfPatientId);
        }
        _item.setPatientId(_tmpPatientId);
        // Reads the column by its stored spelling and sets the property with the differently
        // spelled setter.
        final Integer _tmpPcDifficultyWithEverydayActivity;
        if (_cursor.isNull(_cursorIndexOfPcDifficultyWithEverydayActivity)) {
          _tmpPcDifficultyWithEverydayActivity = null;
        } else {
          _tmpPcDifficultyWithEverydayActivity = _cursor.getInt(_cursorIndexOfPcDifficultyWithEverydayActivity);
        }
        _item.setPcDifficultyWithEverydayActivity(_tmpPcDifficultyWithEverydayActivity);
        final Integer _tmpPeakFlow;
        if (_cursor.isNull(_cursorIndexOfPeakFlow)) {
          _tmpPeakFlow = null;
        } else {
          _tmpPeakFlow = _cursor.getInt(_cursorIndexOfPeakFlow);
        }
        _item.setPeakFlow(_tmpPeakFlow);
        // physical_activity_today is converted to a nullable Boolean.
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPhysicalActivityToday)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPhysicalActivityToday);
        }
        final Boolean _tmpPhysicalActivityToday;
        if (_tmp_5 == null) {
          _tmpPhysicalActivityToday = null;
        } else {
          _tmpPhysicalActivityToday = _tmp_5 != 0;
        }
        _item.setPhysicalActivityToday(_tmpPhysicalActivityToday);
        final Integer _tmpQualityOfLife;
        if (_cursor.isNull(_cursorIndexOfQualityOfLife)) {
          _tmpQualityOfLife = null;
        } else {
          _tmpQualityOfLife = _cursor.getInt(_cursorIndexOfQualityOfLife);
        }
        _item.setQualityOfLife(_tmpQualityOfLife);
        final Integer _tmpShortnessBreath;
        if (_cursor.isNull(_cursorIndexOfShortnessBreath)) {
          _tmpShortnessBreath = null;
        } else {
          _tmpShortnessBreath = _cursor.getInt(_cursorIndexOfShortnessBreath);
        }
        _item.setShortnessBreath(_tmpShortnessBreath);
        // Reads the skin_appearnce_rating column into setSkinAppearanceRating.
        final Integer _tmpSkinAppearanceRating;
        if (_cursor.isNull(_cursorIndexOfSkinAppearanceRating)) {
          _tmpSkinAppearanceRating = null;
        } else {
          _tmpSkinAppearanceRating = _cursor.getInt(_cursorIndexOfSkinAppearanceRating);
        }
        _item.setSkinAppearanceRating(_tmpSkinAppearanceRating);
        // skinAreaAffected and skinItching are read as strings, with NULL kept as null.
        final String _tmpSkinAreaAffected;
        if (_cursor.isNull(_cursorIndexOfSkinAreaAffected)) {
          _tmpSkinAreaAffected = null;
        } else {
          _tmpSkinAreaAffected = _cursor.getString(_cursorIndexOfSkinAreaAffected);
        }
        _item.setSkinAreaAffected(_tmpSkinAreaAffected);
        final String _tmpSkinItching;
        if (_cursor.isNull(_cursorIndexOfSkinItching)) {
          _tmpSkinItching = null;
        } else {
          _tmpSkinItching = _cursor.getString(_cursorIndexOfSkinItching);
        }
        _item.setSkinItching(_tmpSkinItching);
        // symptomIds is handed over as the stored string, without parsing.
        final String _tmpSymptomIds;
        if (_cursor.isNull(_cursorIndexOfSymptomIds)) {
          _tmpSymptomIds = null;
        } else {
          _tmpSymptomIds = _cursor.getString(_cursorIndexOfSymptomIds);
        }
        _item.setSymptomIds(_tmpSymptomIds);
        // symptom_today gets the boolean conversion.
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSymptomToday)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSymptomToday);
        }
        final Boolean _tmpSymptomToday;
        if (_tmp_6 == null) {
          _tmpSymptomToday = null;
        } else {
          _tmpSymptomToday = _tmp_6 != 0;
        }
        _item.setSymptomToday(_tmpSymptomToday);
        final Integer _tmpUrinarySymptom;
        if (_cursor.isNull(_cursorIndexOfUrinarySymptom)) {
          _tmpUrinarySymptom = null;
        } else {
          _tmpUrinarySymptom = _cursor.getInt(_cursorIndexOfUrinarySymptom);
        }
        _item.setUrinarySymptom(_tmpUrinarySymptom);
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        _item.setWeight(_tmpWeight);
        final Integer _tmpWorryLevel;
        if (_cursor.isNull(_cursorIndexOfWorryLevel)) {
          _tmpWorryLevel = null;
        } else {
          _tmpWorryLevel = _cursor.getInt(_cursorIndexOfWorryLevel);
        }
        _item.setWorryLevel(_tmpWorryLevel);
        // smoking_level, symptom_trend and bleeding are integer columns read with the usual null
        // test.
        final Integer _tmpSmokingLevel;
        if (_cursor.isNull(_cursorIndexOfSmokingLevel)) {
          _tmpSmokingLevel = null;
        } else {
          _tmpSmokingLevel = _cursor.getInt(_cursorIndexOfSmokingLevel);
        }
        _item.setSmokingLevel(_tmpSmokingLevel);
        final Integer _tmpSymptomTrend;
        if (_cursor.isNull(_cursorIndexOfSymptomTrend)) {
          _tmpSymptomTrend = null;
        } else {
          _tmpSymptomTrend = _cursor.getInt(_cursorIndexOfSymptomTrend);
        }
        _item.setSymptomTrend(_tmpSymptomTrend);
        final Integer _tmpBleeding;
        if (_cursor.isNull(_cursorIndexOfBleeding)) {
          _tmpBleeding = null;
        } else {
          _tmpBleeding = _cursor.getInt(_cursorIndexOfBleeding);
        }
        _item.setBleeding(_tmpBleeding);
        // diarrhea_level is read as a boolean, matching the 1/0 encoding used on insert.
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDiarrheaLevel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDiarrheaLevel);
        }
        final Boolean _tmpDiarrheaLevel;
        if (_tmp_7 == null) {
          _tmpDiarrheaLevel = null;
        } else {
          _tmpDiarrheaLevel = _tmp_7 != 0;
        }
        _item.setDiarrheaLevel(_tmpDiarrheaLevel);
        // alcohol_level and energy_level are integers, unlike the boolean diarrhea column read
        // just before them.
        final Integer _tmpAlcoholLevel;
        if (_cursor.isNull(_cursorIndexOfAlcoholLevel)) {
          _tmpAlcoholLevel = null;
        } else {
          _tmpAlcoholLevel = _cursor.getInt(_cursorIndexOfAlcoholLevel);
        }
        _item.setAlcoholLevel(_tmpAlcoholLevel);
        final Integer _tmpEnergyLevel;
        if (_cursor.isNull(_cursorIndexOfEnergyLevel)) {
          _tmpEnergyLevel = null;
        } else {
          _tmpEnergyLevel = _cursor.getInt(_cursorIndexOfEnergyLevel);
        }
        _item.setEnergyLevel(_tmpEnergyLevel);
        // The object is added only after all its setters have run, so the list never holds a
        // half-filled entry. An exception part-way through a row abandons the whole call.
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor and the pooled query are
      // released before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed and the query object released both on success and on any exception
      // thrown above.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a single journal by its id column, not by roomId. If several rows share the id, only the
  // first row returned is used. If none match, the result is null.
  @Override
  public PatientJournal getPatientJournalById(final String id) {
    final String _sql = "SELECT * FROM PatientJournal WHERE id = ?";
    // One placeholder is declared, and _argIndex 1 fills it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because id = NULL is never true, the query then matches no row and
    // the method returns null. A non-null id is bound with bindString, as text.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups repeat those in getAll. A column change has to be made here, in getAll
      // and in the insert list.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbilityDenormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "ability_denormalized");
      final int _cursorIndexOfAbilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "ability_id");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "ability");
      final int _cursorIndexOfActivityIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "ability_intensity");
      final int _cursorIndexOfAllergensToday = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens_today");
      final int _cursorIndexOfAnxietyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anxiety_level");
      final int _cursorIndexOfAppetiteRating = CursorUtil.getColumnIndexOrThrow(_cursor, "appetite_rating");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfBpDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "bp_diastolic");
      final int _cursorIndexOfBpSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "bp_systolic");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "cholesterol");
      final int _cursorIndexOfCognitiveDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "cognitive_difficulty");
      final int _cursorIndexOfCoughFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "cough_frequency");
      final int _cursorIndexOfCopingScale = CursorUtil.getColumnIndexOrThrow(_cursor, "coping_scale");
      final int _cursorIndexOfDayRating = CursorUtil.getColumnIndexOrThrow(_cursor, "day_rating");
      final int _cursorIndexOfDifficultyEverydayActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_everyday_activity");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDyskinesiaDayPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "dyskinesia_day_percentage");
      final int _cursorIndexOfDyskinesiaRating = CursorUtil.getColumnIndexOrThrow(_cursor, "dyskinesia_rating");
      final int _cursorIndexOfDyskinesiaToday = CursorUtil.getColumnIndexOrThrow(_cursor, "dyskinesia_today");
      final int _cursorIndexOfFatigueLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue_level");
      final int _cursorIndexOfFef = CursorUtil.getColumnIndexOrThrow(_cursor, "fef");
      final int _cursorIndexOfFev = CursorUtil.getColumnIndexOrThrow(_cursor, "fev");
      final int _cursorIndexOfFevFvc = CursorUtil.getColumnIndexOrThrow(_cursor, "fev_fvc");
      final int _cursorIndexOfFevPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fev_percentage");
      final int _cursorIndexOfFvc = CursorUtil.getColumnIndexOrThrow(_cursor, "fvc");
      final int _cursorIndexOfFvcPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fvc_percentage");
      final int _cursorIndexOfInhaler = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaler");
      final int _cursorIndexOfJournalOn = CursorUtil.getColumnIndexOrThrow(_cursor, "journal_on");
      final int _cursorIndexOfMedicationTakenToday = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationTakenToday");
      final int _cursorIndexOfMoodDenormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_denormalized");
      final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_id");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPainRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pain_rating");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
      final int _cursorIndexOfPcDifficultyWithEverydayActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "pc_difficulty_with_everday_activity");
      final int _cursorIndexOfPeakFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "peak_flow");
      final int _cursorIndexOfPhysicalActivityToday = CursorUtil.getColumnIndexOrThrow(_cursor, "physical_activity_today");
      final int _cursorIndexOfQualityOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_of_life");
      final int _cursorIndexOfShortnessBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "shortness_breath");
      final int _cursorIndexOfSkinAppearanceRating = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_appearnce_rating");
      final int _cursorIndexOfSkinAreaAffected = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_area_affected");
      final int _cursorIndexOfSkinItching = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_itching");
      final int _cursorIndexOfSymptomIds = CursorUtil.getColumnIndexOrThrow(_cursor, "symptom_ids");
      final int _cursorIndexOfSymptomToday = CursorUtil.getColumnIndexOrThrow(_cursor, "symptom_today");
      final int _cursorIndexOfUrinarySymptom = CursorUtil.getColumnIndexOrThrow(_cursor, "urinary_symptom");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWorryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "worry_level");
      final int _cursorIndexOfSmokingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "smoking_level");
      final int _cursorIndexOfSymptomTrend = CursorUtil.getColumnIndexOrThrow(_cursor, "symptom_trend");
      final int _cursorIndexOfBleeding = CursorUtil.getColumnIndexOrThrow(_cursor, "bleeding");
      final int _cursorIndexOfDiarrheaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "diarrhea_level");
      final int _cursorIndexOfAlcoholLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "alcohol_level");
      final int _cursorIndexOfEnergyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "energy_level");
      final PatientJournal _result;
      // moveToFirst returns false on an empty result, which leads to the else branch. Otherwise
      // only that first row is mapped, and any later matches are ignored.
      if(_cursor.moveToFirst()) {
        // The field mapping below repeats getAll's row mapping step by step, including the 1/0
        // boolean handling, the float reads and the DateConverter call.
        _result = new PatientJournal();
        final Integer _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        }
        _result.setRoomId(_tmpRoomId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAbilityDenormalized;
        if (_cursor.isNull(_cursorIndexOfAbilityDenormalized)) {
          _tmpAbilityDenormalized = null;
        } else {
          _tmpAbilityDenormalized = _cursor.getString(_cursorIndexOfAbilityDenormalized);
        }
        _result.setAbilityDenormalized(_tmpAbilityDenormalized);
        final Integer _tmpAbilityId;
        if (_cursor.isNull(_cursorIndexOfAbilityId)) {
          _tmpAbilityId = null;
        } else {
          _tmpAbilityId = _cursor.getInt(_cursorIndexOfAbilityId);
        }
        _result.setAbilityId(_tmpAbilityId);
        final String _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        }
        _result.setActivity(_tmpActivity);
        final String _tmpActivityIntensity;
        if (_cursor.isNull(_cursorIndexOfActivityIntensity)) {
          _tmpActivityIntensity = null;
        } else {
          _tmpActivityIntensity = _cursor.getString(_cursorIndexOfActivityIntensity);
        }
        _result.setActivityIntensity(_tmpActivityIntensity);
        // The allergens value is decoded with the same rule as in getAll: NULL gives null, 0 gives
        // false, and any other integer gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAllergensToday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAllergensToday);
        }
        final Boolean _tmpAllergensToday;
        if (_tmp == null) {
          _tmpAllergensToday = null;
        } else {
          _tmpAllergensToday = _tmp != 0;
        }
        _result.setAllergensToday(_tmpAllergensToday);
        final Integer _tmpAnxietyLevel;
        if (_cursor.isNull(_cursorIndexOfAnxietyLevel)) {
          _tmpAnxietyLevel = null;
        } else {
          _tmpAnxietyLevel = _cursor.getInt(_cursorIndexOfAnxietyLevel);
        }
        _result.setAnxietyLevel(_tmpAnxietyLevel);
        final Integer _tmpAppetiteRating;
        if (_cursor.isNull(_cursorIndexOfAppetiteRating)) {
          _tmpAppetiteRating = null;
        } else {
          _tmpAppetiteRating = _cursor.getInt(_cursorIndexOfAppetiteRating);
        }
        _result.setAppetiteRating(_tmpAppetiteRating);
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfArchived)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfArchived);
        }
        final Boolean _tmpArchived;
        if (_tmp_1 == null) {
          _tmpArchived = null;
        } else {
          _tmpArchived = _tmp_1 != 0;
        }
        _result.setArchived(_tmpArchived);
        final Integer _tmpBpDiastolic;
        if (_cursor.isNull(_cursorIndexOfBpDiastolic)) {
          _tmpBpDiastolic = null;
        } else {
          _tmpBpDiastolic = _cursor.getInt(_cursorIndexOfBpDiastolic);
        }
        _result.setBpDiastolic(_tmpBpDiastolic);
        final Integer _tmpBpSystolic;
        if (_cursor.isNull(_cursorIndexOfBpSystolic)) {
          _tmpBpSystolic = null;
        } else {
          _tmpBpSystolic = _cursor.getInt(_cursorIndexOfBpSystolic);
        }
        _result.setBpSystolic(_tmpBpSystolic);
        // Reads carbohydrates with getFloat here too, so the single-row lookup and the list load
        // return the same narrowed value.
        final Float _tmpCarbohydrates;
        if (_cursor.isNull(_cursorIndexOfCarbohydrates)) {
          _tmpCarbohydrates = null;
        } else {
          _tmpCarbohydrates = _cursor.getFloat(_cursorIndexOfCarbohydrates);
        }
        _result.setCarbohydrates(_tmpCarbohydrates);
        final Float _tmpCholesterol;
        if (_cursor.isNull(_cursorIndexOfCholesterol)) {
          _tmpCholesterol = null;
        } else {
          _tmpCholesterol = _cursor.getFloat(_cursorIndexOfCholesterol);
        }
        _result.setCholesterol(_tmpCholesterol);
        final Integer _tmpCognitiveDifficulty;
        if (_cursor.isNull(_cursorIndexOfCognitiveDifficulty)) {
          _tmpCognitiveDifficulty = null;
        } else {
          _tmpCognitiveDifficulty = _cursor.getInt(_cursorIndexOfCognitiveDifficulty);
        }
        _result.setCognitiveDifficulty(_tmpCognitiveDifficulty);
        final Integer _tmpCoughFrequency;
        if (_cursor.isNull(_cursorIndexOfCoughFrequency)) {
          _tmpCoughFrequency = null;
        } else {
          _tmpCoughFrequency = _cursor.getInt(_cursorIndexOfCoughFrequency);
        }
        _result.setCoughFrequency(_tmpCoughFrequency);
        final Integer _tmpCopingScale;
        if (_cursor.isNull(_cursorIndexOfCopingScale)) {
          _tmpCopingScale = null;
        } else {
          _tmpCopingScale = _cursor.getInt(_cursorIndexOfCopingScale);
        }
        _result.setCopingScale(_tmpCopingScale);
        final Integer _tmpDayRating;
        if (_cursor.isNull(_cursorIndexOfDayRating)) {
          _tmpDayRating = null;
        } else {
          _tmpDayRating = _cursor.getInt(_cursorIndexOfDayRating);
        }
        _result.setDayRating(_tmpDayRating);
        final Integer _tmpDifficultyEverydayActivity;
        if (_cursor.isNull(_cursorIndexOfDifficultyEverydayActivity)) {
          _tmpDifficultyEverydayActivity = null;
        } else {
          _tmpDifficultyEverydayActivity = _cursor.getInt(_cursorIndexOfDifficultyEverydayActivity);
        }
        _result.setDifficultyEverydayActivity(_tmpDifficultyEverydayActivity);
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final Integer _tmpDyskinesiaDayPercentage;
        if (_cursor.isNull(_cursorIndexOfDyskinesiaDayPercentage)) {
          _tmpDyskinesiaDayPercentage = null;
        } else {
          _tmpDyskinesiaDayPercentage = _cursor.getInt(_cursorIndexOfDyskinesiaDayPercentage);
        }
        _result.setDyskinesiaDayPercentage(_tmpDyskinesiaDayPercentage);
        final Integer _tmpDyskinesiaRating;
        if (_cursor.isNull(_cursorIndexOfDyskinesiaRating)) {
          _tmpDyskinesiaRating = null;
        } else {
          _tmpDyskinesiaRating = _cursor.getInt(_cursorIndexOfDyskinesiaRating);
        }
        _result.setDyskinesiaRating(_tmpDyskinesiaRating);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDyskinesiaToday)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDyskinesiaToday);
        }
        final Boolean _tmpDyskinesiaToday;
        if (_tmp_2 == null) {
          _tmpDyskinesiaToday = null;
        } else {
          _tmpDyskinesiaToday = _tmp_2 != 0;
        }
        _result.setDyskinesiaToday(_tmpDyskinesiaToday);
        final Integer _tmpFatigueLevel;
        if (_cursor.isNull(_cursorIndexOfFatigueLevel)) {
          _tmpFatigueLevel = null;
        } else {
          _tmpFatigueLevel = _cursor.getInt(_cursorIndexOfFatigueLevel);
        }
        _result.setFatigueLevel(_tmpFatigueLevel);
        final Integer _tmpFef;
        if (_cursor.isNull(_cursorIndexOfFef)) {
          _tmpFef = null;
        } else {
          _tmpFef = _cursor.getInt(_cursorIndexOfFef);
        }
        _result.setFef(_tmpFef);
        final Integer _tmpFev;
        if (_cursor.isNull(_cursorIndexOfFev)) {
          _tmpFev = null;
        } else {
          _tmpFev = _cursor.getInt(_cursorIndexOfFev);
        }
        _result.setFev(_tmpFev);
        final Integer _tmpFevFvc;
        if (_cursor.isNull(_cursorIndexOfFevFvc)) {
          _tmpFevFvc = null;
        } else {
          _tmpFevFvc = _cursor.getInt(_cursorIndexOfFevFvc);
        }
        _result.setFevFvc(_tmpFevFvc);
        final Integer _tmpFevPercentage;
        if (_cursor.isNull(_cursorIndexOfFevPercentage)) {
          _tmpFevPercentage = null;
        } else {
          _tmpFevPercentage = _cursor.getInt(_cursorIndexOfFevPercentage);
        }
        _result.setFevPercentage(_tmpFevPercentage);
        final Integer _tmpFvc;
        if (_cursor.isNull(_cursorIndexOfFvc)) {
          _tmpFvc = null;
        } else {
          _tmpFvc = _cursor.getInt(_cursorIndexOfFvc);
        }
        _result.setFvc(_tmpFvc);
        final Integer _tmpFvcPercentage;
        if (_cursor.isNull(_cursorIndexOfFvcPercentage)) {
          _tmpFvcPercentage = null;
        } else {
          _tmpFvcPercentage = _cursor.getInt(_cursorIndexOfFvcPercentage);
        }
        _result.setFvcPercentage(_tmpFvcPercentage);
        final Integer _tmpInhaler;
        if (_cursor.isNull(_cursorIndexOfInhaler)) {
          _tmpInhaler = null;
        } else {
          _tmpInhaler = _cursor.getInt(_cursorIndexOfInhaler);
        }
        _result.setInhaler(_tmpInhaler);
        // journal_on goes through DateConverter.toDate here as in getAll, so both read paths
        // produce the same Date for the same row.
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfJournalOn)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfJournalOn);
        }
        final Date _tmpJournalOn;
        _tmpJournalOn = DateConverter.toDate(_tmp_3);
        _result.setJournalOn(_tmpJournalOn);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMedicationTakenToday)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMedicationTakenToday);
        }
        final Boolean _tmpMedicationTakenToday;
        if (_tmp_4 == null) {
          _tmpMedicationTakenToday = null;
        } else {
          _tmpMedicationTakenToday = _tmp_4 != 0;
        }
        _result.setMedicationTakenToday(_tmpMedicationTakenToday);
        final String _tmpMoodDenormalized;
        if (_cursor.isNull(_cursorIndexOfMoodDenormalized)) {
          _tmpMoodDenormalized = null;
        } else {
          _tmpMoodDenormalized = _cursor.getString(_cursorIndexOfMoodDenormalized);
        }
        _result.setMoodDenormalized(_tmpMoodDenormalized);
        final Integer _tmpMoodId;
        if (_cursor.isNull(_cursorIndexOfMoodId)) {
          _tmpMoodId = null;
        } else {
          _tmpMoodId = _cursor.getInt(_cursorIndexOfMoodId);
        }
        _result.setMoodId(_tmpMoodId);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final Integer _tmpPainRating;
        if (_cursor.isNull(_cursorIndexOfPainRating)) {
          _tmpPainRating = null;
        } else {
          _tmpPainRating = _cursor.getInt(_cursorIndexOfPainRating);
        }
        _result.setPainRating(_tmpPainRating);
        final Integer _tmpPatientId;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatientId = null;
        } else {
          _tmpPatientId = _cursor.getInt(_cursorIndexOfPatientId);
        }
        _result.setPatientId(_tmpPatientId);
        final Integer _tmpPcDifficultyWithEverydayActivity;
        if (_cursor.isNull(_cursorIndexOfPcDifficultyWithEverydayActivity)) {
          _tmpPcDifficultyWithEverydayActivity = null;
        } else {
          _tmpPcDifficultyWithEverydayActivity = _cursor.getInt(_cursorIndexOfPcDifficultyWithEverydayActivity);
        }
        _result.setPcDifficultyWithEverydayActivity(_tmpPcDifficultyWithEverydayActivity);
        final Integer _tmpPeakFlow;
        if (_cursor.isNull(_cursorIndexOfPeakFlow)) {
          _tmpPeakFlow = null;
        } else {
          _tmpPeakFlow = _cursor.getInt(_cursorIndexOfPeakFlow);
        }
        _result.setPeakFlow(_tmpPeakFlow);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPhysicalActivityToday)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPhysicalActivityToday);
        }
        final Boolean _tmpPhysicalActivityToday;
        if (_tmp_5 == null) {
          _tmpPhysicalActivityToday = null;
        } else {
          _tmpPhysicalActivityToday = _tmp_5 != 0;
        }
        _result.setPhysicalActivityToday(_tmpPhysicalActivityToday);
        final Integer _tmpQualityOfLife;
        if (_cursor.isNull(_cursorIndexOfQualityOfLife)) {
          _tmpQualityOfLife = null;
        } else {
          _tmpQualityOfLife = _cursor.getInt(_cursorIndexOfQualityOfLife);
        }
        _result.setQualityOfLife(_tmpQualityOfLife);
        final Integer _tmpShortnessBreath;
        if (_cursor.isNull(_cursorIndexOfShortnessBreath)) {
          _tmpShortnessBreath = null;
        } else {
          _tmpShortnessBreath = _cursor.getInt(_cursorIndexOfShortnessBreath);
        }
        _result.setShortnessBreath(_tmpShortnessBreath);
        final Integer _tmpSkinAppearanceRating;
        if (_cursor.isNull(_cursorIndexOfSkinAppearanceRating)) {
          _tmpSkinAppearanceRating = null;
        } else {
          _tmpSkinAppearanceRating = _cursor.getInt(_cursorIndexOfSkinAppearanceRating);
        }
        _result.setSkinAppearanceRating(_tmpSkinAppearanceRating);
        final String _tmpSkinAreaAffected;
        if (_cursor.isNull(_cursorIndexOfSkinAreaAffected)) {
          _tmpSkinAreaAffected = null;
        } else {
          _tmpSkinAreaAffected = _cursor.getString(_cursorIndexOfSkinAreaAffected);
        }
        _result.setSkinAreaAffected(_tmpSkinAreaAffected);
        final String _tmpSkinItching;
        if (_cursor.isNull(_cursorIndexOfSkinItching)) {
          _tmpSkinItching = null;
        } else {
          _tmpSkinItching = _cursor.getString(_cursorIndexOfSkinItching);
        }
        _result.setSkinItching(_tmpSkinItching);
        final String _tmpSymptomIds;
        if (_cursor.isNull(_cursorIndexOfSymptomIds)) {
          _tmpSymptomIds = null;
        } else {
          _tmpSymptomIds = _cursor.getString(_cursorIndexOfSymptomIds);
        }
        _result.setSymptomIds(_tmpSymptomIds);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSymptomToday)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSymptomToday);
        }
        final Boolean _tmpSymptomToday;
        if (_tmp_6 == null) {
          _tmpSymptomToday = null;
        } else {
          _tmpSymptomToday = _tmp_6 != 0;
        }
        _result.setSymptomToday(_tmpSymptomToday);
        final Integer _tmpUrinarySymptom;
        if (_cursor.isNull(_cursorIndexOfUrinarySymptom)) {
          _tmpUrinarySymptom = null;
        } else {
          _tmpUrinarySymptom = _cursor.getInt(_cursorIndexOfUrinarySymptom);
        }
        _result.setUrinarySymptom(_tmpUrinarySymptom);
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        _result.setWeight(_tmpWeight);
        final Integer _tmpWorryLevel;
        if (_cursor.isNull(_cursorIndexOfWorryLevel)) {
          _tmpWorryLevel = null;
        } else {
          _tmpWorryLevel = _cursor.getInt(_cursorIndexOfWorryLevel);
        }
        _result.setWorryLevel(_tmpWorryLevel);
        final Integer _tmpSmokingLevel;
        if (_cursor.isNull(_cursorIndexOfSmokingLevel)) {
          _tmpSmokingLevel = null;
        } else {
          _tmpSmokingLevel = _cursor.getInt(_cursorIndexOfSmokingLevel);
        }
        _result.setSmokingLevel(_tmpSmokingLevel);
        final Integer _tmpSymptomTrend;
        if (_cursor.isNull(_cursorIndexOfSymptomTrend)) {
          _tmpSymptomTrend = null;
        } else {
          _tmpSymptomTrend = _cursor.getInt(_cursorIndexOfSymptomTrend);
        }
        _result.setSymptomTrend(_tmpSymptomTrend);
        final Integer _tmpBleeding;
        if (_cursor.isNull(_cursorIndexOfBleeding)) {
          _tmpBleeding = null;
        } else {
          _tmpBleeding = _cursor.getInt(_cursorIndexOfBleeding);
        }
        _result.setBleeding(_tmpBleeding);
        // diarrhea_level is decoded as a boolean here as well, keeping both read paths consistent
        // with the insert encoding.
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDiarrheaLevel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDiarrheaLevel);
        }
        final Boolean _tmpDiarrheaLevel;
        if (_tmp_7 == null) {
          _tmpDiarrheaLevel = null;
        } else {
          _tmpDiarrheaLevel = _tmp_7 != 0;
        }
        _result.setDiarrheaLevel(_tmpDiarrheaLevel);
        final Integer _tmpAlcoholLevel;
        if (_cursor.isNull(_cursorIndexOfAlcoholLevel)) {
          _tmpAlcoholLevel = null;
        } else {
          _tmpAlcoholLevel = _cursor.getInt(_cursorIndexOfAlcoholLevel);
        }
        _result.setAlcoholLevel(_tmpAlcoholLevel);
        final Integer _tmpEnergyLevel;
        if (_cursor.isNull(_cursorIndexOfEnergyLevel)) {
          _tmpEnergyLevel = null;
        } else {
          _tmpEnergyLevel = _cursor.getInt(_cursorIndexOfEnergyLevel);
        }
        _result.setEnergyLevel(_tmpEnergyLevel);
      } else {
        // A missing row is signalled by null rather than an exception, so callers must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors getAll: the cursor is closed and the query returned to the pool whether a
      // row was found, none was found or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists converter classes Room must supply to this DAO. It returns an empty list; DateConverter
  // is reached only through static calls in this class, so no converter instance is passed in.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
