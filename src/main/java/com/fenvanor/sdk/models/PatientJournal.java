/*
 * Models one patient journal entry exchanged with a REST backend: a flat set of Gson-annotated
 * health readings plus the calls that list, create, change and archive it. Requests go through the
 * inherited webService and are queued with Retrofit's enqueue, so each result reaches the caller
 * only through its callback. query adds a patient filter taken from this instance, insert clears
 * the id and fills a few defaults before sending, update sends the whole object under its id, and
 * delete archives the entry through that same update call. copy builds a detached duplicate, while
 * equals and hashCode compare the same fixed subset of fields in the same order.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.fenvanor.sdk.api.FullDateFormatSerializer;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * PatientJournal model mapped from the Everglades rest API
 */
public final class PatientJournal extends EvergladesObject<PatientJournal> {
    private static final long serialVersionUID = 1L;
    private static final String TAG = "PatientJournal";

    /**
     * Named values for the scope argument of query, which passes the chosen string unchanged to
     * getPatientJournals.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String EXACT_MATCH = "exact_match";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String UNARCHIVED_PATIENT_JOURNALS = "unarchived_patient_journals";
        public static final String MY_UNARCHIVED_JOURNALS = "my_unarchived_journals";
        public static final String JOURNAL_DATE_MATCH = "journal_date_match";
    }

    /**
     * These settings are public, static and not final, so a change made through any reference
     * affects every PatientJournal in the process at once.
     */
    public static String MAPPING = "patient_journals";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PREFIX = "";
    public static String PORT = "";
    public static String QUERY_PREFIX = "";

    // Fields
    @Expose
    @SerializedName("id")
    private Integer id = null;
    @Expose
    @SerializedName("ability_denormalized")
    private String abilityDenormalized;
    @Expose
    @SerializedName("ability_id")
    private Integer abilityId;
    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("activity_intensity")
    private String activityIntensity;
    @Expose
    @SerializedName("allergens_today")
    private Boolean allergensToday;
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("archived")
    private Boolean archived;
    @Expose
    @SerializedName("bp_diastolic")
    private Integer bpDiastolic;
    @Expose
    @SerializedName("bp_systolic")
    private Integer bpSystolic;
    /**
     * One of the two Float fields; copy boxes it anew, and equals compares it through
     * Float.equals, so only an exact float match counts as equal.
     */
    @Expose
    @SerializedName("carbohydrates")
    private Float carbohydrates;
    @Expose
    @SerializedName("cholesterol")
    private Float cholesterol;
    @Expose
    @SerializedName("cognitive_difficulty")
    private Integer cognitiveDifficulty;
    /**
     * Gson builds instances through the no-argument constructor, so initializers like this one
     * also apply to parsed objects whose JSON lacks the key: an entry read without day_rating
     * reports 5.
     */
    @Expose
    @SerializedName("day_rating")
    private Integer dayRating = 5;
    @Expose
    @SerializedName("difficulty_everyday_activity")
    private Integer difficultyEverydayActivity;
    @Expose
    @SerializedName("duration")
    private Integer duration = 0;
    @Expose
    @SerializedName("dyskinesia_day_percentage")
    private Integer dyskinesiaDayPercentage;
    @Expose
    @SerializedName("dyskinesia_rating")
    private Integer dyskinesiaRating;
    /**
     * The today flags start false rather than null, so a fresh journal reports false for each of
     * them, and copy passes that false along to the duplicate.
     */
    @Expose
    @SerializedName("dyskinesia_today")
    private Boolean dyskinesiaToday = false;
    @Expose
    @SerializedName("fef")
    private Integer fef;
    @Expose
    @SerializedName("fev")
    private Integer fev;
    @Expose
    @SerializedName("fev_fvc")
    private Integer fevFvc;
    @Expose
    @SerializedName("fev_percentage")
    private Integer fevPercentage;
    @Expose
    @SerializedName("fvc")
    private Integer fvc;
    @Expose
    @SerializedName("fvc_percentage")
    private Integer fvcPercentage;
    @Expose
    @SerializedName("inhaler")
    private Integer inhaler;
    /**
     * Read and written through FullDateFormatSerializer instead of Gson's default date handling,
     * and that includes the JSON built by toString.
     */
    @Expose
    @SerializedName("journal_on")
    @JsonAdapter(FullDateFormatSerializer.class)
    private Date journalOn;
    @Expose
    @SerializedName("medication_taken_today")
    private Boolean medicationTakenToday = false;
    /**
     * This default and the moodId default below form one pair that insert restores when moodId is
     * null; changing one initializer without the other leaves a mismatched pair.
     */
    @Expose
    @SerializedName("mood_denormalized")
    private String moodDenormalized = "Angry";
    @Expose
    @SerializedName("mood_id")
    private Integer moodId = 10;
    @Expose
    @SerializedName("notes")
    private String notes = null;
    @Expose
    @SerializedName("pain_rating")
    private Integer painRating;
    @Expose
    @SerializedName("patient_id")
    private Integer patientId;
    @Expose
    @SerializedName("pc_difficulty_with_everyday_activity")
    private Integer pcDifficultyWithEverydayActivity;
    @Expose
    @SerializedName("peak_flow")
    private Integer peakFlow;
    @Expose
    @SerializedName("physical_activity_today")
    private Boolean physicalActivityToday = false;
    @Expose
    @SerializedName("shortness_breath")
    private Integer shortnessBreath;
    @Expose
    @SerializedName("symptom_ids")
    private String symptomIds;
    @Expose
    @SerializedName("symptom_today")
    private Boolean symptomToday = false;
    @Expose
    @SerializedName("urinary_symptom")
    private Integer urinarySymptom;
    @Expose
    @SerializedName("weight")
    private Integer weight;
    @Expose
    @SerializedName("anxiety_level")
    private Integer anxietyLevel;
    @Expose
    @SerializedName("appetite_rating")
    private Integer appetiteRating;
    @Expose
    @SerializedName("cough_frequency")
    private Integer coughFrequency;
    @Expose
    @SerializedName("coping_scale")
    private Integer copingScale;
    @Expose
    @SerializedName("fatigue_level")
    private Integer fatigueLevel;
    @Expose
    @SerializedName("quality_of_life")
    private Integer qualityOfLife;
    @Expose
    @SerializedName("skin_appearance_rating")
    private Integer skinAppearanceRating;
    @Expose
    @SerializedName("skin_area_affected")
    private String skinAreaAffected;
    @Expose
    @SerializedName("skin_itching")
    private String skinItching;
    @Expose
    @SerializedName("worry_level")
    private Integer worryLevel;
    /**
     * Gson skips this field only when built with a version below 8.0; the plain Gson in toString
     * sets no version, so the field always appears there when it is non-null.
     */
    @Expose
    @SerializedName("smoking_level")
    @Since(8.0)
    private Integer smokingLevel;
    /**
     * Zero defaults here and on alcoholLevel and energyLevel mean a new journal sends 0 for them
     * unless they are set, while copy may overwrite them with null.
     */
    @Expose
    @SerializedName("symptom_trend")
    private Integer symptomTrend = 0;
    /**
     * bleeding and diarrheaLevel start null, and a default Gson leaves null fields out of the JSON
     * it writes, so these keys are absent until a value is set.
     */
    @Expose
    @SerializedName("bleeding")
    private Integer bleeding = null;
    @Expose
    @SerializedName("diarrhea_level")
    private Boolean diarrheaLevel = null;
    @Expose
    @SerializedName("alcohol_level")
    private Integer alcoholLevel = 0;
    @Expose
    @SerializedName("energy_level")
    private Integer energyLevel = 0;

    // Fields without @Expose
    private Integer roomId;
    /**
     * Both related objects are transient, so no Gson instance reads or writes them, and nothing in
     * this class assigns them after construction.
     */
    private transient Ability ability = null;
    private transient Mood mood = null;

    /**
     * This call creates a copy of the PatientJournal
     */
    public static final PatientJournal copy(PatientJournal orig) {
        // The first call on orig throws NullPointerException when orig is null, so callers must
        // pass a real journal.
        PatientJournal result = new PatientJournal();
        // Fields copied under a null check keep the new object's initializer when orig holds null:
        // an orig with dayRating null gives a copy with dayRating 5, and that copy then fails
        // equals against orig.
        if (orig.getId() != null) result.setId(orig.getId());
        if (orig.getAbilityDenormalized() != null) result.setAbilityDenormalized(orig.getAbilityDenormalized());
        // Wrapping in new Integer, Boolean or Float gives the copy its own boxed objects; Strings
        // are passed over directly because they are immutable.
        if (orig.getAbilityId() != null) result.setAbilityId(new Integer(orig.getAbilityId()));
        if (orig.getActivity() != null) result.setActivity(orig.getActivity());
        if (orig.getActivityIntensity() != null) result.setActivityIntensity(orig.getActivityIntensity());
        if (orig.getAllergensToday() != null)result.setAllergensToday(new Boolean(orig.getAllergensToday()));
        if (orig.getAppId() != null) result.setAppId(new Integer(orig.getAppId()));
        if (orig.getArchived() != null) result.setArchived(new Boolean(orig.getArchived()));
        if (orig.getBpDiastolic() != null) result.setBpDiastolic(new Integer(orig.getBpDiastolic()));
        if (orig.getBpSystolic() != null) result.setBpSystolic(new Integer(orig.getBpSystolic()));
        if (orig.getCarbohydrates() != null) result.setCarbohydrates(new Float(orig.getCarbohydrates()));
        if (orig.getCholesterol() != null) result.setCholesterol(new Float(orig.getCholesterol()));
        if (orig.getCognitiveDifficulty() != null) result.setCognitiveDifficulty(new Integer(orig.getCognitiveDifficulty()));
        if (orig.getDayRating() != null) result.setDayRating(new Integer(orig.getDayRating()));
        if (orig.getDifficultyEverydayActivity() != null) result.setDifficultyEverydayActivity(new Integer(orig.getDifficultyEverydayActivity()));
        if (orig.getDuration() != null) result.setDuration(new Integer(orig.getDuration()));
        if (orig.getDyskinesiaDayPercentage() != null) result.setDyskinesiaDayPercentage(new Integer(orig.getDyskinesiaDayPercentage()));
        if (orig.getDyskinesiaRating() != null) result.setDyskinesiaRating(new Integer(orig.getDyskinesiaRating()));
        if (orig.getDyskinesiaToday() != null) result.setDyskinesiaToday(new Boolean(orig.getDyskinesiaToday()));
        if (orig.getFef() != null) result.setFef(new Integer(orig.getFef()));
        if (orig.getFev() != null) result.setFev(new Integer(orig.getFev()));
        if (orig.getFevFvc() != null) result.setFevFvc(new Integer(orig.getFevFvc()));
        if (orig.getFevPercentage() != null) result.setFevPercentage(new Integer(orig.getFevPercentage()));
        if (orig.getFvc() != null) result.setFvc(new Integer(orig.getFvc()));
        if (orig.getFvcPercentage() != null) result.setFvcPercentage(new Integer(orig.getFvcPercentage()));
        if (orig.getInhaler() != null) result.setInhaler(new Integer(orig.getInhaler()));
        // Date is mutable, so building a fresh Date from the same millisecond value keeps a later
        // change to either journal's date from reaching the other.
        if (orig.getJournalOn() != null) result.setJournalOn(new Date(orig.getJournalOn().getTime()));
        if (orig.getMedicationTakenToday() != null) result.setMedicationTakenToday(new Boolean(orig.getMedicationTakenToday()));
        if (orig.getMoodDenormalized() != null) result.setMoodDenormalized(orig.getMoodDenormalized());
        if (orig.getMoodId() != null) result.setMoodId(new Integer(orig.getMoodId()));
        if (orig.getNotes() != null) result.setNotes(orig.getNotes());
        if (orig.getPainRating() != null) result.setPainRating(new Integer(orig.getPainRating()));
        if (orig.getPatientId() != null) result.setPatientId(new Integer(orig.getPatientId()));
        if (orig.getPcDifficultyWithEverydayActivity() != null) result.setPcDifficultyWithEverydayActivity(new Integer(orig.getPcDifficultyWithEverydayActivity()));
        if (orig.getPeakFlow() != null) result.setPeakFlow(new Integer(orig.getPeakFlow()));
        if (orig.getPhysicalActivityToday() != null) result.setPhysicalActivityToday(new Boolean(orig.getPhysicalActivityToday()));
        if (orig.getShortnessBreath() != null) result.setShortnessBreath(new Integer(orig.getShortnessBreath()));
        if (orig.getSymptomIds() != null) result.setSymptomIds(orig.getSymptomIds());
        if (orig.getSymptomToday() != null) result.setSymptomToday(new Boolean(orig.getSymptomToday()));
        if (orig.getUrinarySymptom() != null) result.setUrinarySymptom(new Integer(orig.getUrinarySymptom()));
        if (orig.getWeight() != null) result.setWeight(new Integer(orig.getWeight()));
        // From here on, values are assigned without a null check, so a null in orig becomes null
        // in the copy and replaces defaults such as symptomTrend 0 or alcoholLevel 0; the boxed
        // objects are shared with orig.
        result.setAnxietyLevel(orig.getAnxietyLevel());
        result.setAppetiteRating(orig.getAppetiteRating());
        result.setCoughFrequency(orig.getCoughFrequency());
        result.setCopingScale(orig.getCopingScale());
        result.setFatigueLevel(orig.getFatigueLevel());
        result.setQualityOfLife(orig.getQualityOfLife());
        result.setSkinAppearanceRating(orig.getSkinAppearanceRating());
        result.setSkinAreaAffected(orig.getSkinAreaAffected());
        result.setSkinItching(orig.getSkinItching());
        result.setWorryLevel(orig.getWorryLevel());
        result.setSmokingLevel(orig.getSmokingLevel());
        result.setSymptomTrend(orig.getSymptomTrend());
        result.setBleeding(orig.getBleeding());
        result.setDiarrheaLevel(orig.getDiarrheaLevel());
        result.setAlcoholLevel(orig.getAlcoholLevel());
        result.setEnergyLevel(orig.getEnergyLevel());
        // roomId is copied even though it carries no @Expose; ability and mood have no setters and
        // are not copied, so the copy's getAbility and getMood return null.
        result.setRoomId(orig.getRoomId());
        return result;
    }

    /**
     * Inherited query with optional p (patient id) parameter
     * @param queryParams hash map that will be encoded into request parameters
     */
    @Override
    public void query(String scope,
                      Integer offset,
                      Integer limit,
                      final Map<String, String> queryParams,
                      Callback<List<PatientJournal>> callback) {
        // queryParams must be non-null because it is read directly, and it is changed in place, so
        // the caller's map still holds any added p entry after the call returns. A p supplied by
        // the caller always wins over this instance's patient id.
        if (queryParams.get("p") == null) {
            // If this PatientJournal has a patient id, make sure it gets put into
            // query parameters to restrict the results
            if (this.getPatientId() != null && this.getPatientId() > 0) {
                queryParams.put("p", String.valueOf(this.getPatientId()));
            }
        }
        // Returns at once; the list or the failure arrives later in callback, so code that needs
        // the results must run inside it.
        webService.getPatientJournals(scope, offset, limit, queryParams).enqueue(callback);
    }

    /**
     * Sends this whole object as the body with getId() as the record key, so the id must already
     * be set, for example from a query result or the object handed back by insert; a null id is
     * passed on unchecked.
     */
    @Override
    public void update(Callback<Void> callback) {
        // The path id here comes from getId.
        webService
                .updatePatientJournals(this.getId(), this)
                .enqueue(callback);
    }

    /**
     * Archives instead of removing: archived is set on this instance before the update call is
     * built, so the body carries it, and it stays true locally even if the request later fails.
     */
    @Override
    public void delete(Callback<Void> callback) {
        setArchived(true);
        webService
                .updatePatientJournals(this.getId(), this)
                .enqueue(callback);
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Changes this instance before sending it, so a fetched journal reused as a template loses its
     * id and is created as a new record; appId and patientId also go as separate arguments next to
     * the body.
     */
    @Override
    public void insert(Callback<PatientJournal> callback) {
        this.setId(null); // the server assigns the id
        // Only a null moodId triggers the default pair; a set moodId with a null moodDenormalized
        // is sent as it stands.
        if (moodId == null) {
            this.setMoodId(10);
            this.setMoodDenormalized("Angry");
        }
        // An insert without a pain rating sends 0, and any value set before the call is kept.
        if (painRating == null) this.setPainRating(0);
        // appId and patientId are not checked here, so null values are handed to
        // setPatientJournals unchanged.
        webService.setPatientJournals(this.getAppId(), this.getPatientId(), this).enqueue(callback);
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer id) {
        this.roomId = id;
    }

    /**
     * Integer.parseInt turns "42" into 42, but null, blank, non-numeric or out-of-range text
     * throws NumberFormatException before setId runs, so the id stays as it was.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public String getAbilityDenormalized() {
        return abilityDenormalized;
    }

    public void setAbilityDenormalized(String abilityDenormalized) {
        this.abilityDenormalized = abilityDenormalized;
    }

    public Integer getAbilityId() {
        return abilityId;
    }

    public void setAbilityId(Integer abilityId) {
        this.abilityId = abilityId;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivityIntensity() {
        return activityIntensity;
    }

    public void setActivityIntensity(String activityIntensity) {
        this.activityIntensity = activityIntensity;
    }

    public Boolean getAllergensToday() {
        return allergensToday;
    }

    public void setAllergensToday(Boolean allergensToday) {
        this.allergensToday = allergensToday;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public Integer getBpDiastolic() {
        return bpDiastolic;
    }

    public void setBpDiastolic(Integer bpDiastolic) {
        this.bpDiastolic = bpDiastolic;
    }

    public Integer getBpSystolic() {
        return bpSystolic;
    }

    public void setBpSystolic(Integer bpSystolic) {
        this.bpSystolic = bpSystolic;
    }

    public Float getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(Float carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public Float getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(Float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public Integer getCognitiveDifficulty() {
        return cognitiveDifficulty;
    }

    public void setCognitiveDifficulty(Integer cognitiveDifficulty) {
        this.cognitiveDifficulty = cognitiveDifficulty;
    }

    public Integer getDayRating() {
        return dayRating;
    }

    public void setDayRating(Integer dayRating) {
        this.dayRating = dayRating;
    }

    public Integer getDifficultyEverydayActivity() {
        return difficultyEverydayActivity;
    }

    public void setDifficultyEverydayActivity(Integer difficultyEverydayActivity) {
        this.difficultyEverydayActivity = difficultyEverydayActivity;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getDyskinesiaDayPercentage() {
        return dyskinesiaDayPercentage;
    }

    public void setDyskinesiaDayPercentage(Integer dyskinesiaDayPercentage) {
        this.dyskinesiaDayPercentage = dyskinesiaDayPercentage;
    }

    public Integer getDyskinesiaRating() {
        return dyskinesiaRating;
    }

    public void setDyskinesiaRating(Integer dyskinesiaRating) {
        this.dyskinesiaRating = dyskinesiaRating;
    }

    public Boolean getDyskinesiaToday() {
        return dyskinesiaToday;
    }

    public void setDyskinesiaToday(Boolean dyskinesiaToday) {
        this.dyskinesiaToday = dyskinesiaToday;
    }

    public Integer getFef() {
        return fef;
    }

    public void setFef(Integer fef) {
        this.fef = fef;
    }

    public Integer getFev() {
        return fev;
    }

    public void setFev(Integer fev) {
        this.fev = fev;
    }

    public Integer getFevFvc() {
        return fevFvc;
    }

    public void setFevFvc(Integer fevFvc) {
        this.fevFvc = fevFvc;
    }

    public Integer getFevPercentage() {
        return fevPercentage;
    }

    public void setFevPercentage(Integer fevPercentage) {
        this.fevPercentage = fevPercentage;
    }

    public Integer getFvc() {
        return fvc;
    }

    public void setFvc(Integer fvc) {
        this.fvc = fvc;
    }

    public Integer getFvcPercentage() {
        return fvcPercentage;
    }

    public void setFvcPercentage(Integer fvcPercentage) {
        this.fvcPercentage = fvcPercentage;
    }

    public Integer getInhaler() {
        return inhaler;
    }

    public void setInhaler(Integer inhaler) {
        this.inhaler = inhaler;
    }

    public Date getJournalOn() {
        return journalOn;
    }

    public void setJournalOn(Date journalOn) {
        this.journalOn = journalOn;
    }

    public Boolean getMedicationTakenToday() {
        return medicationTakenToday;
    }

    public void setMedicationTakenToday(Boolean medicationTakenToday) {
        this.medicationTakenToday = medicationTakenToday;
    }

    public String getMoodDenormalized() {
        return moodDenormalized;
    }

    public void setMoodDenormalized(String moodDenormalized) {
        this.moodDenormalized = moodDenormalized;
    }

    public Integer getMoodId() {
        return moodId;
    }

    public void setMoodId(Integer moodId) {
        this.moodId = moodId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getPainRating() {
        return painRating;
    }

    public void setPainRating(Integer painRating) {
        this.painRating = painRating;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Integer getPcDifficultyWithEverydayActivity() {
        return pcDifficultyWithEverydayActivity;
    }

    public void setPcDifficultyWithEverydayActivity(Integer pcDifficultyWithEverydayActivity) {
        this.pcDifficultyWithEverydayActivity = pcDifficultyWithEverydayActivity;
    }

    public Integer getPeakFlow() {
        return peakFlow;
    }

    public void setPeakFlow(Integer peakFlow) {
        this.peakFlow = peakFlow;
    }

    public Boolean getPhysicalActivityToday() {
        return physicalActivityToday;
    }

    public void setPhysicalActivityToday(Boolean physicalActivityToday) {
        this.physicalActivityToday = physicalActivityToday;
    }

    public Integer getShortnessBreath() {
        return shortnessBreath;
    }

    public void setShortnessBreath(Integer shortnessBreath) {
        this.shortnessBreath = shortnessBreath;
    }

    public String getSymptomIds() {
        return symptomIds;
    }

    public void setSymptomIds(String symptomIds) {
        this.symptomIds = symptomIds;
    }

    public Boolean getSymptomToday() {
        return symptomToday;
    }

    public void setSymptomToday(Boolean symptomToday) {
        this.symptomToday = symptomToday;
    }

    public Integer getUrinarySymptom() {
        return urinarySymptom;
    }

    public void setUrinarySymptom(Integer urinarySymptom) {
        this.urinarySymptom = urinarySymptom;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * These return the transient related objects, which Gson never fills from JSON and this class
     * never assigns, so they hold their initial null here.
     */
    public Ability getAbility() {
        return ability;
    }

    public Mood getMood() {
        return mood;
    }

    /**
     * Combines the fields from abilityDenormalized through weight plus the id, with
     * HashCodeBuilder seeds 17 and 37; anxietyLevel through energyLevel, roomId, ability and mood
     * are left out. equals compares exactly the same set, so a field added to one must be added to
     * the other to keep equal journals hashing alike. The hash changes whenever a listed field
     * changes, so a journal used as a HashMap key or held in a HashSet must not be edited while
     * stored.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(abilityDenormalized)
                .append(abilityId)
                .append(activity)
                .append(activityIntensity)
                .append(allergensToday)
                .append(appId)
                .append(archived)
                .append(bpDiastolic)
                .append(bpSystolic)
                .append(carbohydrates)
                .append(cholesterol)
                .append(cognitiveDifficulty)
                .append(dayRating)
                .append(difficultyEverydayActivity)
                .append(duration)
                .append(dyskinesiaDayPercentage)
                .append(dyskinesiaRating)
                .append(dyskinesiaToday)
                .append(fef)
                .append(fev)
                .append(fevFvc)
                .append(fevPercentage)
                .append(fvc)
                .append(fvcPercentage)
                .append(inhaler)
                .append(journalOn)
                .append(medicationTakenToday)
                .append(moodDenormalized)
                .append(moodId)
                .append(notes)
                .append(painRating)
                .append(patientId)
                .append(pcDifficultyWithEverydayActivity)
                .append(peakFlow)
                .append(physicalActivityToday)
                .append(shortnessBreath)
                .append(symptomIds)
                .append(symptomToday)
                .append(urinarySymptom)
                .append(weight)
                .append(getId())
                .toHashCode();
    }

    /**
     * Compares the same fields as hashCode, each through its own equals, with two nulls counting
     * as a match: two journals that differ only in fatigueLevel, smokingLevel or roomId are equal,
     * and two journal dates match when they hold the same millisecond.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The exact-class check rejects null and other types before the cast below, so the cast
        // cannot throw ClassCastException.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final PatientJournal other = (PatientJournal) obj;
        return new EqualsBuilder()
                .append(abilityDenormalized, other.abilityDenormalized)
                .append(abilityId, other.abilityId)
                .append(activity, other.activity)
                .append(activityIntensity, other.activityIntensity)
                .append(allergensToday, other.allergensToday)
                .append(appId, other.appId)
                .append(archived, other.archived)
                .append(bpDiastolic, other.bpDiastolic)
                .append(bpSystolic, other.bpSystolic)
                .append(carbohydrates, other.carbohydrates)
                .append(cholesterol, other.cholesterol)
                .append(cognitiveDifficulty, other.cognitiveDifficulty)
                .append(dayRating, other.dayRating)
                .append(difficultyEverydayActivity, other.difficultyEverydayActivity)
                .append(duration, other.duration)
                .append(dyskinesiaDayPercentage, other.dyskinesiaDayPercentage)
                .append(dyskinesiaRating, other.dyskinesiaRating)
                .append(dyskinesiaToday, other.dyskinesiaToday)
                .append(fef, other.fef)
                .append(fev, other.fev)
                .append(fevFvc, other.fevFvc)
                .append(fevPercentage, other.fevPercentage)
                .append(fvc, other.fvc)
                .append(fvcPercentage, other.fvcPercentage)
                .append(inhaler, other.inhaler)
                .append(journalOn, other.journalOn)
                .append(medicationTakenToday, other.medicationTakenToday)
                .append(moodDenormalized, other.moodDenormalized)
                .append(moodId, other.moodId)
                .append(notes, other.notes)
                .append(painRating, other.painRating)
                .append(patientId, other.patientId)
                .append(pcDifficultyWithEverydayActivity, other.pcDifficultyWithEverydayActivity)
                .append(peakFlow, other.peakFlow)
                .append(physicalActivityToday, other.physicalActivityToday)
                .append(shortnessBreath, other.shortnessBreath)
                .append(symptomIds, other.symptomIds)
                .append(symptomToday, other.symptomToday)
                .append(urinarySymptom, other.urinarySymptom)
                .append(weight, other.weight)
                .append(getId(), other.getId()).isEquals();
    }


    public Integer getAnxietyLevel() {
        return anxietyLevel;
    }

    public void setAnxietyLevel(Integer anxietyLevel) {
        this.anxietyLevel = anxietyLevel;
    }

    public Integer getAppetiteRating() {
        return appetiteRating;
    }

    public void setAppetiteRating(Integer appetiteRating) {
        this.appetiteRating = appetiteRating;
    }

    public Integer getCoughFrequency() {
        return coughFrequency;
    }

    public void setCoughFrequency(Integer coughFrequency) {
        this.coughFrequency = coughFrequency;
    }

    public Integer getCopingScale() {
        return copingScale;
    }

    public void setCopingScale(Integer copingScale) {
        this.copingScale = copingScale;
    }

    public Integer getFatigueLevel() {
        return fatigueLevel;
    }

    public void setFatigueLevel(Integer fatigueLevel) {
        this.fatigueLevel = fatigueLevel;
    }

    public Integer getQualityOfLife() {
        return qualityOfLife;
    }

    public void setQualityOfLife(Integer qualityOfLife) {
        this.qualityOfLife = qualityOfLife;
    }

    public Integer getSkinAppearanceRating() {
        return skinAppearanceRating;
    }

    public void setSkinAppearanceRating(Integer skinAppearanceRating) {
        this.skinAppearanceRating = skinAppearanceRating;
    }

    public String getSkinAreaAffected() {
        return skinAreaAffected;
    }

    public void setSkinAreaAffected(String skinAreaAffected) {
        this.skinAreaAffected = skinAreaAffected;
    }

    public String getSkinItching() {
        return skinItching;
    }

    public void setSkinItching(String skinItching) {
        this.skinItching = skinItching;
    }

    public Integer getWorryLevel() {
        return worryLevel;
    }

    public void setWorryLevel(Integer worryLevel) {
        this.worryLevel = worryLevel;
    }

    public Integer getSmokingLevel() {
        return smokingLevel;
    }

    public void setSmokingLevel(Integer smokingLevel) {
        this.smokingLevel = smokingLevel;
    }

    public Integer getSymptomTrend() {
        return symptomTrend;
    }

    public void setSymptomTrend(Integer symptomTrend) {
        this.symptomTrend = symptomTrend;
    }

    /**
     * The short accessors from here to energyLevel read and write their fields directly, with no
     * range or null checks.
     */
    public Integer getBleeding() { return bleeding; }

    public void setBleeding(Integer bleeding) {  this.bleeding = bleeding;  }

    public Integer getAlcoholLevel() { return alcoholLevel; }

    public void setAlcoholLevel(Integer alcoholLevel) {  this.alcoholLevel = alcoholLevel;  }

    public Integer getEnergyLevel() {
        return energyLevel;
    }

    public void setEnergyLevel(Integer energyLevel) {
        this.energyLevel = energyLevel;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * This level is a Boolean that starts null, unlike the Integer levels near it, so callers must
     * handle true, false and null.
     */
    public Boolean getDiarrheaLevel() {
        return diarrheaLevel;
    }

    public void setDiarrheaLevel(Boolean diarrheaLevel) {
        this.diarrheaLevel = diarrheaLevel;
    }
}
