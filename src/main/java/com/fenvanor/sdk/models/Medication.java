/*
 * Holds one medication record with ten optional fields (ids, default dosage settings, an inactive
 * flag and name/category text) that Gson reads from and writes to JSON. It can also travel through
 * an Android Parcel: writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same markers, or every value after the first mismatch is read wrongly. The
 * static copy method gives an independent duplicate, equals and hashCode cover all ten fields, and
 * compareTo orders medications by name alone. query forwards its arguments to the inherited
 * webService and queues the request.
 */
package com.fenvanor.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/** Medication model.
 */
public final class Medication extends EvergladesObject<Medication> implements Comparable, Parcelable {

    /**
     * These public statics are not final and belong to the class, so changing one affects every
     * Medication.
     */
    public static String MAPPING = "medications";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    private static final String TAG = Medication.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    /**
     * An explicit no-argument constructor is required here, because declaring the Parcel
     * constructor removes Java's default one, and copy and Gson-style creation need it.
     */
    public Medication() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each nullable Integer is
     * preceded by a presence byte: 0 means null and no int follows, anything else means an int
     * follows.
     */
    protected Medication(Parcel in) {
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
        if (in.readByte() == 0) {
            defaultDosage = null;
        } else {
            defaultDosage = in.readInt();
        }
        if (in.readByte() == 0) {
            defaultDosageUomId = null;
        } else {
            defaultDosageUomId = in.readInt();
        }
        if (in.readByte() == 0) {
            defaultIngestionMethodId = null;
        } else {
            defaultIngestionMethodId = in.readInt();
        }
        if (in.readByte() == 0) {
            defaultTreatmentScheduleId = null;
        } else {
            defaultTreatmentScheduleId = in.readInt();
        }
        // The inactive byte uses three states. 0 decodes to null, 1 to true, and any other value
        // (writeToParcel uses 2) to false.
        byte tmpInactive = in.readByte();
        inactive = tmpInactive == 0 ? null : tmpInactive == 1;
        // The three strings come last in the order medicationCat, name, subCategory.
        // Parcel.readString gives back null where null was written.
        medicationCat = in.readString();
        name = in.readString();
        subCategory = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer is written as a presence byte, followed by the int only when non-null. For
        // example, id 5 becomes byte 1 then int 5, while a null id becomes just byte 0.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (appId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(appId);
        }
        if (defaultDosage == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(defaultDosage);
        }
        if (defaultDosageUomId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(defaultDosageUomId);
        }
        if (defaultIngestionMethodId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(defaultIngestionMethodId);
        }
        if (defaultTreatmentScheduleId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(defaultTreatmentScheduleId);
        }
        // inactive is written as null to 0, true to 1 and false to 2, matching the decoding in the
        // Parcel constructor. Here 0 does not mean false.
        dest.writeByte((byte) (inactive == null ? 0 : inactive ? 1 : 2));
        dest.writeString(medicationCat);
        dest.writeString(name);
        dest.writeString(subCategory);
    }

    @Override
    public int describeContents() {
        // The value 0 signals that no special objects such as file descriptors are stored in the
        // parcel.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Medication objects from a
     * Parcel, so it must stay public, static and spelled exactly this way.
     */
    public static final Creator<Medication> CREATOR = new Creator<Medication>() {
        @Override
        public Medication createFromParcel(Parcel in) {
            return new Medication(in);
        }

        @Override
        public Medication[] newArray(int size) {
            // Returns an array with every slot null, which Android fills in when reading typed
            // arrays.
            return new Medication[size];
        }
    };

    /** Makes a deep copy of the given Medication.
     * @param orig Medication.
     * @return copy of Medication
     * @throws NullPointerException if orig is null
     */
    public static final Medication copy(Medication orig) {
        // Null fields are skipped and stay null in the new object. Integers and the Boolean are
        // boxed again, while the three strings are shared because strings are immutable.
        Medication copy = new Medication();
        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId().intValue()));
        }
        if (orig.getAppId() != null) {
            copy.setAppId(new Integer(orig.getAppId().intValue()));
        }
        if (orig.getDefaultDosage() != null) {
            copy.setDefaultDosage(new Integer(orig.getDefaultDosage().intValue()));
        }
        if (orig.getDefaultDosageUomId() != null) {
            copy.setDefaultDosageUomId(new Integer(orig.getDefaultDosageUomId().intValue()));
        }
        if (orig.getDefaultIngestionMethodId() != null) {
            copy.setDefaultIngestionMethodId(new Integer(orig.getDefaultIngestionMethodId().intValue()));
        }
        if (orig.getDefaultTreatmentScheduleId() != null) {
            copy.setDefaultTreatmentScheduleId(new Integer(orig.getDefaultTreatmentScheduleId().intValue()));
        }
        if (orig.getInactive() != null) {
            copy.setInactive(new Boolean(orig.getInactive().booleanValue()));
        }
        if (orig.getMedicationCat() != null) {
            copy.setMedicationCat(orig.getMedicationCat());
        }
        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }
        if (orig.getSubCategory() != null) {
            copy.setSubCategory(orig.getSubCategory());
        }
        return copy;
    }

    /**
     * When reading JSON, Gson accepts either "id" or "i" for this field. When writing, it always
     * uses "id".
     */
    @SerializedName(value = "id", alternate = { "i" })
    @Expose
    private Integer id;

    @SerializedName("app_id")
    @Expose
    private Integer appId;

    @SerializedName("default_dosage")
    @Expose
    private Integer defaultDosage;

    @SerializedName("default_dosage_uom_id")
    @Expose
    private Integer defaultDosageUomId;

    @SerializedName("default_ingestion_method_id")
    @Expose
    private Integer defaultIngestionMethodId;

    @SerializedName("default_treatment_schedule_id")
    @Expose
    private Integer defaultTreatmentScheduleId;

    @SerializedName("inactive")
    @Expose
    private Boolean inactive;

    /**
     * When reading, Gson fills this from "medication_cat" or "c". When writing, it uses
     * "medication_cat".
     */
    @SerializedName(value = "medication_cat", alternate = { "c" })
    @Expose
    private String medicationCat;

    /**
     * When reading, Gson takes "name" or "n". When writing, it emits "name".
     */
    @SerializedName(value = "name", alternate = { "n" })
    @Expose
    private String name;

    @SerializedName("sub_category")
    @Expose
    private String subCategory;

    @Override
    public void update(Callback<Void> callback) {
        // Only logs an error under TAG; no request is made and callback is never called.
        Log.e(TAG, "This is not implemented");
    }

    @Override
    public void insert(Callback<Medication> callback) {

    }

    @Override
    public void delete(Callback<Void> callback) {
        Log.e(TAG, "This is not implemented");
    }

    @Override
    public void query(String scope, Integer requestPage, Integer pageSize, Map<String, String> read_filter, Callback<List<Medication>> callback) {
        // The request is queued rather than run inline, so the medication list, or the failure,
        // arrives later through callback.
        webService.getMedications(scope, requestPage, pageSize, read_filter).enqueue(callback);
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdAsString(String id) {
        // "15" sets the id to 15. Null, empty or non-numeric input makes parseInt throw
        // NumberFormatException, and the id keeps its old value.
        this.setId(Integer.parseInt(id));
    }

    /**
     * @return The appId
     */
    public Integer getAppId() {
        return appId;
    }

    /**
     * @param appId The app_id
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    /**
     * @return The defaultDosage
     */
    public Integer getDefaultDosage() {
        return defaultDosage;
    }

    /**
     * @param defaultDosage The default_dosage
     */
    public void setDefaultDosage(Integer defaultDosage) {
        this.defaultDosage = defaultDosage;
    }

    /**
     * @return The defaultDosageUomId
     */
    public Integer getDefaultDosageUomId() {
        return defaultDosageUomId;
    }

    /**
     * @param defaultDosageUomId The default_dosage_uom_id
     */
    public void setDefaultDosageUomId(Integer defaultDosageUomId) {
        this.defaultDosageUomId = defaultDosageUomId;
    }

    /**
     * @return The defaultIngestionMethodId
     */
    public Integer getDefaultIngestionMethodId() {
        return defaultIngestionMethodId;
    }

    /**
     * @param defaultIngestionMethodId The default_ingestion_method_id
     */
    public void setDefaultIngestionMethodId(Integer defaultIngestionMethodId) {
        this.defaultIngestionMethodId = defaultIngestionMethodId;
    }

    /**
     * @return The defaultTreatmentScheduleId
     */
    public Integer getDefaultTreatmentScheduleId() {
        return defaultTreatmentScheduleId;
    }

    /**
     * @param defaultTreatmentScheduleId The default_treatment_schedule_id
     */
    public void setDefaultTreatmentScheduleId(Integer defaultTreatmentScheduleId) {
        this.defaultTreatmentScheduleId = defaultTreatmentScheduleId;
    }

    /**
     * @return The inactive
     */
    public Boolean getInactive() {
        return inactive;
    }

    /**
     * @param inactive The inactive
     */
    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    /**
     * @return The medicationCat
     */
    public String getMedicationCat() {
        return medicationCat;
    }

    /**
     * @param medicationCat The medication_cat
     */
    public void setMedicationCat(String medicationCat) {
        this.medicationCat = medicationCat;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The subCategory
     */
    public String getSubCategory() {
        return subCategory;
    }

    /**
     * @param subCategory The sub_category
     */
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public int hashCode() {
        // The total starts at 17 and becomes total*37 + hash for each of the ten fields in turn,
        // with null adding 0. All fields null gives 17 multiplied by 37 ten times. The field set
        // matches equals.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(appId);
        builder.append(defaultDosage);
        builder.append(defaultDosageUomId);
        builder.append(defaultIngestionMethodId);
        builder.append(defaultTreatmentScheduleId);
        builder.append(inactive);
        builder.append(medicationCat);
        builder.append(name);
        builder.append(subCategory);
        builder.append(getId());
        return builder.toHashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Because Medication is final, the class check only rejects objects of other types.
        if ((obj == null) || obj.getClass() != this.getClass()) {
            return false;
        }

        Medication object = (Medication)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.appId, object.appId);
        builder.append(this.defaultDosage, object.defaultDosage);
        builder.append(this.defaultDosageUomId, object.defaultDosageUomId);
        builder.append(this.defaultIngestionMethodId, object.defaultIngestionMethodId);
        builder.append(this.defaultTreatmentScheduleId, object.defaultTreatmentScheduleId);
        builder.append(this.inactive, object.inactive);
        builder.append(this.medicationCat, object.medicationCat);
        builder.append(this.name, object.name);
        builder.append(this.subCategory, object.subCategory);
        builder.append(this.id, object.getId());
        return builder.isEquals();
    }

    @Override
    public int compareTo(Object obj) {
        // Any argument that is not a Medication makes this cast throw ClassCastException, and a
        // null argument throws NullPointerException once other.name is read.
        Medication other = (Medication)obj;
        // Null names sort after all named medications, and two null names compare as equal.
        if (name == null) {
            return other.name == null ? 0 : 1;
        }
        if (other.name == null) {
            return -1;
        }
        // The comparison ignores letter case, so "aspirin" and "Aspirin" compare as 0 even though
        // equals tells them apart. "apple" sorts before "Banana".
        return name.compareToIgnoreCase(other.name);
    }

    /**
     * These constants are meant for the scope argument of query, which passes them unchanged to
     * webService.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String ACTIVE_MEDICATIONS = "active_medications";
    }
}
