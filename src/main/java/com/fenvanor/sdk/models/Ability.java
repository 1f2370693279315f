/*
 * Represents an ability record whose five nullable fields map to JSON keys through Gson
 * annotations, and which can be flattened into an Android Parcel and rebuilt from one. The Parcel
 * constructor must read the fields in the same order and with the same null markers that
 * writeToParcel writes them: id, appId, inactive, name, summary. Lists of abilities are fetched
 * asynchronously through the inherited webService, with a scope from Scopes selecting the kind of
 * result. Equality and hashing both use the same five fields, so equal instances hash alike.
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

public final class Ability extends EvergladesObject<Ability> implements Parcelable {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "Ability";

    //entity mapping (URL model name)
    public static String MAPPING = "abilities";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;

    /**
     * Defines the types of search scopes that can be utilized with the query
     * parameter on an Ability object.
     */
    public static class Scopes {
        // returns all matching results
        public static final String ALL = "all";
        // returns results that exactly match the provided query param filters
        public static final String EXACT_MATCH = "exact_match";
        // returns only a count of all matching entries instead of the actual results
        public static final String COUNT = "count";
        // returns only a count of all entries that exactly match the provided filter query
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        // returns only active abilities
        public static final String ACTIVE_ABILITIES = "active_abilities";
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    @SerializedName("inactive")
    @Expose
    private Boolean inactive;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("summary")
    @Expose
    private String summary;

    public Ability() {
    }

    public Ability(Parcel in) {
        // A marker byte of 0 means the boxed id was null and no int follows; any other marker
        // means an int comes next.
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
        byte tmpInactive = in.readByte();
        // The Boolean uses three states in one byte: 2 is null, 0 is false, and any other value is
        // true, so a written 1 reads back as true.
        inactive = tmpInactive == 2 ? null : tmpInactive != 0;
        // The strings are read in the order written, name then summary, after all the numeric and
        // boolean fields.
        name = in.readString();
        summary = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel; each one is delegated to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Ability> CREATOR = new Parcelable.Creator<Ability>() {
        @Override
        public Ability createFromParcel(Parcel in) {
            return new Ability(in);
        }

        @Override
        public Ability[] newArray(int size) {
            return new Ability[size];
        }
    };

    @Override
    public void query(final String scope, final Integer offset, final Integer limit, final Map<String, String> params, final Callback<List<Ability>> callback) {
        // The call is enqueued rather than executed, so the callback receives the list, or the
        // failure, later on the Retrofit callback thread instead of the caller getting a return
        // value.
        webService.getAbilities(scope, offset, limit, params).enqueue(callback);
    }

    /**
     * Only non-null fields are transferred, so the unset fields of the copy keep their default
     * null. The numbers and the Boolean are boxed afresh, and the strings are shared, which is
     * harmless because strings are immutable. Passing a null orig throws a NullPointerException at
     * the first getter.
     */
    public static final Ability copy(Ability orig) {
        final Ability copy = new Ability();
        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId()));
        }
        if (orig.getAppId() != null) {
            copy.setAppId(new Integer(orig.getAppId()));
        }
        if (orig.getInactive() != null) {
            copy.setInactive(new Boolean(orig.getInactive()));
        }
        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }
        if (orig.getSummary() != null) {
            copy.setSummary(orig.getSummary());
        }
        return copy;
    }

    @Override
    public void insert(Callback<Ability> callback) {
    }

    /**
     * Logs the message and then throws UnsupportedOperationException, so the callback is never
     * invoked and callers must be ready to catch the exception.
     */
    @Override
    public void update(final Callback<Void> callback) {
        Log.d(TAG, "Ability can not be saved.");
        throw new UnsupportedOperationException("Ability can not be deleted");
    }

    /**
     * Like update, this logs and then throws UnsupportedOperationException without touching the
     * callback.
     */
    @Override
    public void delete(Callback<Void> callback) {
        Log.e(TAG, "This can not be deleted, no archive");
        throw new UnsupportedOperationException("Ability can not be deleted");
    }

    public static Ability delete(Integer id, Ability body, final Callback<Ability> callback) {
        return null;
    }

    public static Ability set(Integer AorPid, Ability body, final Callback<Ability> callback) {
        return null;
    }

    public static Ability update(Integer id, Ability body, final Callback<Ability> callback) {
        return null;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Boolean getInactive() {
        return inactive;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Hashes the same five fields that equals compares, so any two instances that are equal
     * produce the same hash code.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(appId)
                .append(inactive)
                .append(name)
                .append(summary)
                .append(getId())
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Requires the exact runtime class, so only another Ability can compare equal.
        if ((obj == null) || (obj.getClass() != this.getClass())) return false;

        Ability test = (Ability) obj;
        return new EqualsBuilder()
                .append(appId, test.appId)
                .append(inactive, test.inactive)
                .append(name, test.name)
                .append(summary, test.summary)
                .append(getId(), test.getId())
                .isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed Integer is written as a marker byte (0 for null, 1 for present), followed by
        // the int only when present.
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
        if (inactive == null) {
            // The value 2 marks a null inactive, so that 0 and 1 stay free for false and true.
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (inactive ? 1 : 0));
        }
        // The strings are written last and in the order the Parcel constructor reads them.
        // Reordering any write here without changing the constructor would corrupt every field
        // read after it.
        dest.writeString(name);
        dest.writeString(summary);
    }
}
