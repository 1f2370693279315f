/*
 * Holds one mood record with an id, an inactive flag and a name. Gson maps these to JSON keys of
 * the same names, and they can be carried through an Android Parcel. writeToParcel and the Parcel
 * constructor share one field order and one encoding: a presence byte before id, a three-state
 * byte for inactive, then the name string. The static copy method, equals and hashCode all use the
 * same three fields. query queues a request through the inherited webService, while update and
 * delete only log an error.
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

/** Mood model.
 */
public final class Mood extends EvergladesObject<Mood> implements Parcelable {
    private static final String TAG = Mood.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    /**
     * These are public, non-final class statics, so changing one changes it for all Mood
     * instances.
     */
    public static String MAPPING = "moods";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    /**
     * Reads fields in the order writeToParcel writes them. The id is preceded by a presence byte,
     * where 0 means null and no int follows.
     */
    protected Mood(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        byte tmpInactive = in.readByte();
        // Mood encodes inactive with its own scheme: 2 means null, 0 means false and any other
        // value means true. A parcel written by another class with a different scheme would decode
        // differently.
        inactive = tmpInactive == 2 ? null : tmpInactive != 0;
        name = in.readString();
    }

    /**
     * This constructor must be declared explicitly, because the Parcel constructor removes Java's
     * implicit no-argument constructor, and copy calls new Mood().
     */
    public Mood() {
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels a Mood, so its name
     * and modifiers must not change.
     */
    public static final Creator<Mood> CREATOR = new Creator<Mood>() {
        @Override
        public Mood createFromParcel(Parcel in) {
            return new Mood(in);
        }

        @Override
        public Mood[] newArray(int size) {
            return new Mood[size];
        }
    };

    /** Makes a deep copy of the given Mood.
     * @param orig Mood.
     * @return copy of Mood
     * @throws NullPointerException if orig is null
     */
    public static final Mood copy(Mood orig) {
        // Null fields are left at their default null. The id and inactive values are re-boxed, and
        // name is shared because strings are immutable.
        Mood copy = new Mood();
        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId().intValue()));
        }
        if (orig.getInactive() != null) {
            copy.setInactive(new Boolean(orig.getInactive().booleanValue()));
        }
        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }
        return copy;
    }

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("inactive")
    @Expose
    private Boolean inactive;

    @SerializedName("name")
    @Expose
    private String name;

    @Override
    public void update(Callback<Void> callback) {
        // Only logs an error; no request is sent and callback is never called. delete below works
        // the same way.
        Log.e(TAG, "mood can not be saved");
    }

    @Override
    public void insert(Callback<Mood> callback) {

    }

    @Override
    public void delete(Callback<Void> callback) {
        Log.e(TAG,"mood can not be deleted");
    }

    @Override
    public void query(String scope, Integer requestPage, Integer pageSize, Map<String, String> read_filter, Callback<List<Mood>> callback) {
        // The request is queued, so the moods, or the failure, arrive later through callback.
        webService.getMoods(scope, requestPage, pageSize, read_filter).enqueue(callback);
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
        // "4" sets id 4. Null, empty or non-numeric text makes parseInt throw
        // NumberFormatException before the id changes.
        this.setId(Integer.parseInt(id));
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

    public int hashCode() {
        // The seed is 17, and each of the three fields adds its hash after the running total is
        // multiplied by 37, with null as 0. All fields null gives 861101.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(inactive);
        builder.append(name);
        builder.append(id);
        return builder.toHashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || obj.getClass() != this.getClass()) {
            return false;
        }

        Mood object = (Mood)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.inactive, object.inactive);
        builder.append(this.name, object.name);
        builder.append(this.id, object.getId());
        return builder.isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the presence byte first, then the int only when the id is non-null. For example,
        // id 9 writes byte 1 followed by int 9.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        // Null is written as 2, true as 1 and false as 0, matching the decoding in the Parcel
        // constructor.
        if (inactive == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (inactive ? 1 : 0));
        }
        parcel.writeString(name);
    }



    /**
     * These constants are for the scope argument of query, which forwards them unchanged to
     * webService.getMoods.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String ACTIVE_MOODS = "active_moods";
    }
}
