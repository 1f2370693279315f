/*
 * Holds one user's account data as a mutable bean that Gson maps to and from JSON through the
 * @SerializedName keys, and that Android can carry in a Parcel through writeToParcel, the Parcel
 * constructor and CREATOR. The Parcel path needs the constructor to read fields in exactly the
 * order writeToParcel writes them. copy builds a separate instance field by field. equals and
 * hashCode both cover all eleven fields, so equal users hash alike.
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

public final class User extends EvergladesObject<User> implements Parcelable {
    private static final long serialVersionUID = 1L;

    /**
     * These settings are public, static and non-final, so any code may reassign one at runtime,
     * and the new value then holds for every User.
     */
    public static String MAPPING = "patients";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;

    @Expose
    @SerializedName("app_id")
    private Integer appId;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("last_login_timestamp")
    private Date lastLoginTimestamp;

    @Expose
    @SerializedName("log_in_counter")
    private Integer logInCounter;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    @Expose
    @SerializedName("password_digest")
    private String passwordDigest;

    @Expose
    @SerializedName("reset_password")
    private Boolean resetPassword;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("x_session_id")
    private String xSessionId;

    public User() {
    }

    /**
     * Rebuilds a User from a Parcel written by writeToParcel. Each read must come in the same
     * order and use the same kind of call as the matching write, since a Parcel stores no field
     * names. Swapping two reads would, for example, put the appId value into id.
     */
    protected User(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        appId = (Integer) in.readValue(Integer.class.getClassLoader());
        email = in.readString();
        lastLoginTimestamp = (Date) in.readSerializable();
        logInCounter = (Integer) in.readValue(Integer.class.getClassLoader());
        password = in.readString();
        passwordConfirmation = in.readString();
        passwordDigest = in.readString();
        // A null written there reads back as null.
        resetPassword = (Boolean) in.readValue(Boolean.class.getClassLoader());
        role = in.readString();
        xSessionId = in.readString();
    }

    /**
     * Android calls createFromParcel to unmarshal a User and newArray to size typed arrays. The
     * field must be public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Builds a new User whose number, date and boolean fields are fresh objects and whose strings
     * are shared, which works because strings are immutable. A null field is skipped and so stays
     * null in the copy. Passing null for orig throws NullPointerException at the first getter.
     */
    public static final User copy(User orig) {
        User user = new User();
        if (orig.getId() != null)
            user.setId(new Integer(orig.getId().intValue()));
        if (orig.getAppId() != null)
            user.setAppId(new Integer(orig.getAppId().intValue()));
        if (orig.getEmail() != null)
            user.setEmail(orig.getEmail());
        if (orig.getLastLoginTimestamp() != null)
            user.setLastLoginTimestamp(new Date(orig.getLastLoginTimestamp().getTime()));
        if (orig.getLogInCounter() != null)
            user.setLogInCounter(new Integer(orig.getLogInCounter().intValue()));
        if (orig.getPassword() != null)
            user.setPassword(orig.getPassword());
        if (orig.getPasswordConfirmation() != null)
            user.setPasswordConfirmation(orig.getPasswordConfirmation());
        if (orig.getPasswordDigest() != null)
            user.setPasswordDigest(orig.getPasswordDigest());
        if (orig.getResetPassword() != null)
            user.setResetPassword(new Boolean(orig.getResetPassword().booleanValue()));
        if (orig.getRole() != null)
            user.setRole(orig.getRole());
        if (orig.getXSessionId() != null)
            user.setXSessionId(orig.getXSessionId());

        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them: id before appId, then
     * the rest in declaration order. A new field must go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(appId);
        dest.writeString(email);
        dest.writeSerializable(lastLoginTimestamp);
        dest.writeValue(logInCounter);
        dest.writeString(password);
        dest.writeString(passwordConfirmation);
        dest.writeString(passwordDigest);
        // resetPassword is stored as a typed value, so null is kept.
        dest.writeValue(resetPassword);
        dest.writeString(role);
        dest.writeString(xSessionId);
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
     * Parses a decimal string, so "42" sets id to 42 and "-3" sets -3. Null, an empty string,
     * surrounding spaces or a value beyond the int range throw NumberFormatException and leave id
     * unchanged.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public void setLastLoginTimestamp(Date lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public Integer getLogInCounter() {
        return logInCounter;
    }

    public void setLogInCounter(Integer logInCounter) {
        this.logInCounter = logInCounter;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getPasswordDigest() {
        return passwordDigest;
    }

    public void setPasswordDigest(String passwordDigest) {
        this.passwordDigest = passwordDigest;
    }

    public Boolean getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(Boolean resetPassword) {
        this.resetPassword = resetPassword;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getXSessionId() {
        return xSessionId;
    }

    public void setXSessionId(String xSessionId) {
        this.xSessionId = xSessionId;
    }

    @Override
    public int hashCode() {
        // Combines the same eleven fields that equals compares, seeded with 17 and multiplier 37,
        // so users that are equal always return the same hash.
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(appId)
                .append(email)
                .append(lastLoginTimestamp)
                .append(logInCounter)
                .append(password)
                .append(passwordConfirmation)
                .append(passwordDigest)
                .append(resetPassword)
                .append(role)
                .append(xSessionId)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Comparing exact classes instead of using instanceof means an object of any other class
        // is never equal, even if its fields match.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }

        final User user = (User) obj;

        // Each field is compared with its own equals, so two Dates match when their millisecond
        // times match. Two null fields count as equal.
        return new EqualsBuilder()
                .append(id, user.id)
                .append(appId, user.appId)
                .append(email, user.email)
                .append(lastLoginTimestamp, user.lastLoginTimestamp)
                .append(logInCounter, user.logInCounter)
                .append(password, user.password)
                .append(passwordConfirmation, user.passwordConfirmation)
                .append(passwordDigest, user.passwordDigest)
                .append(resetPassword, user.resetPassword)
                .append(role, user.role)
                .append(xSessionId, user.xSessionId)
                .isEquals();
    }

    @Override
    public void insert(Callback<User> callback) {
    }

    @Override
    public void update(Callback<Void> callback) {
    }

    @Override
    public void delete(Callback<Void> callback) {
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> params, Callback<List<User>> callback) {
    }

    /**
     * String constants for the scope argument of query.
     */
    public static class Scopes {

        public static final String ALL = "all";

        public static final String COUNT = "count";

        public static final String COUNT_EXACT_MATCH = "count_exact_match";

        public static final String EXACT_MATCH = "exact_match";

    }

}
