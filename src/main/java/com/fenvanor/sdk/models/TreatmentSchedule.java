/*
 * Models a treatment schedule record with a name, a reminder interval, a sort order and a
 * times-per-day count, mapped to and from snake_case JSON by Gson through its @Expose fields.
 * query sends an asynchronous fetch through the inherited webService. copy, equals and hashCode
 * all use the same six fields, and unlike the other records this one carries no app id.
 */
package com.fenvanor.sdk.models;

import android.util.Log;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Call;
import retrofit2.Callback;

@SuppressWarnings("unused")
public final class TreatmentSchedule extends EvergladesObject<TreatmentSchedule>
{
    private final static String TAG = "TreatmentSchedule";
    /**
     * Public and non-final, so a reassignment anywhere is seen by every later reader in the
     * process.
     */
    public static String
            MAPPING      = "treatment_schedules",
            BASE_URL     = "",
            PORT         = "",
            PREFIX       = "",
            QUERY_PREFIX = "";

    public static boolean USE_SUFFIX = false;

    /**
     * Plain strings that can be passed as the scope argument of query; nothing here checks that a
     * scope is valid.
     */
    public static class Scopes {
        public static final String

                COUNT                      = "count",
                COUNT_EXACT_MATCH          = "count_exact_match",
                ALL                        = "all",
                EXACT_MATCH                = "exact_match",
                ACTIVE_TREATMENT_SCHEDULES = "active_treatment_schedules";
    }

    private static final long serialVersionUID = 1L;

    /**
     * Boxed types keep a value absent from the JSON as null rather than 0 or false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("inactive")
    private Boolean inactive;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The value is stored exactly as received; nothing in this class checks its range, and the
     * same holds for sortOrder and timesPerDay.
     */
    @Expose
    @SerializedName("reminder_interval")
    private Integer reminderInterval;

    @Expose
    @SerializedName("sort_order")
    private Integer sortOrder;

    @Expose
    @SerializedName("times_per_day")
    private Integer timesPerDay;

    /**
     * Creates a new TreatmentSchedule and copies each non-null field; the numbers and the boolean
     * go into new wrapper objects holding the same value, while name shares the same string.
     * Fields that are null in orig stay null, so a copy of a sparse schedule is just as sparse,
     * and orig must not be null.
     */
    public static final TreatmentSchedule copy(TreatmentSchedule orig) {
        TreatmentSchedule copy = new TreatmentSchedule();

        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId()));
        }

        if (orig.getInactive() != null) {
            copy.setInactive(new Boolean(orig.getInactive()));
        }

        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }

        if (orig.getReminderInterval() != null) {
            copy.setReminderInterval(new Integer(orig.getReminderInterval()));
        }

        if (orig.getSortOrder() != null) {
            copy.setSortOrder(new Integer(orig.getSortOrder()));
        }

        if (orig.getTimesPerDay() != null) {
            copy.setTimesPerDay(new Integer(orig.getTimesPerDay()));
        }

        return copy;
    }

    /**
     * Enqueues a Retrofit call built by the inherited webService with scope, offset, limit and
     * predicates unchanged; the method returns at once and the callback later receives either the
     * list or the failure.
     */
    @Override
    public final void query(final String scope,
                                   final Integer offset,
                                   final Integer limit,
                                   final Map<String, String> predicates,
                                   final Callback<List<TreatmentSchedule>> callback) {
        Call<List<TreatmentSchedule>> storeCall = this.webService.getTreatmentSchedules(scope, offset, limit, predicates);

        storeCall.enqueue(callback);
    }

    @Override
    public void insert(final Callback<TreatmentSchedule> callback) {
    }

    @Override
    public void update(final Callback<Void> callback) {
        Log.e(TAG, "this is not implemented");
    }

    @Override
    public void delete(final Callback<Void> callback) {
        Log.e(TAG, "this is not implemented");
    }

    @Override
    public final Integer getId() {
        return this.id;
    }

    @Override
    public final void setId(Integer id) {
        this.id = id;
    }

    /**
     * Throws NumberFormatException when id is null or is not a decimal integer; "12" sets id 12.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));
    }

    public Boolean getInactive() {
        return this.inactive;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getReminderInterval() {
        return this.reminderInterval;
    }

    public void setReminderInterval(Integer reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getTimesPerDay() {
        return this.timesPerDay;
    }

    public void setTimesPerDay(Integer timesPerDay) {
        this.timesPerDay = timesPerDay;
    }

    /**
     * Hashes the same six fields that equals compares, so equal schedules share a hash code.
     * Mutating any field after storing the object in a hash-based collection leaves it under a
     * stale hash.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
            append(this.inactive).
            append(this.name).
            append(this.reminderInterval).
            append(this.sortOrder).
            append(this.timesPerDay).
            append(this.id).
            toHashCode();
    }

    /**
     * Compares runtime classes rather than using instanceof; EqualsBuilder treats two nulls as
     * equal and a null against a value as unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != this.getClass()) return false;

        TreatmentSchedule otherTreatmentSchedule = (TreatmentSchedule) other;

        return new EqualsBuilder().
            append(this.inactive, otherTreatmentSchedule.inactive).
            append(this.name, otherTreatmentSchedule.name).
            append(this.reminderInterval, otherTreatmentSchedule.reminderInterval).
            append(this.sortOrder, otherTreatmentSchedule.sortOrder).
            append(this.timesPerDay, otherTreatmentSchedule.timesPerDay).
            append(this.id, otherTreatmentSchedule.id).
            isEquals();
    }

}
