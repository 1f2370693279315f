/*
 * Builds and checks the on-device SQLite schema behind AppDatabase and hands out its data-access
 * objects. createOpenHelper wires a RoomOpenHelper delegate that creates four tables and a
 * room_master_table row on a new file, drops the four on a destructive migration, and on each open
 * compares the live schema against the expected column sets one table at a time. The same four
 * table names feed the invalidation tracker and clearAllTables, so a table added to the CREATE
 * statements must also be added to the drops, the validation, the tracker and the deletes. Each
 * DAO getter builds its implementation on first call and returns that same instance afterwards.
 */
package com.fenvanor.sdk.db;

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
 * Room's database for AppDatabase: creates and checks the four tables its DAOs work on, and hands
 * out one instance of each given DAO implementation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the four DAO fields stays null until its getter first runs, then holds one
  // implementation for the life of this database. They are volatile so a thread that reads a
  // non-null value outside the lock also sees a fully constructed object.
  private volatile PatientJournalDao _patientJournalDao;

  private volatile PatientJournalQuestionnaireDao _patientJournalQuestionnaireDao;

  private volatile ApplicationQuestionnairesDao _applicationQuestionnairesDao;

  private volatile MedicationDao _medicationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with schema version 9 and is closed, after its methods, with two hash
    // strings. The first of them must match the hash that createAllTables writes into
    // room_master_table, so the two copies have to change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a database file that has no schema yet. IF NOT EXISTS keeps a rerun from
        // failing on tables already present. PatientJournal is keyed on roomId, not on id, so id
        // is an ordinary nullable column and two rows may carry the same id. Every column is
        // nullable here, which must agree with the notNull flags the validation below expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PatientJournal` (`roomId` INTEGER, `id` INTEGER, `ability_denormalized` TEXT, `ability_id` INTEGER, `ability` TEXT, `ability_intensity` TEXT, `allergens_today` INTEGER, `anxiety_level` INTEGER, `appetite_rating` INTEGER, `app_id` INTEGER, `archived` INTEGER, `bp_diastolic` INTEGER, `bp_systolic` INTEGER, `carbohydrates` REAL, `cholesterol` REAL, `cognitive_difficulty` INTEGER, `cough_frequency` INTEGER, `coping_scale` INTEGER, `day_rating` INTEGER, `difficulty_everyday_activity` INTEGER, `duration` INTEGER, `dyskinesia_day_percentage` INTEGER, `dyskinesia_rating` INTEGER, `dyskinesia_today` INTEGER, `fatigue_level` INTEGER, `fef` INTEGER, `fev` INTEGER, `fev_fvc` INTEGER, `fev_percentage` INTEGER, `fvc` INTEGER, `fvc_percentage` INTEGER, `inhaler` INTEGER, `journal_on` INTEGER, `medicationTakenToday` INTEGER, `mood_denormalized` TEXT, `mood_id` INTEGER, `notes` TEXT, `pain_rating` INTEGER, `patient_id` INTEGER, `pc_difficulty_with_everday_activity` INTEGER, `peak_flow` INTEGER, `physical_activity_today` INTEGER, `quality_of_life` INTEGER, `shortness_breath` INTEGER, `skin_appearnce_rating` INTEGER, `skin_area_affected` TEXT, `skin_itching` TEXT, `symptom_ids` TEXT, `symptom_today` INTEGER, `urinary_symptom` INTEGER, `weight` INTEGER, `worry_level` INTEGER, `smoking_level` INTEGER, `symptom_trend` INTEGER, `bleeding` INTEGER, `diarrhea_level` INTEGER, `alcohol_level` INTEGER, `energy_level` INTEGER, PRIMARY KEY(`roomId`))");
        // Keyed on id. Its answer columns are INTEGER, while the columns of the same names in
        // ApplicationQuestionnaire are TEXT, and the validation checks each type per table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PatientJournalQuestionnaire` (`id` INTEGER, `applicationQuestionnaireId` INTEGER, `columnEight` INTEGER, `columnEighteen` INTEGER, `columnEleven` INTEGER, `columnFifteen` INTEGER, `columnFive` INTEGER, `columnFour` INTEGER, `columnFourteen` INTEGER, `columnNine` INTEGER, `columnNineteen` INTEGER, `columnOne` INTEGER, `columnSeven` INTEGER, `columnSeventeen` INTEGER, `columnSix` INTEGER, `columnSixteen` INTEGER, `columnTen` INTEGER, `columnThirteen` INTEGER, `columnThree` INTEGER, `columnTwelve` INTEGER, `columnTwenty` INTEGER, `columnTwentyfive` INTEGER, `columnTwentyfour` INTEGER, `columnTwentyone` INTEGER, `columnTwentythree` INTEGER, `columnTwentytwo` INTEGER, `columnTwo` INTEGER, `patientJournalId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationQuestionnaire` (`id` INTEGER, `appId` INTEGER, `columnEight` TEXT, `columnEighteen` TEXT, `columnEleven` TEXT, `columnFifteen` TEXT, `columnFive` TEXT, `columnFour` TEXT, `columnFourteen` TEXT, `columnNine` TEXT, `columnNineteen` TEXT, `columnOne` TEXT, `columnSeven` TEXT, `columnSeventeen` TEXT, `columnSix` TEXT, `columnSixteen` TEXT, `columnTen` TEXT, `columnThirteen` TEXT, `columnThree` TEXT, `columnTwelve` TEXT, `columnTwenty` TEXT, `columnTwentyfive` TEXT, `columnTwentyfour` TEXT, `columnTwentyone` TEXT, `columnTwentythree` TEXT, `columnTwentytwo` TEXT, `columnTwo` TEXT, `isActive` INTEGER, PRIMARY KEY(`id`))");
        // The table name is lower-case medications, and every other place in this class that names
        // it uses exactly that spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medications` (`id` INTEGER, `app_id` INTEGER, `default_dosage` INTEGER, `default_dosage_uom_id` INTEGER, `default_ingestion_method_id` INTEGER, `default_treatment_schedule_id` INTEGER, `inactive` INTEGER, `medication_cat` TEXT, `name` TEXT, `sub_category` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that later opens compare with the hash given
        // to the helper. It is created last, after the entity tables, in the same callback.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row if it already exists, so running createAllTables
        // again after a drop leaves a single row with the current hash rather than failing on the
        // key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d67bf11b09bc4b8ee240974381230cf')");
      }

      // Called when the helper must rebuild the schema without a migration path. It removes only
      // the four entity tables; room_master_table is left in place and its row is replaced when
      // the tables are created again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PatientJournal`");
        db.execSQL("DROP TABLE IF EXISTS `PatientJournalQuestionnaire`");
        db.execSQL("DROP TABLE IF EXISTS `ApplicationQuestionnaire`");
        db.execSQL("DROP TABLE IF EXISTS `medications`");
        // Reads the callback list into a local once, so the null check and the loop act on the
        // same list. A database built with no callbacks skips the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Listeners learn of the destructive step after the tables are already gone, so any
            // data they want to keep must be saved before this point.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Passes first-time creation to each registered callback. The tables already exist by then,
      // so a callback may insert seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, including right after creation or migration.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so that the tracker setup and the callbacks that follow can
        // already use the open database through this object.
        mDatabase = db;
        // Sets up change tracking on this connection before any callback runs, so writes made from
        // onOpen callbacks are seen by observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step touches the schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // DBUtil clears full-text-search sync triggers on the database so migrations can alter
        // tables without old triggers in the way.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after migrations here; there are no triggers or views to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected TableInfo of each table from its column list and compares it with
      // what TableInfo.read finds on disk. The tables are checked in a fixed order, and the first
      // mismatch returns at once, so later tables go unchecked in that case.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map's initial capacity equals its column count: there are 58 puts below for
        // PatientJournal.
        final HashMap<String, TableInfo.Column> _columnsPatientJournal = new HashMap<String, TableInfo.Column>(58);
        // In TableInfo.Column the third argument is notNull and the fourth is the column's
        // position in the primary key. roomId is the sole key column, so it gets 1 and every other
        // column gets 0; a composite key would number its columns 1, 2 and so on.
        _columnsPatientJournal.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is position 0 here, so a PatientJournal row found on disk with id as its key would
        // not match.
        _columnsPatientJournal.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("ability_denormalized", new TableInfo.Column("ability_denormalized", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("ability_id", new TableInfo.Column("ability_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("ability", new TableInfo.Column("ability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("ability_intensity", new TableInfo.Column("ability_intensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("allergens_today", new TableInfo.Column("allergens_today", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("anxiety_level", new TableInfo.Column("anxiety_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("appetite_rating", new TableInfo.Column("appetite_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("app_id", new TableInfo.Column("app_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("archived", new TableInfo.Column("archived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("bp_diastolic", new TableInfo.Column("bp_diastolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("bp_systolic", new TableInfo.Column("bp_systolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // carbohydrates and cholesterol are the only REAL columns in this table. Declaring either
        // as INTEGER on disk would make the column comparison fail.
        _columnsPatientJournal.put("carbohydrates", new TableInfo.Column("carbohydrates", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("cholesterol", new TableInfo.Column("cholesterol", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("cognitive_difficulty", new TableInfo.Column("cognitive_difficulty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("cough_frequency", new TableInfo.Column("cough_frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("coping_scale", new TableInfo.Column("coping_scale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("day_rating", new TableInfo.Column("day_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("difficulty_everyday_activity", new TableInfo.Column("difficulty_everyday_activity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("dyskinesia_day_percentage", new TableInfo.Column("dyskinesia_day_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("dyskinesia_rating", new TableInfo.Column("dyskinesia_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("dyskinesia_today", new TableInfo.Column("dyskinesia_today", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fatigue_level", new TableInfo.Column("fatigue_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fef", new TableInfo.Column("fef", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fev", new TableInfo.Column("fev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fev_fvc", new TableInfo.Column("fev_fvc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fev_percentage", new TableInfo.Column("fev_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fvc", new TableInfo.Column("fvc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("fvc_percentage", new TableInfo.Column("fvc_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("inhaler", new TableInfo.Column("inhaler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("journal_on", new TableInfo.Column("journal_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("medicationTakenToday", new TableInfo.Column("medicationTakenToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("mood_denormalized", new TableInfo.Column("mood_denormalized", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("mood_id", new TableInfo.Column("mood_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("pain_rating", new TableInfo.Column("pain_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("patient_id", new TableInfo.Column("patient_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("pc_difficulty_with_everday_activity", new TableInfo.Column("pc_difficulty_with_everday_activity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("peak_flow", new TableInfo.Column("peak_flow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("physical_activity_today", new TableInfo.Column("physical_activity_today", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("quality_of_life", new TableInfo.Column("quality_of_life", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("shortness_breath", new TableInfo.Column("shortness_breath", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Map keys and column names are spelled exactly as in the CREATE statement; a different
        // spelling in either place would count as a missing column plus an extra one.
        _columnsPatientJournal.put("skin_appearnce_rating", new TableInfo.Column("skin_appearnce_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("skin_area_affected", new TableInfo.Column("skin_area_affected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("skin_itching", new TableInfo.Column("skin_itching", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("symptom_ids", new TableInfo.Column("symptom_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("symptom_today", new TableInfo.Column("symptom_today", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("urinary_symptom", new TableInfo.Column("urinary_symptom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("worry_level", new TableInfo.Column("worry_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("smoking_level", new TableInfo.Column("smoking_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("symptom_trend", new TableInfo.Column("symptom_trend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("bleeding", new TableInfo.Column("bleeding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("diarrhea_level", new TableInfo.Column("diarrhea_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("alcohol_level", new TableInfo.Column("alcohol_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournal.put("energy_level", new TableInfo.Column("energy_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has no foreign keys and no indices. An index
        // or foreign key present on disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatientJournal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatientJournal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatientJournal = new TableInfo("PatientJournal", _columnsPatientJournal, _foreignKeysPatientJournal, _indicesPatientJournal);
        // Reads the columns, foreign keys and indices as they stand in the opened file, so the
        // check sees the real schema whether it was created here or by an earlier version.
        final TableInfo _existingPatientJournal = TableInfo.read(db, "PatientJournal");
        // Example: if the file held weight as REAL rather than INTEGER, the two column maps
        // differ, equals is false, and the method returns a failure here without reading the other
        // three tables.
        if (!_infoPatientJournal.equals(_existingPatientJournal)) {
          // The failure carries the table name, its entity class and both the expected and found
          // descriptions, which is the text a developer sees when the schema does not match.
          return new RoomOpenHelper.ValidationResult(false, "PatientJournal(com.fenvanor.sdk.models.PatientJournal).\n"
                  + " Expected:\n" + _infoPatientJournal + "\n"
                  + " Found:\n" + _existingPatientJournal);
        }
        // 28 columns follow, with id as the only primary-key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsPatientJournalQuestionnaire = new HashMap<String, TableInfo.Column>(28);
        _columnsPatientJournalQuestionnaire.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("applicationQuestionnaireId", new TableInfo.Column("applicationQuestionnaireId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The answer columns of this table are all INTEGER, matching its CREATE statement.
        _columnsPatientJournalQuestionnaire.put("columnEight", new TableInfo.Column("columnEight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnEighteen", new TableInfo.Column("columnEighteen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnEleven", new TableInfo.Column("columnEleven", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnFifteen", new TableInfo.Column("columnFifteen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnFive", new TableInfo.Column("columnFive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnFour", new TableInfo.Column("columnFour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnFourteen", new TableInfo.Column("columnFourteen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnNine", new TableInfo.Column("columnNine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnNineteen", new TableInfo.Column("columnNineteen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnOne", new TableInfo.Column("columnOne", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnSeven", new TableInfo.Column("columnSeven", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnSeventeen", new TableInfo.Column("columnSeventeen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnSix", new TableInfo.Column("columnSix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnSixteen", new TableInfo.Column("columnSixteen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTen", new TableInfo.Column("columnTen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnThirteen", new TableInfo.Column("columnThirteen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnThree", new TableInfo.Column("columnThree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwelve", new TableInfo.Column("columnTwelve", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwenty", new TableInfo.Column("columnTwenty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwentyfive", new TableInfo.Column("columnTwentyfive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwentyfour", new TableInfo.Column("columnTwentyfour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwentyone", new TableInfo.Column("columnTwentyone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwentythree", new TableInfo.Column("columnTwentythree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwentytwo", new TableInfo.Column("columnTwentytwo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("columnTwo", new TableInfo.Column("columnTwo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatientJournalQuestionnaire.put("patientJournalId", new TableInfo.Column("patientJournalId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected here, so none may exist in the stored table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatientJournalQuestionnaire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatientJournalQuestionnaire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatientJournalQuestionnaire = new TableInfo("PatientJournalQuestionnaire", _columnsPatientJournalQuestionnaire, _foreignKeysPatientJournalQuestionnaire, _indicesPatientJournalQuestionnaire);
        // Read from the live file the same way as the first table, and compared only if
        // PatientJournal already passed.
        final TableInfo _existingPatientJournalQuestionnaire = TableInfo.read(db, "PatientJournalQuestionnaire");
        if (!_infoPatientJournalQuestionnaire.equals(_existingPatientJournalQuestionnaire)) {
          return new RoomOpenHelper.ValidationResult(false, "PatientJournalQuestionnaire(com.fenvanor.sdk.models.PatientJournalQuestionnaire).\n"
                  + " Expected:\n" + _infoPatientJournalQuestionnaire + "\n"
                  + " Found:\n" + _existingPatientJournalQuestionnaire);
        }
        // 28 columns follow. The column names repeat those of PatientJournalQuestionnaire, but the
        // types are TEXT here, so each table has to be described on its own.
        final HashMap<String, TableInfo.Column> _columnsApplicationQuestionnaire = new HashMap<String, TableInfo.Column>(28);
        _columnsApplicationQuestionnaire.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // appId takes the place that applicationQuestionnaireId holds in the other questionnaire
        // table.
        _columnsApplicationQuestionnaire.put("appId", new TableInfo.Column("appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnEight", new TableInfo.Column("columnEight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnEighteen", new TableInfo.Column("columnEighteen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnEleven", new TableInfo.Column("columnEleven", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnFifteen", new TableInfo.Column("columnFifteen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnFive", new TableInfo.Column("columnFive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnFour", new TableInfo.Column("columnFour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnFourteen", new TableInfo.Column("columnFourteen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnNine", new TableInfo.Column("columnNine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnNineteen", new TableInfo.Column("columnNineteen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnOne", new TableInfo.Column("columnOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnSeven", new TableInfo.Column("columnSeven", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnSeventeen", new TableInfo.Column("columnSeventeen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnSix", new TableInfo.Column("columnSix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnSixteen", new TableInfo.Column("columnSixteen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTen", new TableInfo.Column("columnTen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnThirteen", new TableInfo.Column("columnThirteen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnThree", new TableInfo.Column("columnThree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwelve", new TableInfo.Column("columnTwelve", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwenty", new TableInfo.Column("columnTwenty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwentyfive", new TableInfo.Column("columnTwentyfive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwentyfour", new TableInfo.Column("columnTwentyfour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwentyone", new TableInfo.Column("columnTwentyone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwentythree", new TableInfo.Column("columnTwentythree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwentytwo", new TableInfo.Column("columnTwentytwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationQuestionnaire.put("columnTwo", new TableInfo.Column("columnTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isActive is the one INTEGER column besides the keys in this table.
        _columnsApplicationQuestionnaire.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationQuestionnaire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplicationQuestionnaire = new HashSet<TableInfo.Index>(0);
        // Built under the same name used in the CREATE, drop, delete and tracker lists.
        final TableInfo _infoApplicationQuestionnaire = new TableInfo("ApplicationQuestionnaire", _columnsApplicationQuestionnaire, _foreignKeysApplicationQuestionnaire, _indicesApplicationQuestionnaire);
        final TableInfo _existingApplicationQuestionnaire = TableInfo.read(db, "ApplicationQuestionnaire");
        if (!_infoApplicationQuestionnaire.equals(_existingApplicationQuestionnaire)) {
          return new RoomOpenHelper.ValidationResult(false, "ApplicationQuestionnaire(com.fenvanor.sdk.models.ApplicationQuestionnaire).\n"
                  + " Expected:\n" + _infoApplicationQuestionnaire + "\n"
                  + " Found:\n" + _existingApplicationQuestionnaire);
        }
        // Ten columns follow, keyed on id.
        final HashMap<String, TableInfo.Column> _columnsMedications = new HashMap<String, TableInfo.Column>(10);
        _columnsMedications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("app_id", new TableInfo.Column("app_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("default_dosage", new TableInfo.Column("default_dosage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("default_dosage_uom_id", new TableInfo.Column("default_dosage_uom_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("default_ingestion_method_id", new TableInfo.Column("default_ingestion_method_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("default_treatment_schedule_id", new TableInfo.Column("default_treatment_schedule_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // inactive is stored as INTEGER; its values are not restricted by the schema.
        _columnsMedications.put("inactive", new TableInfo.Column("inactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("medication_cat", new TableInfo.Column("medication_cat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedications.put("sub_category", new TableInfo.Column("sub_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedications = new HashSet<TableInfo.Index>(0);
        // The table name here is lower-case medications while the entity named in the failure text
        // is Medication, so the two names are not interchangeable.
        final TableInfo _infoMedications = new TableInfo("medications", _columnsMedications, _foreignKeysMedications, _indicesMedications);
        final TableInfo _existingMedications = TableInfo.read(db, "medications");
        if (!_infoMedications.equals(_existingMedications)) {
          // Same failure form as the other tables, naming medications and its entity class.
          return new RoomOpenHelper.ValidationResult(false, "medications(com.fenvanor.sdk.models.Medication).\n"
                  + " Expected:\n" + _infoMedications + "\n"
                  + " Found:\n" + _existingMedications);
        }
        // Reached only when all four tables matched, in order.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d67bf11b09bc4b8ee240974381230cf", "e5f46953c023bbf97c8b642b396bc602");
    // The helper is configured with the caller's context, file name and the callback built above,
    // so every create, open, upgrade and downgrade goes through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the concrete SQLite helper is chosen
    // by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps start empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these four table names. A table left out here would not notify
    // observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PatientJournal","PatientJournalQuestionnaire","ApplicationQuestionnaire","medications");
  }

  // Removes every row from the four tables while keeping their schema.
  @Override
  public void clearAllTables() {
    // Fails at once if called on the main thread, before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes run in one transaction, so either every table is emptied or, if a statement
    // throws, none of the deletes is kept.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PatientJournal`");
      _db.execSQL("DELETE FROM `PatientJournalQuestionnaire`");
      _db.execSQL("DELETE FROM `ApplicationQuestionnaire`");
      _db.execSQL("DELETE FROM `medications`");
      // Marks success only after the last delete; an exception before this line leaves the
      // transaction unmarked and it rolls back when ended.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a delete threw, and the exception
      // still leaves the method afterwards.
      super.endTransaction();
      // A full write-ahead-log checkpoint runs next, moving logged changes into the main file. The
      // cursor that query returns is closed at once so it is not left open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it runs only when the caller is not
      // inside an outer transaction; in that case the space is left for later.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation asks for, so the database
  // can check that those converters were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the matching implementation's static getRequiredConverters, so adding a
    // converter to a DAO changes it there.
    _typeConvertersMap.put(PatientJournalDao.class, PatientJournalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatientJournalQuestionnaireDao.class, PatientJournalQuestionnaireDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApplicationQuestionnairesDao.class, ApplicationQuestionnairesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MedicationDao.class, MedicationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no version upgrade is handled by an auto-migration from this class.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the first read avoids taking the lock once the DAO exists.
  @Override
  public PatientJournalDao getPatientJournalDao() {
    if (_patientJournalDao != null) {
      return _patientJournalDao;
    } else {
      // The lock is this database object, shared by all four getters, so creating one DAO briefly
      // blocks the first call of the others.
      synchronized(this) {
        // Checked again inside the lock so that two threads arriving together do not each build an
        // instance; the second one finds the field already set.
        if(_patientJournalDao == null) {
          // The implementation receives this database, so all its queries run on the same
          // connection and tracker.
          _patientJournalDao = new PatientJournalDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets the instance this thread or a
        // faster one stored.
        return _patientJournalDao;
      }
    }
  }

  // Same lazy pattern, for the journal questionnaire rows.
  @Override
  public PatientJournalQuestionnaireDao getPatientJournalQuestionnaireDao() {
    if (_patientJournalQuestionnaireDao != null) {
      return _patientJournalQuestionnaireDao;
    } else {
      synchronized(this) {
        if(_patientJournalQuestionnaireDao == null) {
          // Built once, then reused by every later call of this getter.
          _patientJournalQuestionnaireDao = new PatientJournalQuestionnaireDao_Impl(this);
        }
        return _patientJournalQuestionnaireDao;
      }
    }
  }

  // Same lazy pattern; the getter name is shorter than the field and interface names but returns
  // the same single instance.
  @Override
  public ApplicationQuestionnairesDao getAppQuestionnairesDao() {
    if (_applicationQuestionnairesDao != null) {
      return _applicationQuestionnairesDao;
    } else {
      synchronized(this) {
        if(_applicationQuestionnairesDao == null) {
          // Created on the first call only.
          _applicationQuestionnairesDao = new ApplicationQuestionnairesDao_Impl(this);
        }
        return _applicationQuestionnairesDao;
      }
    }
  }

  // Same lazy pattern for medications; this getter has no get prefix, unlike the other three.
  @Override
  public MedicationDao medications() {
    if (_medicationDao != null) {
      return _medicationDao;
    } else {
      synchronized(this) {
        if(_medicationDao == null) {
          // Stored in the volatile field before it is returned, so later calls take the fast path
          // without locking.
          _medicationDao = new MedicationDao_Impl(this);
        }
        return _medicationDao;
      }
    }
  }
}
