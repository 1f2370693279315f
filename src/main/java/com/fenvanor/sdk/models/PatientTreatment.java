/*
 * Holds one patient treatment record as 28 nullable scalar fields, which are mapped to JSON keys
 * through Gson annotations, along with optional associated objects such as the medication. Remote
 * reads and writes go through the inherited webService: query fetches lists by scope, update and
 * insert send the record, and delete archives it with an update rather than removing it. The
 * Parcelable constructor and writeToParcel share one fixed field order, so the object can pass
 * between Android components. copy builds a field-by-field duplicate, and equals and hashCode
 * compare the same 28 scalar fields.
 */
package com.fenvanor.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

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
 * Because the class is final, the exact-class check in equals and the CREATOR below only ever deal
 * with PatientTreatment itself, never a subclass.
 */
public final class PatientTreatment extends EvergladesObject<PatientTreatment> implements Parcelable {

    private static final String TAG = PatientTreatment.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    /**
     * These statics are public and non-final, so any code can reassign them at runtime, and every
     * instance sees the change at once.
     */
    public static String QUERY_PREFIX = "";
    public static String PREFIX = "";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static boolean USE_SUFFIX;
    /**
     * Unlike the empty prefix and URL statics above, MAPPING starts with a fixed resource name,
     * the same snake_case form the JSON keys use.
     */
    public static String MAPPING = "patient_treatments";

    @Expose
    @SerializedName("id") private Integer id;
    @Expose
    @SerializedName("app_id") private Integer appId;
    @Expose
    @SerializedName("archived") private Boolean archived;
    @Expose
    @SerializedName("calendar_on") private Boolean calendarOn;
    @Expose
    @SerializedName("current_schedule_on") private Date currentScheduleOn;
    @Expose
    @SerializedName("cycle_end") private Float cycleEnd;
    @Expose
    @SerializedName("cycle_start") private Float cycleStart;
    @Expose
    @SerializedName("dosage") private Float dosage;
    @Expose
    @SerializedName("dosage_uom_denormalized") private String dosageUomDenormalized;
    @Expose
    @SerializedName("dosage_uom_id") private Integer dosageUomId;
    @Expose
    @SerializedName("end_on") private Date endOn;
    @Expose
    @SerializedName("ingestion_method_denormalized") private String ingestionMethodDenormalized;
    @Expose
    @SerializedName("ingestion_method_id") private Integer ingestionMethodId;
    @Expose
    @SerializedName("medication_denormalized") private String medicationDenormalized;
    @Expose
    @SerializedName("medication_id") private Integer medicationId;
    @Expose
    @SerializedName("next_schedule_on") private Date nextScheduleOn;
    @Expose
    @SerializedName("number_hrs_per_day") private Integer numberHrsPerDay;
    @Expose
    @SerializedName("patient_id") private Integer patientId;
    @Expose
    @SerializedName("start_on") private Date startOn;
    @Expose
    @SerializedName("time_of_use") private String timeOfUse;
    @Expose
    @SerializedName("treatment_cycle") private Integer treatmentCycle;
    @Expose
    @SerializedName("treatment_duration") private Integer treatmentDuration;
    @Expose
    @SerializedName("treatment_name") private String treatmentName;
    @Expose
    @SerializedName("treatment_schedule_denormalized") private String treatmentScheduleDenormalized;
    @Expose
    @SerializedName("treatment_schedule_id") private Integer treatmentScheduleId;
    @Expose
    @SerializedName("treatments_per_cycle") private Integer treatmentsPerCycle;
    @Expose
    @SerializedName("treatment_type_denormalized") private String treatmentTypeDenormalized;
    @Expose
    @SerializedName("treatment_type_id") private Integer treatmentTypeId;

    // Nested and associated
    private DosageUom dosageUom = null;
    private IngestionMethod ingestionMethod = null;
    private Medication medication = null;
    private TreatmentSchedule treatmentSchedule = null;
    private TreatmentType treatmentType = null;

    public PatientTreatment() { }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field on one side only shifts every later read and corrupts the rebuilt object.
     */
    protected PatientTreatment(Parcel in) {
        // Each nullable Integer or Float is stored as a presence byte followed by the value only
        // when the byte is 1. For id 7 the parcel holds 1 then 7, while a null id holds a single 0
        // and no int, so the value read must stay inside this branch.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            appId = null;
        } else {
            appId = in.readInt();
        }
        // Booleans are a single tri-state byte: 0 gives null, 1 gives true, and any other value
        // gives false. The byte 2 that writeToParcel emits for false therefore comes back as
        // false.
        byte tmpArchived = in.readByte();
        archived = tmpArchived == 0 ? null : tmpArchived == 1;
        byte tmpCalendarOn = in.readByte();
        calendarOn = tmpCalendarOn == 0 ? null : tmpCalendarOn == 1;
        if (in.readByte() == 0) {
            cycleEnd = null;
        } else {
            cycleEnd = in.readFloat();
        }
        if (in.readByte() == 0) {
            cycleStart = null;
        } else {
            cycleStart = in.readFloat();
        }
        if (in.readByte() == 0) {
            dosage = null;
        } else {
            dosage = in.readFloat();
        }
        // Strings are read without a presence byte because Parcel.readString and writeString
        // already handle null on their own.
        dosageUomDenormalized = in.readString();
        if (in.readByte() == 0) {
            dosageUomId = null;
        } else {
            dosageUomId = in.readInt();
        }
        ingestionMethodDenormalized = in.readString();
        if (in.readByte() == 0) {
            ingestionMethodId = null;
        } else {
            ingestionMethodId = in.readInt();
        }
        medicationDenormalized = in.readString();
        if (in.readByte() == 0) {
            medicationId = null;
        } else {
            medicationId = in.readInt();
        }
        if (in.readByte() == 0) {
            numberHrsPerDay = null;
        } else {
            numberHrsPerDay = in.readInt();
        }
        if (in.readByte() == 0) {
            patientId = null;
        } else {
            patientId = in.readInt();
        }
        timeOfUse = in.readString();
        if (in.readByte() == 0) {
            treatmentCycle = null;
        } else {
            treatmentCycle = in.readInt();
        }
        if (in.readByte() == 0) {
            treatmentDuration = null;
        } else {
            treatmentDuration = in.readInt();
        }
        treatmentName = in.readString();
        treatmentScheduleDenormalized = in.readString();
        if (in.readByte() == 0) {
            treatmentScheduleId = null;
        } else {
            treatmentScheduleId = in.readInt();
        }
        if (in.readByte() == 0) {
            treatmentsPerCycle = null;
        } else {
            treatmentsPerCycle = in.readInt();
        }
        treatmentTypeDenormalized = in.readString();
        if (in.readByte() == 0) {
            treatmentTypeId = null;
        } else {
            treatmentTypeId = in.readInt();
        }
        // The four dates come last, not in declaration order, and are read as Serializable objects
        // that may be null. The casts depend on writeToParcel sending Date instances in the same
        // order.
        currentScheduleOn = (Date) in.readSerializable();
        endOn = (Date) in.readSerializable();
        nextScheduleOn = (Date) in.readSerializable();
        startOn = (Date) in.readSerializable();
        // Medication is the only association rebuilt from the parcel. dosageUom, ingestionMethod,
        // treatmentSchedule and treatmentType are never written, so they are null on the rebuilt
        // object.
        medication = in.readParcelable(Medication.class.getClassLoader());
    }

    /**
     * Writes the exact layout the Parcel constructor reads: a presence byte plus value for
     * numbers, one tri-state byte for booleans, plain strings, then the dates and the medication.
     * A change here needs the matching change in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (appId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(appId);
        }
        // Encodes null as 0, true as 1 and false as 2, so the single byte can also carry null. The
        // reader treats only 1 as true.
        dest.writeByte((byte) (archived == null ? 0 : archived ? 1 : 2));
        dest.writeByte((byte) (calendarOn == null ? 0 : calendarOn ? 1 : 2));
        if (cycleEnd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(cycleEnd);
        }
        if (cycleStart == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(cycleStart);
        }
        if (dosage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(dosage);
        }
        dest.writeString(dosageUomDenormalized);
        if (dosageUomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dosageUomId);
        }
        dest.writeString(ingestionMethodDenormalized);
        if (ingestionMethodId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ingestionMethodId);
        }
        dest.writeString(medicationDenormalized);
        if (medicationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(medicationId);
        }
        if (numberHrsPerDay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberHrsPerDay);
        }
        if (patientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(patientId);
        }
        dest.writeString(timeOfUse);
        if (treatmentCycle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(treatmentCycle);
        }
        if (treatmentDuration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(treatmentDuration);
        }
        dest.writeString(treatmentName);
        dest.writeString(treatmentScheduleDenormalized);
        if (treatmentScheduleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(treatmentScheduleId);
        }
        if (treatmentsPerCycle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(treatmentsPerCycle);
        }
        dest.writeString(treatmentTypeDenormalized);
        if (treatmentTypeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(treatmentTypeId);
        }
        // Date is written through Java serialization, which keeps the full millisecond time and
        // allows null at the cost of a larger parcel.
        dest.writeSerializable(currentScheduleOn);
        dest.writeSerializable(endOn);
        dest.writeSerializable(nextScheduleOn);
        dest.writeSerializable(startOn);
        // The flags are passed on so Medication sees the same write context as this object. A null
        // medication is allowed and reads back as null.
        dest.writeParcelable(medication, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that Parcelable
     * must report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by reflection to rebuild instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<PatientTreatment> CREATOR = new Creator<PatientTreatment>() {
        @Override
        public PatientTreatment createFromParcel(Parcel in) {
            return new PatientTreatment(in);
        }

        @Override
        public PatientTreatment[] newArray(int size) {
            // The new array's elements are all null; the framework fills them as it reads each
            // item.
            return new PatientTreatment[size];
        }
    };

    // Scopes
    public static class Scopes {
        /**
         * Names of server-side scopes passed as the scope argument of query. The strings must
         * match what the server expects, not the constant names.
         */
        public static final String ALL = "all";
        public static final String UNARCHIVED_PATIENT_TREATMENTS = "unarchived_patient_treatments";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String MY_MEDICATIONS = "my_medications";
        public static final String MY_TREATMENTS = "my_treatments";
        public static final String MY_UNARCHIVED_MEDICATIONS = "my_unarchived_medications";
        public static final String MY_UNARCHIVED_TREATMENTS = "my_unarchived_treatments";
        public static final String ADHERENCE_TREATMENTS = "adherence_treatments";
    }

    // Static methods
    public static final PatientTreatment copy(PatientTreatment patientTreatment) {
        // Copies every scalar field of the source that is not null. Nulls are skipped, which
        // leaves the new object's field at its default null. Association objects are not copied,
        // so the copy starts with them all null. A null argument throws NullPointerException on
        // the first getter call.
        PatientTreatment pt = new PatientTreatment();
        if (patientTreatment.getId() != null) pt.setId(new Integer(patientTreatment.getId()));
        if (patientTreatment.getAppId() != null) pt.setAppId(new Integer(patientTreatment.getAppId()));
        if (patientTreatment.getArchived() != null) pt.setArchived(new Boolean(patientTreatment.getArchived()));
        if (patientTreatment.getCalendarOn() != null) pt.setCalendarOn(new Boolean(patientTreatment.getCalendarOn()));
        // Dates are mutable, so each one is rebuilt from getTime(). Changing the copy's date later
        // never changes the source's.
        if (patientTreatment.getCurrentScheduleOn() != null) pt.setCurrentScheduleOn(new Date(patientTreatment.getCurrentScheduleOn().getTime()));
        if (patientTreatment.getCycleEnd() != null) pt.setCycleEnd(new Float(patientTreatment.getCycleEnd()));
        if (patientTreatment.getCycleStart() != null) pt.setCycleStart(new Float(patientTreatment.getCycleStart()));
        if (patientTreatment.getDosage() != null) pt.setDosage(new Float(patientTreatment.getDosage()));
        // Strings are immutable, so sharing the same instance is enough. The boxed numbers are
        // re-created, but they compare equal by value all the same.
        if (patientTreatment.getDosageUomDenormalized() != null) pt.setDosageUomDenormalized(patientTreatment.getDosageUomDenormalized());
        if (patientTreatment.getDosageUomId() != null) pt.setDosageUomId(new Integer(patientTreatment.getDosageUomId()));
        if (patientTreatment.getEndOn() != null) pt.setEndOn(new Date(patientTreatment.getEndOn().getTime()));
        if (patientTreatment.getIngestionMethodDenormalized() != null) pt.setIngestionMethodDenormalized(patientTreatment.getIngestionMethodDenormalized());
        if (patientTreatment.getIngestionMethodId() != null) pt.setIngestionMethodId(new Integer(patientTreatment.getIngestionMethodId()));
        if (patientTreatment.getMedicationDenormalized() != null) pt.setMedicationDenormalized(patientTreatment.getMedicationDenormalized());
        if (patientTreatment.getMedicationId() != null) pt.setMedicationId(new Integer(patientTreatment.getMedicationId()));
        if (patientTreatment.getNextScheduleOn() != null) pt.setNextScheduleOn(new Date(patientTreatment.getNextScheduleOn().getTime()));
        if (patientTreatment.getNumberHrsPerDay() != null) pt.setNumberHrsPerDay(new Integer(patientTreatment.getNumberHrsPerDay()));
        if (patientTreatment.getPatientId() != null) pt.setPatientId(new Integer(patientTreatment.getPatientId()));
        if (patientTreatment.getStartOn() != null) pt.setStartOn(new Date(patientTreatment.getStartOn().getTime()));
        if (patientTreatment.getTimeOfUse() != null) pt.setTimeOfUse(patientTreatment.getTimeOfUse());
        if (patientTreatment.getTreatmentCycle() != null) pt.setTreatmentCycle(new Integer(patientTreatment.getTreatmentCycle()));
        if (patientTreatment.getTreatmentDuration() != null) pt.setTreatmentDuration(new Integer(patientTreatment.getTreatmentDuration()));
        if (patientTreatment.getTreatmentName() != null) pt.setTreatmentName(patientTreatment.getTreatmentName());
        if (patientTreatment.getTreatmentScheduleDenormalized() != null) pt.setTreatmentScheduleDenormalized(patientTreatment.getTreatmentScheduleDenormalized());
        if (patientTreatment.getTreatmentScheduleId() != null) pt.setTreatmentScheduleId(new Integer(patientTreatment.getTreatmentScheduleId()));
        if (patientTreatment.getTreatmentsPerCycle() != null) pt.setTreatmentsPerCycle(new Integer(patientTreatment.getTreatmentsPerCycle()));
        if (patientTreatment.getTreatmentTypeDenormalized() != null) pt.setTreatmentTypeDenormalized(patientTreatment.getTreatmentTypeDenormalized());
        if (patientTreatment.getTreatmentTypeId() != null) pt.setTreatmentTypeId(new Integer(patientTreatment.getTreatmentTypeId()));
        return pt;
    }

    // Overrides
    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Parses the text with Integer.parseInt and stores it through setId. "42" sets id 42, while
     * null, an empty string or text like "4.2" throws NumberFormatException and leaves id
     * unchanged.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));
    }

    /**
     * Hands the scope, paging values and extra parameters to the inherited webService and enqueues
     * the call, so the callback fires asynchronously with the list or a failure. The scope is
     * usually one of the Scopes constants.
     */
    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> params, Callback<List<PatientTreatment>> callback) {
        webService.getPatientTreatments(scope, offset, limit, params).enqueue(callback);
    }

    /**
     * Chooses between updating and creating based on the id. A non-null id of 0 or more sends an
     * update keyed by patientId with this object as the body, and any other id sends the create
     * request.
     */
    @Override
    public void update(Callback<Void> callback) {
        // getId is checked for null before the comparison, because unboxing a null Integer in >=
        // would throw. For example, null creates, 0 or 15 updates, and -1 creates.
        if (this.getId() != null && this.getId() >= 0) {
            webService.updatePatientTreatments(getPatientId(), this).enqueue(callback);
        } else {
            webService.setPatientTreatments(this).enqueue(callback);
        }
    }

    /**
     * Sends the create request like the else branch of update, but wraps the callback with the
     * inherited answering before enqueueing. update and delete enqueue their callbacks as they
     * are.
     */
    @Override
    public void insert(final Callback<PatientTreatment> callback) {
        webService.setPatientTreatments(this).enqueue(answering(callback));
    }

    /**
     * Archives instead of removing: it marks the record archived and sends it as an update under
     * patientId.
     */
    @Override
    public void delete(Callback<Void> callback) {
        // The flag is set before the request is built so the body carries archived true. It stays
        // true on this object even if the request later fails.
        this.setArchived(true);
        webService.updatePatientTreatments(getPatientId(), this).enqueue(callback);
    }

    // Properties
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

    public Boolean getCalendarOn() {
        return calendarOn;
    }

    public void setCalendarOn(Boolean calendarOn) {
        this.calendarOn = calendarOn;
    }

    public Date getCurrentScheduleOn() {
        return currentScheduleOn;
    }

    public void setCurrentScheduleOn(Date currentScheduleOn) {
        this.currentScheduleOn = currentScheduleOn;
    }

    public Float getCycleEnd() {
        return cycleEnd;
    }

    public void setCycleEnd(Float cycleEnd) {
        this.cycleEnd = cycleEnd;
    }

    public Float getCycleStart() {
        return cycleStart;
    }

    public void setCycleStart(Float cycleStart) {
        this.cycleStart = cycleStart;
    }

    public Float getDosage() {
        return dosage;
    }

    public void setDosage(Float dosage) {
        this.dosage = dosage;
    }

    public String getDosageUomDenormalized() {
        return dosageUomDenormalized;
    }

    public void setDosageUomDenormalized(String dosageUomDenormalized) {
        this.dosageUomDenormalized = dosageUomDenormalized;
    }

    public Integer getDosageUomId() {
        return dosageUomId;
    }

    public void setDosageUomId(Integer dosageUomId) {
        this.dosageUomId = dosageUomId;
    }

    public Date getEndOn() {
        return endOn;
    }

    public void setEndOn(Date endOn) {
        this.endOn = endOn;
    }

    public String getIngestionMethodDenormalized() {
        return ingestionMethodDenormalized;
    }

    public void setIngestionMethodDenormalized(String ingestionMethodDenormalized) {
        this.ingestionMethodDenormalized = ingestionMethodDenormalized;
    }

    public Integer getIngestionMethodId() {
        return ingestionMethodId;
    }

    public void setIngestionMethodId(Integer ingestionMethodId) {
        this.ingestionMethodId = ingestionMethodId;
    }

    public String getMedicationDenormalized() {
        return medicationDenormalized;
    }

    public void setMedicationDenormalized(String medicationDenormalized) {
        this.medicationDenormalized = medicationDenormalized;
    }

    public Integer getMedicationId() {
        return medicationId;
    }

    public void setMedicationId(Integer medicationId) {
        this.medicationId = medicationId;
    }

    public Date getNextScheduleOn() {
        return nextScheduleOn;
    }

    public void setNextScheduleOn(Date nextScheduleOn) {
        this.nextScheduleOn = nextScheduleOn;
    }

    public Integer getNumberHrsPerDay() {
        return numberHrsPerDay;
    }

    public void setNumberHrsPerDay(Integer numberHrsPerDay) {
        this.numberHrsPerDay = numberHrsPerDay;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public String getTimeOfUse() {
        return timeOfUse;
    }

    public void setTimeOfUse(String timeOfUse) {
        this.timeOfUse = timeOfUse;
    }

    public Integer getTreatmentCycle() {
        return treatmentCycle;
    }

    public void setTreatmentCycle(Integer treatmentCycle) {
        this.treatmentCycle = treatmentCycle;
    }

    public Integer getTreatmentDuration() {
        return treatmentDuration;
    }

    public void setTreatmentDuration(Integer treatmentDuration) {
        this.treatmentDuration = treatmentDuration;
    }

    public String getTreatmentName() {
        return treatmentName;
    }

    public void setTreatmentName(String treatmentName) {
        this.treatmentName = treatmentName;
    }

    public String getTreatmentScheduleDenormalized() {
        return treatmentScheduleDenormalized;
    }

    public void setTreatmentScheduleDenormalized(String treatmentScheduleDenormalized) {
        this.treatmentScheduleDenormalized = treatmentScheduleDenormalized;
    }

    public Integer getTreatmentScheduleId() {
        return treatmentScheduleId;
    }

    public void setTreatmentScheduleId(Integer treatmentScheduleId) {
        this.treatmentScheduleId = treatmentScheduleId;
    }

    public Integer getTreatmentsPerCycle() {
        return treatmentsPerCycle;
    }

    public void setTreatmentsPerCycle(Integer treatmentsPerCycle) {
        this.treatmentsPerCycle = treatmentsPerCycle;
    }

    public String getTreatmentTypeDenormalized() {
        return treatmentTypeDenormalized;
    }

    public void setTreatmentTypeDenormalized(String treatmentTypeDenormalized) {
        this.treatmentTypeDenormalized = treatmentTypeDenormalized;
    }

    public Integer getTreatmentTypeId() {
        return treatmentTypeId;
    }

    public void setTreatmentTypeId(Integer treatmentTypeId) {
        this.treatmentTypeId = treatmentTypeId;
    }

    /**
     * The Boolean parameter is unboxed in the if test, so passing null throws
     * NullPointerException. true goes through the no-argument getter, and false returns the stored
     * field directly. The other association getters with a Boolean parameter follow the same
     * pattern.
     */
    public DosageUom getDosageUom(Boolean fetchRemotely) {
        if (fetchRemotely) {
            return getDosageUom();
        } else {
            return dosageUom;
        }
    }

    public DosageUom getDosageUom() {
        //TODO: Needs to implement remote fetch
        return dosageUom;
    }

    public IngestionMethod getIngestionMethod(Boolean fetchRemotely) {
        if (fetchRemotely) {
            return getIngestionMethod();
        } else {
            return ingestionMethod;
        }
    }

    public IngestionMethod getIngestionMethod() {
        //TODO: Needs to implement remote fetch
        return ingestionMethod;
    }

    /**
     * Only the medication association has a setter here, and it is the one association that
     * writeToParcel carries, so a value set here survives a parcel round trip.
     */
    public void setMedication(Medication med) {
        medication = med;
    }

    public Medication getMedication(Boolean fetchRemotely) {
        if (fetchRemotely) {
            return getMedication();
        } else {
            return medication;
        }
    }

    public Medication getMedication() {
        //TODO: Needs to implement remote fetch
        return medication;
    }

    public TreatmentSchedule getTreatmentSchedule(Boolean fetchRemotely) {
        if (fetchRemotely) {
            return getTreatmentSchedule();
        } else {
            return treatmentSchedule;
        }
    }

    public TreatmentSchedule getTreatmentSchedule() {
        //TODO: Needs to implement remote fetch
        return treatmentSchedule;
    }

    public TreatmentType getTreatmentType(Boolean fetchRemotely) {
        if (fetchRemotely) {
            return getTreatmentType();
        } else {
            return treatmentType;
        }
    }

    /**
     * The value set here is kept only in memory: it is not parceled, not exposed to Gson, and not
     * part of equals or hashCode.
     */
    public void setTreatmentType(TreatmentType tType) {
        treatmentType = tType;
    }

    public TreatmentType getTreatmentType() {
        //TODO: Needs to implement remote fetch
        return treatmentType;
    }

    /**
     * Combines the same 28 scalar fields that equals compares, with the non-zero odd seeds 17 and
     * 37, so equal objects always hash alike. The Date fields are mutable, so changing one after
     * the object is placed in a hash-based collection changes its hash and can make it impossible
     * to find there.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(appId)
                .append(archived)
                .append(calendarOn)
                .append(currentScheduleOn)
                .append(cycleEnd)
                .append(cycleStart)
                .append(dosage)
                .append(dosageUomDenormalized)
                .append(dosageUomId)
                .append(endOn)
                .append(ingestionMethodDenormalized)
                .append(ingestionMethodId)
                .append(medicationDenormalized)
                .append(medicationId)
                .append(nextScheduleOn)
                .append(numberHrsPerDay)
                .append(patientId)
                .append(startOn)
                .append(timeOfUse)
                .append(treatmentCycle)
                .append(treatmentDuration)
                .append(treatmentName)
                .append(treatmentScheduleDenormalized)
                .append(treatmentScheduleId)
                .append(treatmentsPerCycle)
                .append(treatmentTypeDenormalized)
                .append(treatmentTypeId)
                .append(this.getId())
                .toHashCode();
    }

    /**
     * Equal only when both are exactly PatientTreatment and all 28 scalar fields match; two nulls
     * count as a match. Float fields are compared through Float.equals, so NaN equals NaN, but
     * 0.0f and -0.0f differ. Association objects play no part in the result.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check returns early, skipping the field-by-field comparison when both
        // references point to one object.
        if (this == obj) return true;
        // getClass equality rejects null and any other type before the cast below, so the cast
        // cannot throw ClassCastException.
        if (obj == null || obj.getClass() != this.getClass()) return false;
        PatientTreatment patTreatment = (PatientTreatment) obj;
        return new EqualsBuilder()
                .append(appId, patTreatment.appId)
                .append(archived, patTreatment.archived)
                .append(calendarOn, patTreatment.calendarOn)
                .append(currentScheduleOn, patTreatment.currentScheduleOn)
                .append(cycleEnd, patTreatment.cycleEnd)
                .append(cycleStart, patTreatment.cycleStart)
                .append(dosage, patTreatment.dosage)
                .append(dosageUomDenormalized, patTreatment.dosageUomDenormalized)
                .append(dosageUomId, patTreatment.dosageUomId)
                .append(endOn, patTreatment.endOn)
                .append(ingestionMethodDenormalized, patTreatment.ingestionMethodDenormalized)
                .append(ingestionMethodId, patTreatment.ingestionMethodId)
                .append(medicationDenormalized, patTreatment.medicationDenormalized)
                .append(medicationId, patTreatment.medicationId)
                .append(nextScheduleOn, patTreatment.nextScheduleOn)
                .append(numberHrsPerDay, patTreatment.numberHrsPerDay)
                .append(patientId, patTreatment.patientId)
                .append(startOn, patTreatment.startOn)
                .append(timeOfUse, patTreatment.timeOfUse)
                .append(treatmentCycle, patTreatment.treatmentCycle)
                .append(treatmentDuration, patTreatment.treatmentDuration)
                .append(treatmentName, patTreatment.treatmentName)
                .append(treatmentScheduleDenormalized, patTreatment.treatmentScheduleDenormalized)
                .append(treatmentScheduleId, patTreatment.treatmentScheduleId)
                .append(treatmentsPerCycle, patTreatment.treatmentsPerCycle)
                .append(treatmentTypeDenormalized, patTreatment.treatmentTypeDenormalized)
                .append(treatmentTypeId, patTreatment.treatmentTypeId)
                .append(this.getId(), patTreatment.getId())
                .isEquals();
    }
}
