/*
 * Models a symptom record exchanged with a web service: Gson reads and writes the @Expose fields
 * under their snake_case JSON names, query fetches lists through the inherited webService, and the
 * object can pass between Android components as a Parcelable. A small file in the app's cache
 * directory stores a list of symptoms through Java object serialization and reads it back as an
 * id-to-name map. getCachedSymptoms returns an empty map until saveSymptomsToCache has written
 * that file, and deleteSymptomCache removes it again. copy, equals and hashCode all cover the same
 * six fields.
 */
package com.fenvanor.sdk.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Call;
import retrofit2.Callback;

@SuppressWarnings("unused")
public final class Symptom extends EvergladesObject<Symptom>
        implements Parcelable {
    /**
     * Fixed serialization version; the cache file written by saveSymptomsToCache can only be read
     * back by a class whose serialized form stays compatible with this value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public and non-final, so a reassignment anywhere is seen by every later reader in the
     * process.
     */
    public static String
            MAPPING      = "symptoms",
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

                COUNT             = "count",
                COUNT_EXACT_MATCH = "count_exact_match",
                ALL               = "all",
                ACTIVE_SYMPTOMS   = "active_symptoms";
    }

    /**
     * Every field is boxed so that a value absent from the JSON stays null instead of becoming 0
     * or false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("app_id")
    private Integer appId;

    @Expose
    @SerializedName("inactive")
    private Boolean inactive;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sort_id")
    private Integer sortId;

    @Expose
    @SerializedName("symptom_cat")
    private String symptomCat;

    public Symptom() {
    }

    /**
     * Builds a new Symptom and copies each non-null field; fields that are null in orig stay null
     * because the new object starts empty. String values are shared, which is harmless since
     * strings are immutable. orig itself must not be null.
     */
    public static Symptom copy(Symptom orig) {
        Symptom copy = new Symptom();

        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId()));
        }

        if (orig.getAppId() != null) {
            copy.setAppId(orig.getAppId());
        }

        if (orig.getInactive() != null) {
            copy.setInactive(orig.getInactive());
        }

        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }

        if (orig.getSortId() != null) {
            copy.setSortId(orig.getSortId());
        }

        if (orig.getSymptomCat() != null) {
            copy.setSymptomCat(orig.getSymptomCat());
        }

        return copy;
    }

    /**
     * Overwrites the cache file with every symptom in objs, in list order, as consecutive
     * serialized objects, and returns true once all are written. Any exception is swallowed,
     * including one from a null list or from a symptom that cannot be serialized; in that case the
     * file is deleted and false is returned. An empty list still produces a file, holding only the
     * stream header, which later reads back as an empty map.
     */
    public static boolean saveSymptomsToCache(List<Symptom> objs, Context context) {
        /** Store the active symptoms in a file in the cache directory */

        File symptomCache = new File(context.getCacheDir(), "active_symptoms");

        ObjectOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            // FileOutputStream truncates any earlier cache, so the file holds only the symptoms
            // from this call.
            fileOutputStream = new FileOutputStream(symptomCache);
            outputStream = new ObjectOutputStream(fileOutputStream);

            for (Symptom sym : objs) {
                outputStream.writeObject(sym);
            }

            return true;
        }
        catch (Exception e) {
            if (outputStream != null) try { outputStream.close(); } catch (Exception ignore) { }
            if (fileOutputStream != null) try { fileOutputStream.close(); } catch (Exception ignore) { }

            // Failed to write cache, remove it (in case it is partial)
            symptomCache.delete();
        }
        finally {
            // On the success path this finally block also closes the streams, which flushes the
            // buffered object data to the file after the return value has been chosen.
            try {
                if (outputStream != null) outputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            }
            catch (Exception ignore) { }
        }

        return false;
    }

    /**
     * Rebuilds an id-to-name map from the file that saveSymptomsToCache writes, dropping every
     * other field of the cached symptoms. It returns an empty map when the file is absent or
     * cannot be opened, and it returns whatever entries were read so far when a later object fails
     * to read.
     */
    public static HashMap<Integer, String> getCachedSymptoms(Context context) {
        /** Get the active symptoms from the cache file */

        File symptomCache = new File(context.getCacheDir(), "active_symptoms");

        if (!symptomCache.exists()) {
            return new HashMap<Integer, String>();
        }

        HashMap<Integer, String> symptoms = new HashMap<Integer, String>();

        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(symptomCache);
            objectInputStream = new ObjectInputStream(fileInputStream);

            Boolean readError = false;

            // The stream has no count or end marker, so the loop reads until the first exception,
            // which at the end of the file is an EOFException. Example: a file holding three
            // symptoms yields three map entries, and the fourth read throws and ends the loop.
            while (!readError) {
                Symptom sym;

                try {
                    sym = (Symptom) objectInputStream.readObject();

                    if (sym == null) {
                        readError = true; // no more data to read
                        continue;
                    }

                    // Keys are ids, so if two cached symptoms share an id, only the later name is
                    // kept; a null id becomes the HashMap's null key.
                    symptoms.put(sym.getId(), sym.getName());
                }
                catch(Exception e) {
                    e.getMessage(); // no more data to read
                    readError = true;
                }
            }
        }
        catch (Exception ignore) {
        }
        finally {
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (objectInputStream != null) objectInputStream.close();
            }
            catch (Exception ignore) { }
        }

        return symptoms;
    }

    /**
     * After this runs, getCachedSymptoms returns an empty map until the next successful save.
     */
    public static void deleteSymptomCache(Context context) {
        File symptomCache = new File(context.getCacheDir(), "active_symptoms");

        if (symptomCache.exists()) {
            symptomCache.delete();
        }
    }

    /**
     * Builds a Retrofit call through the inherited webService and enqueues it, so the method
     * returns at once. The callback later receives either the list or the failure; offset, limit
     * and predicates are passed through unchanged.
     */
    @Override
    public void query(final String scope,
                      final Integer offset,
                      final Integer limit,
                      final Map<String, String> predicates,
                      final Callback<List<Symptom>> callback) {
        Call<List<Symptom>> storeCall = this.webService.getSymptoms(scope, offset, limit, predicates);

        storeCall.enqueue(callback);
    }

    @Override
    public void insert(final Callback<Symptom> callback) {
    }

    @Override
    public void update(final Callback<Void> callback) {
    }

    @Override
    public void delete(final Callback<Void> callback) {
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
     * Integer.parseInt throws NumberFormatException for null or non-numeric text; for example,
     * "42" sets id 42, but "4a" throws.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));
    }

    public Integer getAppId() {
        return this.appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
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

    public Integer getSortId() {
        return this.sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public String getSymptomCat() {
        return this.symptomCat;
    }

    public void setSymptomCat(String symptomCat) {
        this.symptomCat = symptomCat;
    }

    /**
     * Hashes the same six fields that equals compares, so equal symptoms always share a hash code.
     * Every field is mutable, so changing one after storing the object in a hash-based collection
     * leaves it under the wrong bucket.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
            append(this.appId).
            append(this.inactive).
            append(this.name).
            append(this.sortId).
            append(this.symptomCat).
            append(this.id).
            toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != this.getClass()) return false;

        Symptom otherSymptom = (Symptom) other;

        return new EqualsBuilder().
            append(this.appId, otherSymptom.appId).
            append(this.inactive, otherSymptom.inactive).
            append(this.name, otherSymptom.name).
            append(this.sortId, otherSymptom.sortId).
            append(this.symptomCat, otherSymptom.symptomCat).
            append(this.id, otherSymptom.id).
            isEquals();
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field. Each nullable Integer is a flag byte, where 0 means null,
     * followed by an int only when the value is present.
     */
    protected Symptom(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.appId = null;
        } else {
            this.appId = in.readInt();
        }
        byte inactiveVal = in.readByte();
        // The Boolean is packed into one byte: 2 means null, 0 means false and any other value
        // means true.
        this.inactive = inactiveVal == 2 ? null : inactiveVal != 0;
        this.name = in.readString();
        if (in.readByte() == 0) {
            this.sortId = null;
        } else {
            this.sortId = in.readInt();
        }
        this.symptomCat = in.readString();
    }

    /**
     * Example: id 5, appId null, inactive false, name "Cough" and sortId 3 are written as 1, 5, 0,
     * 0, "Cough", 1, 3, followed by symptomCat; writeString accepts null strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }

        if (this.appId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.appId);
        }

        if (this.inactive == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.inactive ? 1 : 0));
        }

        dest.writeString(this.name);

        if (this.sortId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sortId);
        }

        dest.writeString(this.symptomCat);
    }

    /**
     * Android looks up this static CREATOR to rebuild Symptom objects and arrays from a Parcel.
     */
    public static final Creator<Symptom> CREATOR = new Creator<Symptom>() {
        @Override
        public Symptom createFromParcel(Parcel in) {
            return new Symptom(in);
        }

        @Override
        public Symptom[] newArray(int size) {
            return new Symptom[size];
        }
    };
}
