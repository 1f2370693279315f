/*
 * Represents an application record holding its name, two version values and a download location,
 * all mapped to JSON keys through Gson annotations. Unlike Ability it is not Parcelable. Lists of
 * these records are fetched asynchronously through the inherited webService. update and delete
 * only log an error and never invoke their callbacks, and insert has an empty body. Equality and
 * hashing use the same five fields.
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

import retrofit2.Callback;

public final class Application extends EvergladesObject<Application> {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "Application";

    //entity mapping (URL model name)
    public static String MAPPING = "applications";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;

    /**
     * Defines the types of search scopes that can be utilized with the query
     * parameter on a Application object.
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
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("android_app_version")
    @Expose
    private Integer androidAppVersion;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("download_url")
    @Expose
    private String downloadUrl;

    /**
     * Copies only the non-null fields into a fresh Application, boxing the Integers afresh and
     * sharing the immutable strings. A null orig throws a NullPointerException at the first
     * getter.
     */
    public final static Application copy(Application orig) {
        final Application copy = new Application();
        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId()));
        }
        if (orig.getAndroidAppVersion() != null) {
            copy.setAndroidAppVersion(new Integer(orig.getAndroidAppVersion()));
        }
        if (orig.getAppName() != null) {
            copy.setAppName(orig.getAppName());
        }
        if (orig.getAppVersion() != null) {
            copy.setAppVersion(orig.getAppVersion());
        }
        if (orig.getDownloadUrl() != null) {
            copy.setDownloadUrl(orig.getDownloadUrl());
        }
        return copy;
    }

    @Override
    public void insert(Callback<Application> callback) {
    }

    @Override
    public void update(Callback<Void> callback) {
        Log.e(TAG, "Application can not be saved");
    }

    @Override
    public void delete(Callback<Void> callback) {
        Log.e(TAG, "Application can not be deleted");
    }

    @Override
    public void query(final String type, final Integer offset, final Integer limit, final Map<String, String> params, final Callback<List<Application>> callback) {
        // Only type and params reach getApplications; offset and limit are accepted here but not
        // forwarded. The result is delivered to the callback after the enqueued call completes.
        webService.getApplications(type, params).enqueue(callback);
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Parses a decimal string, for example "42" becomes 42. A null or non-numeric argument throws
     * NumberFormatException from Integer.parseInt before setId is reached.
     */
    public void setIdAsString(String id) { setId(Integer.parseInt(id)); }

    public Integer getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(Integer androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so any two equal instances share a hash
        // code.
        return new HashCodeBuilder(17, 37)
                .append(androidAppVersion)
                .append(appName)
                .append(appVersion)
                .append(downloadUrl)
                .append(getId())
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The exact class check means only another Application can compare equal.
        if ((obj == null) || (obj.getClass() != this.getClass())) return false;

        Application test = (Application) obj;
        return new EqualsBuilder()
                .append(androidAppVersion, test.androidAppVersion)
                .append(appName, test.appName)
                .append(appVersion, test.appVersion)
                .append(downloadUrl, test.downloadUrl)
                .append(getId(), test.getId())
                .isEquals();
    }

}
