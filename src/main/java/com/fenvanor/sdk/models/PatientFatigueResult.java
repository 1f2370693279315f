/*
 * Holds one patient fatigue questionnaire result as a serialisable record, with each field mapped
 * to a snake_case JSON name through @SerializedName, and sends it to the server through the
 * webService inherited from EvergladesObject. insert and query pass straight through to
 * webService. update first creates the record when it has no id, then updates it. delete archives
 * the record through that same update call rather than calling a separate delete. copy, equals,
 * hashCode and compareTo work only on the local fields and make no network calls.
 */
package com.fenvanor.sdk.models;

import android.util.Log;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientFatigueResult extends EvergladesObject<PatientFatigueResult> implements Comparable<PatientFatigueResult> {
    
    private static final long serialVersionUID = 1L;
    private static final String TAG = PatientFatigueResult.class.getSimpleName();
    /**
     * Scope names for the scope argument of query, which forwards them unchanged to webService.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String EXACT_MATCH = "exact_match";
        public static final String MY_UNARCHIVED_FATIGUE = "my_unarchived_fatigue";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
    }
    /**
     * These settings are public and non-final, so other code can reassign them at runtime; no
     * method in this class reads them.
     */
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String MAPPING = "patient_fatigue_result";
    public static boolean USE_SUFFIX = false;
    public static String QUERY_PREFIX = "";
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("archived")
    private Boolean archived;
    @Expose
    @SerializedName("cognitive_subscale")
    private Integer cognitiveSubscale;
    @Expose
    @SerializedName("completed_on")
    private Date completedOn;
    @Expose
    @SerializedName("created_on")
    private Date createdOn;
    @Expose
    @SerializedName("is_completed")
    private Boolean isCompleted;
    @Expose
    @SerializedName("patient_id")
    private Integer patientId;
    @Expose
    @SerializedName("physical_subscale")
    private Integer physicalSubscale;
    @Expose
    @SerializedName("psychosocial_subscale")
    private Integer psychosocialSubscale;
    @Expose
    @SerializedName("total_subscale")
    private Integer totalSubscale;
    /**
     * Builds a field-by-field copy in which null fields stay null and each Date is rebuilt from
     * its millisecond value, so changing a date on one object later does not change the other.
     * orig must not be null, since its getters are called without a check.
     */
    public static final PatientFatigueResult copy(final PatientFatigueResult orig) {
        final PatientFatigueResult ret = new PatientFatigueResult();
        if (orig.getId() != null) {
            ret.setId(new Integer(orig.getId()));
        }
        if (orig.getArchived() != null) {
            ret.setArchived(new Boolean(orig.getArchived()));
        }
        if (orig.getCognitiveSubscale() != null) {
            ret.setCognitiveSubscale(new Integer(orig.getCognitiveSubscale()));
        }
        if (orig.getCompletedOn() != null) {
            ret.setCompletedOn(new Date(orig.getCompletedOn().getTime()));
        }
        if (orig.getCreatedOn() != null) {
            ret.setCreatedOn(new Date(orig.getCreatedOn().getTime()));
        }
        if (orig.getIsCompleted() != null) {
            ret.setIsCompleted(new Boolean(orig.getIsCompleted()));
        }
        if (orig.getPatientId() != null) {
            ret.setPatientId(new Integer(orig.getPatientId()));
        }
        if (orig.getPhysicalSubscale() != null) {
            ret.setPhysicalSubscale(new Integer(orig.getPhysicalSubscale()));
        }
        if (orig.getPsychosocialSubscale() != null) {
            ret.setPsychosocialSubscale(new Integer(orig.getPsychosocialSubscale()));
        }
        if (orig.getTotalSubscale() != null) {
            ret.setTotalSubscale(new Integer(orig.getTotalSubscale()));
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(final Callback<Void> callback) {
        // Without an id the record is created first. The update then uses the id from the create
        // response, so callback receives the result of that second call, or onFailure if the
        // create fails.
        if (getId() == null) {
            final Call<PatientFatigueResult> call = webService.setPatientFatigueResult(this);
            call.enqueue(new Callback<PatientFatigueResult>() {
                @Override
                public void onResponse(final Call<PatientFatigueResult> call, final Response<PatientFatigueResult> response) {
                    // Any other status, and a failed create below, is logged and then reported to
                    // callback through onFailure.
                    if (response.code() == 200 || response.code() == 201) {
                        // The record returned by the server, not this object, is what gets sent to
                        // the update, and this object's own id is left as it was.
                        PatientFatigueResult.webService.updatePatientFatigueResults(response.body().getId(), response.body()).enqueue(callback);
                    } else {
                        Log.e(TAG, "Failed to create call");
                        // A null Call is passed here and on the failure path below, so callback
                        // must not rely on its call argument when the create step fails.
                        callback.onFailure(null, new Exception("Failed to create call: " + response.code()));
                    }
                }

                @Override
                public void onFailure(final Call<PatientFatigueResult> call, final Throwable t) {
                    Log.e(TAG, "Failed to create call", t);
                    callback.onFailure(null, t);
                }
            });
        } else {
            webService.updatePatientFatigueResults(getId(), this).enqueue(callback);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(final Callback<Void> callback) {
        // With a null, zero or negative id nothing is sent and callback is never called. Otherwise
        // archived is set on this object before the request goes out, so it stays true locally
        // even if the request fails.
        if (getId() != null && getId() > 0) {
            setArchived(Boolean.TRUE);
            webService.updatePatientFatigueResults(getId(), this).enqueue(callback);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void query(final String scope, final Integer offset, final Integer limit, final Map<String, String> params, final Callback<List<PatientFatigueResult>> callback) {
        // scope is normally one of the Scopes constants; offset, limit and params are forwarded
        // unchanged, and the results reach callback as a list.
        webService.getPatientFatigueResult(scope, offset, limit, params).enqueue(callback);
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insert(final Callback<PatientFatigueResult> callback) {
        // Unlike update, this always sends a create, even when id is already set, and callback
        // receives the record the server returns.
        webService.setPatientFatigueResult(this).enqueue(callback);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text such as "12a";
     * "42" sets id to 42.
     */
    public void setIdAsString(final String id) {
        this.setId(Integer.parseInt(id));
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(final Boolean archived) {
        this.archived = archived;
    }

    public Integer getCognitiveSubscale() {
        return cognitiveSubscale;
    }

    public void setCognitiveSubscale(final Integer cognitiveSubscale) {
        this.cognitiveSubscale = cognitiveSubscale;
    }

    public Date getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(final Date completedOn) {
        this.completedOn = completedOn;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(final Date createdOn) {
        this.createdOn = createdOn;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(final Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(final Integer patientId) {
        this.patientId = patientId;
    }

    public Integer getPhysicalSubscale() {
        return physicalSubscale;
    }

    public void setPhysicalSubscale(final Integer physicalSubscale) {
        this.physicalSubscale = physicalSubscale;
    }

    public Integer getPsychosocialSubscale() {
        return psychosocialSubscale;
    }

    public void setPsychosocialSubscale(final Integer psychosocialSubscale) {
        this.psychosocialSubscale = psychosocialSubscale;
    }

    public Integer getTotalSubscale() {
        return totalSubscale;
    }

    public void setTotalSubscale(final Integer totalSubscale) {
        this.totalSubscale = totalSubscale;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields that equals compares, so equal objects always give equal
        // hash codes. Changing any field after using the object as a HashMap key or HashSet entry
        // changes its hash, and it can then no longer be found there.
        return new HashCodeBuilder(17, 37).append(archived).append(cognitiveSubscale).append(completedOn)
            .append(createdOn).append(isCompleted).append(patientId).append(physicalSubscale)
            .append(psychosocialSubscale).append(totalSubscale).append(getId()).toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps equality symmetric, and since the
        // class is final only another PatientFatigueResult can match.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        } else {
            final PatientFatigueResult rhs = (PatientFatigueResult) obj;
            return new EqualsBuilder().append(archived, rhs.archived).append(cognitiveSubscale, rhs.cognitiveSubscale)
                .append(completedOn, rhs.completedOn).append(createdOn, rhs.createdOn).append(isCompleted, rhs.isCompleted)
                .append(patientId, rhs.patientId).append(physicalSubscale, rhs.physicalSubscale)
                .append(psychosocialSubscale, rhs.psychosocialSubscale).append(totalSubscale, rhs.totalSubscale)
                .append(getId(), rhs.getId()).isEquals();
        }
    }

    @Override
    public int compareTo(final PatientFatigueResult other) {
        // Arguments are reversed so results sort newest first. With this created at 1000 ms and
        // other at 2000 ms, 2000 compared to 1000 is positive, so this sorts after other. A null
        // createdOn on either side throws NullPointerException. Two results with the same
        // createdOn compare as 0 even when equals returns false.
        return other.getCreatedOn().compareTo(this.getCreatedOn());
    }
}
