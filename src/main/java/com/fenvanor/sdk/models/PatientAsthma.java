/*
 * Models one patient asthma action record as a Gson-mapped bean: each instance field carries
 * @Expose and @SerializedName, so JSON keys such as patient_id or trigger_dust map onto typed Java
 * properties. Every field is an Integer, Boolean, Date or String wrapper, so any of them can be
 * null, and copy, equals and hashCode all keep null distinct from false or zero. copy builds an
 * independent duplicate field by field through the getters and setters. equals and hashCode
 * compare and hash the same 40 fields in the same order, so all three must be edited together when
 * a field is added or removed. Public static strings and a flag hold values shared by every
 * instance rather than per-record data.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * The class is final, so no subclass can add state that equals and hashCode would silently ignore,
 * and the getClass comparison in equals behaves the same as an instanceof check.
 */
public final class PatientAsthma extends EvergladesObject<PatientAsthma> {

    /**
     * These statics are public and not final, so any code can reassign them at runtime, and the
     * new value is then seen through every PatientAsthma in the process; they belong to the class,
     * not to a single record.
     */
    public static String BASE_URL = "";
    public static String PORT = "";
    /**
     * Holds the text patient_asthma_action. Like the other statics it never appears in Gson
     * output, because Gson skips static fields by default.
     */
    public static String MAPPING = "patient_asthma_action";
    public static boolean USE_SUFFIX = false;

    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    /**
     * Record key. It takes part in equals and hashCode like every other field, so two records with
     * the same id but any other differing field are not equal. A record whose id is changed after
     * it is stored in a hash-based collection will no longer be found there.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("app_id")
    private Integer appId;

    /**
     * The Boolean flags are wrappers with three states: true, false, and null when the JSON
     * omitted the key or sent null. Code that unboxes one in an if test throws
     * NullPointerException in the null case.
     */
    @Expose
    @SerializedName("assistwithmedication")
    private Boolean assistwithmedication;

    /**
     * Gson converts this Date with whatever date format or type adapter its Gson instance was
     * built with; nothing in this class fixes a format. Date is mutable, which is why copy and the
     * accessors below treat it differently from the immutable wrappers.
     */
    @Expose
    @SerializedName("asthma_action_date")
    private Date asthmaActionDate;

    @Expose
    @SerializedName("asthma_severity")
    private Integer asthmaSeverity;

    @Expose
    @SerializedName("carrymedication")
    private Boolean carrymedication;

    @Expose
    @SerializedName("instructions_awful_call")
    private String instructionsAwfulCall;

    @Expose
    @SerializedName("instructions_awful_medication_one")
    private String instructionsAwfulMedicationOne;

    @Expose
    @SerializedName("instructions_awful_medication_two")
    private String instructionsAwfulMedicationTwo;

    @Expose
    @SerializedName("instructions_feel_good_dose")
    private String instructionsFeelGoodDose;

    @Expose
    @SerializedName("instructions_feel_good_medication")
    private String instructionsFeelGoodMedication;

    @Expose
    @SerializedName("instructions_feel_good_trigger")
    private String instructionsFeelGoodTrigger;

    @Expose
    @SerializedName("instructions_not_feel_good_medication")
    private String instructionsNotFeelGoodMedication;

    @Expose
    @SerializedName("instructions_not_feel_good_symptom")
    private String instructionsNotFeelGoodSymptom;

    @Expose
    @SerializedName("long_term_dose")
    private String longTermDose;

    @Expose
    @SerializedName("long_term_frequency")
    private String longTermFrequency;

    @Expose
    @SerializedName("long_term_medication")
    private String longTermMedication;

    @Expose
    @SerializedName("patient_id")
    private Integer patientId;

    @Expose
    @SerializedName("peak_flow_personal_best")
    private Integer peakFlowPersonalBest;

    @Expose
    @SerializedName("pe_dose")
    private String peDose;

    @Expose
    @SerializedName("pe_frequency")
    private String peFrequency;

    @Expose
    @SerializedName("pe_medication")
    private String peMedication;

    @Expose
    @SerializedName("posted_date")
    private Date postedDate;

    @Expose
    @SerializedName("quick_dose")
    private String quickDose;

    @Expose
    @SerializedName("quick_frequency")
    private String quickFrequency;

    @Expose
    @SerializedName("quick_medication")
    private String quickMedication;

    @Expose
    @SerializedName("reminder_to_take_medicine")
    private Boolean reminderToTakeMedicine;

    @Expose
    @SerializedName("trigger_animals")
    private Boolean triggerAnimals;

    @Expose
    @SerializedName("trigger_birds")
    private Boolean triggerBirds;

    @Expose
    @SerializedName("trigger_car_exhaust")
    private Boolean triggerCarExhaust;

    @Expose
    @SerializedName("trigger_cleansers")
    private Boolean triggerCleansers;

    @Expose
    @SerializedName("trigger_cockroach")
    private Boolean triggerCockroach;

    @Expose
    @SerializedName("trigger_coldair")
    private Boolean triggerColdair;

    @Expose
    @SerializedName("trigger_dust")
    private Boolean triggerDust;

    @Expose
    @SerializedName("trigger_excercise")
    private Boolean triggerExcercise;

    @Expose
    @SerializedName("trigger_mold")
    private Boolean triggerMold;

    /**
     * Unlike the other trigger fields this one is a String, not a Boolean, so copy shares the same
     * String object here instead of building a new wrapper.
     */
    @Expose
    @SerializedName("trigger_other")
    private String triggerOther;

    @Expose
    @SerializedName("trigger_perfume")
    private Boolean triggerPerfume;

    @Expose
    @SerializedName("trigger_pesticide")
    private Boolean triggerPesticide;

    @Expose
    @SerializedName("trigger_tobacco")
    private Boolean triggerTobacco;

    /**
     * Static, so Gson skips it by default and it plays no part in equals, hashCode or copy.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Groups the scope names as string constants, so callers can pass a constant as the String
     * scope of query instead of typing the literal.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
    }

    /**
     * Constructs a deep copy of another PatientAsthma object.
     *
     * @param o The object to clone
     */
    public static final PatientAsthma copy(PatientAsthma o) {
        // The argument must not be null, because the first getter call on a null o throws
        // NullPointerException. The new instance starts with every field null, so skipping a null
        // source field below leaves the copy's field null too, and the finished copy is equal to
        // the source under equals.
        PatientAsthma copy = new PatientAsthma();

        if (o.getId() != null) {
            // A new Integer with the same int value. Integer is immutable, so this behaves the
            // same as sharing the object, and equals still holds because it compares values, not
            // identity.
            copy.setId(new Integer(o.getId().intValue()));
        }

        if (o.getAppId() != null) {
            copy.setAppId(new Integer(o.getAppId().intValue()));
        }

        if (o.getAssistwithmedication() != null) {
            // Wraps the unboxed value in a distinct Boolean object; Boolean.equals compares
            // values, so the copy's flag still matches the source's.
            copy.setAssistwithmedication(new Boolean(o.getAssistwithmedication()));
        }

        if (o.getAsthmaActionDate() != null) {
            // Date is mutable, so the copy gets a fresh Date built from the same millisecond
            // value. A later setTime on either object then cannot change the other; for example, a
            // source date at 1000 ms yields a separate copy, also at 1000 ms.
            copy.setAsthmaActionDate(new Date(o.getAsthmaActionDate().getTime()));
        }

        if (o.getAsthmaSeverity() != null) {
            copy.setAsthmaSeverity(new Integer(o.getAsthmaSeverity().intValue()));
        }

        if (o.getCarrymedication() != null) {
            copy.setCarrymedication(new Boolean(o.getCarrymedication()));
        }

        if (o.getInstructionsAwfulCall() != null) {
            // String is immutable, so sharing the source's object carries no risk of a change on
            // one record reaching the other.
            copy.setInstructionsAwfulCall(o.getInstructionsAwfulCall());
        }

        if (o.getInstructionsAwfulMedicationOne() != null) {
            copy.setInstructionsAwfulMedicationOne(o.getInstructionsAwfulMedicationOne());
        }

        if (o.getInstructionsAwfulMedicationTwo() != null) {
            copy.setInstructionsAwfulMedicationTwo(o.getInstructionsAwfulMedicationTwo());
        }

        if (o.getInstructionsFeelGoodDose() != null) {
            copy.setInstructionsFeelGoodDose(o.getInstructionsFeelGoodDose());
        }

        if (o.getInstructionsFeelGoodMedication() != null) {
            copy.setInstructionsFeelGoodMedication(o.getInstructionsFeelGoodMedication());
        }

        if (o.getInstructionsFeelGoodTrigger() != null) {
            copy.setInstructionsFeelGoodTrigger(o.getInstructionsFeelGoodTrigger());
        }

        if (o.getInstructionsNotFeelGoodMedication() != null) {
            copy.setInstructionsNotFeelGoodMedication(o.getInstructionsNotFeelGoodMedication());
        }

        if (o.getInstructionsNotFeelGoodSymptom() != null) {
            copy.setInstructionsNotFeelGoodSymptom(o.getInstructionsNotFeelGoodSymptom());
        }

        if (o.getLongTermDose() != null) {
            copy.setLongTermDose(o.getLongTermDose());
        }

        if (o.getLongTermFrequency() != null) {
            copy.setLongTermFrequency(o.getLongTermFrequency());
        }

        if (o.getLongTermMedication() != null) {
            copy.setLongTermMedication(o.getLongTermMedication());
        }

        if (o.getPatientId() != null) {
            copy.setPatientId(new Integer(o.getPatientId().intValue()));
        }

        if (o.getPeakFlowPersonalBest() != null) {
            copy.setPeakFlowPersonalBest(new Integer(o.getPeakFlowPersonalBest().intValue()));
        }

        if (o.getPeDose() != null) {
            copy.setPeDose(o.getPeDose());
        }

        if (o.getPeFrequency() != null) {
            copy.setPeFrequency(o.getPeFrequency());
        }

        if (o.getPeMedication() != null) {
            copy.setPeMedication(o.getPeMedication());
        }

        if (o.getPostedDate() != null) {
            // Same fresh-Date treatment as asthmaActionDate, for the same reason.
            copy.setPostedDate(new Date(o.getPostedDate().getTime()));
        }

        if (o.getQuickDose() != null) {
            copy.setQuickDose(o.getQuickDose());
        }

        if (o.getQuickFrequency() != null) {
            copy.setQuickFrequency(o.getQuickFrequency());
        }

        if (o.getQuickMedication() != null) {
            copy.setQuickMedication(o.getQuickMedication());
        }

        if (o.getReminderToTakeMedicine() != null) {
            copy.setReminderToTakeMedicine(new Boolean(o.getReminderToTakeMedicine()));
        }

        if (o.getTriggerAnimals() != null) {
            copy.setTriggerAnimals(new Boolean(o.getTriggerAnimals()));
        }

        if (o.getTriggerBirds() != null) {
            copy.setTriggerBirds(new Boolean(o.getTriggerBirds()));
        }

        if (o.getTriggerCarExhaust() != null) {
            copy.setTriggerCarExhaust(new Boolean(o.getTriggerCarExhaust()));
        }

        if (o.getTriggerCleansers() != null) {
            copy.setTriggerCleansers(new Boolean(o.getTriggerCleansers()));
        }

        if (o.getTriggerCockroach() != null) {
            copy.setTriggerCockroach(new Boolean(o.getTriggerCockroach()));
        }

        if (o.getTriggerColdair() != null) {
            copy.setTriggerColdair(new Boolean(o.getTriggerColdair()));
        }

        if (o.getTriggerDust() != null) {
            copy.setTriggerDust(new Boolean(o.getTriggerDust()));
        }

        if (o.getTriggerExcercise() != null) {
            copy.setTriggerExcercise(new Boolean(o.getTriggerExcercise()));
        }

        if (o.getTriggerMold() != null) {
            copy.setTriggerMold(new Boolean(o.getTriggerMold()));
        }

        if (o.getTriggerOther() != null) {
            copy.setTriggerOther(o.getTriggerOther());
        }

        if (o.getTriggerPerfume() != null) {
            copy.setTriggerPerfume(new Boolean(o.getTriggerPerfume()));
        }

        if (o.getTriggerPesticide() != null) {
            copy.setTriggerPesticide(new Boolean(o.getTriggerPesticide()));
        }

        if (o.getTriggerTobacco() != null) {
            copy.setTriggerTobacco(new Boolean(o.getTriggerTobacco()));
        }

        // The returned object shares no mutable state with the source, so the source can be edited
        // afterwards without affecting the copy.
        return copy;
    }

    /**
     * Overrides the superclass accessor so that it reads this class's own id field.
     */
    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Parses decimal text with Integer.parseInt and stores the autoboxed result through setId. For
     * example, "42" stores 42, while "abc", " 42", null, or any value above 2147483647 throws
     * NumberFormatException before setId runs, leaving the old id in place.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public Integer getAppId() { return appId; }

    public void setAppId(Integer appId) { this.appId = appId; }

    public Boolean getAssistwithmedication() {
        return assistwithmedication;
    }

    public void setAssistwithmedication(Boolean assistwithmedication) {
        this.assistwithmedication = assistwithmedication;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that mutates the returned object
     * changes this record and its hashCode.
     */
    public Date getAsthmaActionDate() {
        return asthmaActionDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
     * this record. Use copy when an independent record is needed.
     */
    public void setAsthmaActionDate(Date asthmaActionDate) {
        this.asthmaActionDate = asthmaActionDate;
    }

    public Integer getAsthmaSeverity() {
        return asthmaSeverity;
    }

    public void setAsthmaSeverity(Integer asthmaSeverity) {
        this.asthmaSeverity = asthmaSeverity;
    }

    public Boolean getCarrymedication() {
        return carrymedication;
    }

    public void setCarrymedication(Boolean carrymedication) {
        this.carrymedication = carrymedication;
    }

    public String getInstructionsAwfulCall() {
        return instructionsAwfulCall;
    }

    public void setInstructionsAwfulCall(String instructionsAwfulCall) {
        this.instructionsAwfulCall = instructionsAwfulCall;
    }

    public String getInstructionsAwfulMedicationOne() {
        return instructionsAwfulMedicationOne;
    }

    public void setInstructionsAwfulMedicationOne(String instructionsAwfulMedicationOne) {
        this.instructionsAwfulMedicationOne = instructionsAwfulMedicationOne;
    }

    public String getInstructionsAwfulMedicationTwo() {
        return instructionsAwfulMedicationTwo;
    }

    public void setInstructionsAwfulMedicationTwo(String instructionsAwfulMedicationTwo) {
        this.instructionsAwfulMedicationTwo = instructionsAwfulMedicationTwo;
    }

    public String getInstructionsFeelGoodDose() {
        return instructionsFeelGoodDose;
    }

    public void setInstructionsFeelGoodDose(String instructionsFeelGoodDose) {
        this.instructionsFeelGoodDose = instructionsFeelGoodDose;
    }

    public String getInstructionsFeelGoodMedication() {
        return instructionsFeelGoodMedication;
    }

    public void setInstructionsFeelGoodMedication(String instructionsFeelGoodMedication) {
        this.instructionsFeelGoodMedication = instructionsFeelGoodMedication;
    }

    public String getInstructionsFeelGoodTrigger() {
        return instructionsFeelGoodTrigger;
    }

    public void setInstructionsFeelGoodTrigger(String instructionsFeelGoodTrigger) {
        this.instructionsFeelGoodTrigger = instructionsFeelGoodTrigger;
    }

    public String getInstructionsNotFeelGoodMedication() {
        return instructionsNotFeelGoodMedication;
    }

    public void setInstructionsNotFeelGoodMedication(String instructionsNotFeelGoodMedication) {
        this.instructionsNotFeelGoodMedication = instructionsNotFeelGoodMedication;
    }

    public String getInstructionsNotFeelGoodSymptom() {
        return instructionsNotFeelGoodSymptom;
    }

    public void setInstructionsNotFeelGoodSymptom(String instructionsNotFeelGoodSymptom) {
        this.instructionsNotFeelGoodSymptom = instructionsNotFeelGoodSymptom;
    }

    public String getLongTermDose() {
        return longTermDose;
    }

    public void setLongTermDose(String longTermDose) {
        this.longTermDose = longTermDose;
    }

    public String getLongTermFrequency() {
        return longTermFrequency;
    }

    public void setLongTermFrequency(String longTermFrequency) {
        this.longTermFrequency = longTermFrequency;
    }

    public String getLongTermMedication() {
        return longTermMedication;
    }

    public void setLongTermMedication(String longTermMedication) {
        this.longTermMedication = longTermMedication;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Integer getPeakFlowPersonalBest() {
        return peakFlowPersonalBest;
    }

    public void setPeakFlowPersonalBest(Integer peakFlowPersonalBest) {
        this.peakFlowPersonalBest = peakFlowPersonalBest;
    }

    public String getPeDose() {
        return peDose;
    }

    public void setPeDose(String peDose) {
        this.peDose = peDose;
    }

    public String getPeFrequency() {
        return peFrequency;
    }

    public void setPeFrequency(String peFrequency) {
        this.peFrequency = peFrequency;
    }

    public String getPeMedication() {
        return peMedication;
    }

    public void setPeMedication(String peMedication) {
        this.peMedication = peMedication;
    }

    /**
     * Like getAsthmaActionDate, this returns the stored mutable Date, so callers should not modify
     * it while the record sits in a hash-based collection.
     */
    public Date getPostedDate() {
        return postedDate;
    }

    /**
     * Keeps the caller's reference, with the same sharing effect as setAsthmaActionDate.
     */
    public void setPostedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

    public String getQuickDose() {
        return quickDose;
    }

    public void setQuickDose(String quickDose) {
        this.quickDose = quickDose;
    }

    public String getQuickFrequency() {
        return quickFrequency;
    }

    public void setQuickFrequency(String quickFrequency) {
        this.quickFrequency = quickFrequency;
    }

    public String getQuickMedication() {
        return quickMedication;
    }

    public void setQuickMedication(String quickMedication) {
        this.quickMedication = quickMedication;
    }

    public Boolean getReminderToTakeMedicine() {
        return reminderToTakeMedicine;
    }

    public void setReminderToTakeMedicine(Boolean reminderToTakeMedicine) {
        this.reminderToTakeMedicine = reminderToTakeMedicine;
    }

    public Boolean getTriggerAnimals() {
        return triggerAnimals;
    }

    public void setTriggerAnimals(Boolean triggerAnimals) {
        this.triggerAnimals = triggerAnimals;
    }

    public Boolean getTriggerBirds() {
        return triggerBirds;
    }

    public void setTriggerBirds(Boolean triggerBirds) {
        this.triggerBirds = triggerBirds;
    }

    public Boolean getTriggerCarExhaust() {
        return triggerCarExhaust;
    }

    public void setTriggerCarExhaust(Boolean triggerCarExhaust) {
        this.triggerCarExhaust = triggerCarExhaust;
    }

    public Boolean getTriggerCleansers() {
        return triggerCleansers;
    }

    public void setTriggerCleansers(Boolean triggerCleansers) {
        this.triggerCleansers = triggerCleansers;
    }

    public Boolean getTriggerCockroach() {
        return triggerCockroach;
    }

    public void setTriggerCockroach(Boolean triggerCockroach) {
        this.triggerCockroach = triggerCockroach;
    }

    public Boolean getTriggerColdair() {
        return triggerColdair;
    }

    public void setTriggerColdair(Boolean triggerColdair) {
        this.triggerColdair = triggerColdair;
    }

    public Boolean getTriggerDust() {
        return triggerDust;
    }

    public void setTriggerDust(Boolean triggerDust) {
        this.triggerDust = triggerDust;
    }

    public Boolean getTriggerExcercise() {
        return triggerExcercise;
    }

    public void setTriggerExcercise(Boolean triggerExcercise) {
        this.triggerExcercise = triggerExcercise;
    }

    public Boolean getTriggerMold() {
        return triggerMold;
    }

    public void setTriggerMold(Boolean triggerMold) {
        this.triggerMold = triggerMold;
    }

    public String getTriggerOther() {
        return triggerOther;
    }

    public void setTriggerOther(String triggerOther) {
        this.triggerOther = triggerOther;
    }

    public Boolean getTriggerPerfume() {
        return triggerPerfume;
    }

    public void setTriggerPerfume(Boolean triggerPerfume) {
        this.triggerPerfume = triggerPerfume;
    }

    public Boolean getTriggerPesticide() {
        return triggerPesticide;
    }

    public void setTriggerPesticide(Boolean triggerPesticide) {
        this.triggerPesticide = triggerPesticide;
    }

    public Boolean getTriggerTobacco() {
        return triggerTobacco;
    }

    public void setTriggerTobacco(Boolean triggerTobacco) {
        this.triggerTobacco = triggerTobacco;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17. For each appended value it multiplies the running total by
        // 37 and adds that value's hashCode, adding nothing when the value is null. For example,
        // with only id set to 5, the 39 earlier null appends give 17 times 37 to the 39th power,
        // and id turns that into the total times 37 plus 5, all in wrapping 32-bit int arithmetic.
        // The field list and order must stay in step with equals, so that equal records always
        // produce equal hashes.
        return new HashCodeBuilder(17, 37)
                .append(appId)
                .append(assistwithmedication)
                .append(asthmaActionDate)
                .append(asthmaSeverity)
                .append(carrymedication)
                .append(instructionsAwfulCall)
                .append(instructionsAwfulMedicationOne)
                .append(instructionsAwfulMedicationTwo)
                .append(instructionsFeelGoodDose)
                .append(instructionsFeelGoodMedication)
                .append(instructionsFeelGoodTrigger)
                .append(instructionsNotFeelGoodMedication)
                .append(instructionsNotFeelGoodSymptom)
                .append(longTermDose)
                .append(longTermFrequency)
                .append(longTermMedication)
                .append(patientId)
                .append(peakFlowPersonalBest)
                .append(peDose)
                .append(peFrequency)
                .append(peMedication)
                .append(postedDate)
                .append(quickDose)
                .append(quickFrequency)
                .append(quickMedication)
                .append(reminderToTakeMedicine)
                .append(triggerAnimals)
                .append(triggerBirds)
                .append(triggerCarExhaust)
                .append(triggerCleansers)
                .append(triggerCockroach)
                .append(triggerColdair)
                .append(triggerDust)
                .append(triggerExcercise)
                .append(triggerMold)
                .append(triggerOther)
                .append(triggerPerfume)
                .append(triggerPesticide)
                .append(triggerTobacco)
                .append(id)
                .toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        // An object compared with itself is equal at once, without walking all 40 fields.
        if (this == o)
            return true;
        // Rejects null and any other runtime class before the cast below, so the cast can never
        // throw ClassCastException.
        if ((o == null) || (o.getClass() != this.getClass()))
            return false;
        PatientAsthma patientAsthma = (PatientAsthma) o;
        // EqualsBuilder compares each pair with equals, treating two nulls as equal and null
        // against a value as unequal, and it skips the remaining pairs once one differs. For
        // example, Boolean.FALSE on one side and null on the other for triggerDust makes the whole
        // result false. Dates compare by their millisecond value, so a copy made by copy is equal
        // to its source.
        return new EqualsBuilder()
                .append(appId, patientAsthma.appId)
                .append(assistwithmedication, patientAsthma.assistwithmedication)
                .append(asthmaActionDate, patientAsthma.asthmaActionDate)
                .append(asthmaSeverity, patientAsthma.asthmaSeverity)
                .append(carrymedication, patientAsthma.carrymedication)
                .append(instructionsAwfulCall, patientAsthma.instructionsAwfulCall)
                .append(instructionsAwfulMedicationOne, patientAsthma.instructionsAwfulMedicationOne)
                .append(instructionsAwfulMedicationTwo, patientAsthma.instructionsAwfulMedicationTwo)
                .append(instructionsFeelGoodDose, patientAsthma.instructionsFeelGoodDose)
                .append(instructionsFeelGoodMedication, patientAsthma.instructionsFeelGoodMedication)
                .append(instructionsFeelGoodTrigger, patientAsthma.instructionsFeelGoodTrigger)
                .append(instructionsNotFeelGoodMedication, patientAsthma.instructionsNotFeelGoodMedication)
                .append(instructionsNotFeelGoodSymptom, patientAsthma.instructionsNotFeelGoodSymptom)
                .append(longTermDose, patientAsthma.longTermDose)
                .append(longTermFrequency, patientAsthma.longTermFrequency)
                .append(longTermMedication, patientAsthma.longTermMedication)
                .append(patientId, patientAsthma.patientId)
                .append(peakFlowPersonalBest, patientAsthma.peakFlowPersonalBest)
                .append(peDose, patientAsthma.peDose)
                .append(peFrequency, patientAsthma.peFrequency)
                .append(peMedication, patientAsthma.peMedication)
                .append(postedDate, patientAsthma.postedDate)
                .append(quickDose, patientAsthma.quickDose)
                .append(quickFrequency, patientAsthma.quickFrequency)
                .append(quickMedication, patientAsthma.quickMedication)
                .append(reminderToTakeMedicine, patientAsthma.reminderToTakeMedicine)
                .append(triggerAnimals, patientAsthma.triggerAnimals)
                .append(triggerBirds, patientAsthma.triggerBirds)
                .append(triggerCarExhaust, patientAsthma.triggerCarExhaust)
                .append(triggerCleansers, patientAsthma.triggerCleansers)
                .append(triggerCockroach, patientAsthma.triggerCockroach)
                .append(triggerColdair, patientAsthma.triggerColdair)
                .append(triggerDust, patientAsthma.triggerDust)
                .append(triggerExcercise, patientAsthma.triggerExcercise)
                .append(triggerMold, patientAsthma.triggerMold)
                .append(triggerOther, patientAsthma.triggerOther)
                .append(triggerPerfume, patientAsthma.triggerPerfume)
                .append(triggerPesticide, patientAsthma.triggerPesticide)
                .append(triggerTobacco, patientAsthma.triggerTobacco)
                .append(this.id, patientAsthma.id).isEquals();
    }

    @Override
    public void insert(Callback<PatientAsthma> callback) {

    }

    @Override
    public void update(Callback<Void> callback) {

    }

    @Override
    public void delete(Callback<Void> callback) {

    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> parameters, Callback<List<PatientAsthma>> callback) {

    }
}
