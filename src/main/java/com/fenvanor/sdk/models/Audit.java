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

public final class Audit extends EvergladesObject<Audit> {

    private static final long serialVersionUID = 1L;

    private static final String TAG = "Audit";

    public static String MAPPING = "audit";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Action taken on the auditable item
     */
    @Expose
    @SerializedName("action_taken")
    private String actionTaken;
    /**
     * 	audit step record time
     */
    @SerializedName("action_time")
    @Expose
    private Date actionTime;
    /**
     * patient id of the patient involved
     */
    @Expose
    @SerializedName("patient_id")
    private Integer patientId;

    /**
     * id of the object related to the action
     */
    @Expose
    @SerializedName("rec_object_id")
    private Integer recObjectId;
    /**
     * name of the object related to the action
     */
    @Expose
    @SerializedName("rec_object_name")
    private String recObjectName;

    // Constructors

    /** default constructor */
    public Audit() {
    }

    /**
     * Create a copy of an existing instance of Audit
     *
     * @param original the instance to copy
     * @return the copy
     */
    public static final Audit copy(Audit original) {

        // The original must be non-null. Unset fields stay null in the copy.
        Audit tmp = new Audit();

        if (original.getId() != null)
            tmp.setId(new Integer(original.getId()));

        if (original.getActionTaken() != null)
            tmp.setActionTaken(original.getActionTaken());

        // Date is mutable, so it is copied by its millisecond value. Later changes to either Date
        // do not reach the other.
        if (original.getActionTime() != null)
            tmp.setActionTime(new Date(original.getActionTime().getTime()));

        if (original.getPatientId() != null)
            tmp.setPatientId(new Integer(original.getPatientId()));

        if (original.getRecObjectId() != null)
            tmp.setRecObjectId(new Integer(original.getRecObjectId()));

        if (original.getRecObjectName() != null)
            tmp.setRecObjectName(original.getRecObjectName());

        return tmp;
    }

    /*
     * (non-Javadoc)
     * @see com.fenvanor.sdk.api.EvergladesObject#getId()
     */
    @Override
    public Integer getId() {
        return id;
    }

    /*
     * (non-Javadoc)
     * @see com.fenvanor.sdk.api.EvergladesObject#setId(java.lang.Integer)
     */
    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param id the id to set
     */
    public void setIdAsString(String id) {
        // Unlike the numeric setter, this throws NumberFormatException on null, blank or
        // non-numeric text, and the id keeps its previous value. "7" gives 7; "7 " throws.
        setId(Integer.valueOf(id));
    }

    /**
     * @return the actionTaken
     */
    public String getActionTaken() {
        return actionTaken;
    }

    /**
     * @param actionTaken the actionTaken to set
     */
    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    /**
     * @return the actionTime
     */
    public Date getActionTime() {
        // Returns the stored Date itself, so a caller that mutates it changes this audit and its
        // hash code.
        return actionTime;
    }

    /**
     * @param actionTime the actionTime to set
     */
    public void setActionTime(Date actionTime) {
        // Stores the caller's Date by reference; later changes to it by the caller show through
        // here.
        this.actionTime = actionTime;
    }

    /**
     * @return the patientId
     */
    public Integer getPatientId() {
        return patientId;
    }

    /**
     * @param patientId the patientId to set
     */
    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    /**
     * @return the recObjectId
     */
    public Integer getRecObjectId() {
        return recObjectId;
    }

    /**
     * @param recObjectId the recObjectId to set
     */
    public void setRecObjectId(Integer recObjectId) {
        this.recObjectId = recObjectId;
    }

    /**
     * @return the recObjectName
     */
    public String getRecObjectName() {
        return recObjectName;
    }

    /**
     * @param recObjectName the recObjectName to set
     */
    public void setRecObjectName(String recObjectName) {
        this.recObjectName = recObjectName;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Must use the same fields as equals. The actionTime hash depends on its millisecond
        // value.
        return new HashCodeBuilder(17, 37).
                append(this.actionTaken).
                append(this.actionTime).
                append(this.patientId).
                append(this.recObjectId).
                append(this.recObjectName).
                append(this.getId()).
                toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this)
            return true;

        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;

        // object must be Audit at this point
        Audit test = (Audit) obj;
        // actionTime compares to the millisecond; two times in the same second but different
        // milliseconds are unequal.
        return new EqualsBuilder().
                append(this.actionTaken, test.actionTaken).
                append(this.actionTime, test.actionTime).
                append(this.patientId, test.patientId).
                append(this.recObjectId, test.recObjectId).
                append(this.recObjectName, test.recObjectName).
                append(this.getId(), test.getId()).
                isEquals();
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> params, Callback<List<Audit>> callback) {

    }

    @Override
    public void delete(Callback<Void> callback) {

    }

    @Override
    public void update(Callback<Void> callback) {

    }

    @Override
    public void insert(Callback<Audit> callback) {

    }

}
