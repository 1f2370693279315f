/*
 * Holds an email, an id and an update date that Gson maps to and from JSON by the @SerializedName
 * keys. copy makes an independent instance, and equals and hashCode both use exactly these three
 * fields. Unlike User, this class is not Parcelable. Its public static settings are fields
 * separate from User's, so changing one class's MAPPING or BASE_URL leaves the other's as it is.
 */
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

public final class UserForgotPassword extends EvergladesObject<UserForgotPassword> {
    private static final long serialVersionUID = 1L;

    public static String MAPPING = "user_forgot_passwords";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("updated_on")
    private Date updatedOn;

    /**
     * Copies id into a new Integer and updatedOn into a new Date, so later changes to the
     * original's Date don't reach the copy. email is shared as an immutable string, and null
     * fields stay null. A null orig throws NullPointerException.
     */
    public static final UserForgotPassword copy(UserForgotPassword orig) {
        UserForgotPassword userForgotPassword = new UserForgotPassword();

        if (orig.getId() != null)
            userForgotPassword.setId(new Integer(orig.getId().intValue()));
        if (orig.getEmail() != null)
            userForgotPassword.setEmail(orig.getEmail());
        if (orig.getUpdatedOn() != null)
            userForgotPassword.setUpdatedOn(new Date(orig.getUpdatedOn().getTime()));

        return userForgotPassword;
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
     * Integer.parseInt turns "7" into 7. Non-numeric, null or out-of-range input throws
     * NumberFormatException.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects get equal hashes. Reordering the
        // appends changes the hash values but keeps that rule.
        return new HashCodeBuilder(17, 37)
                .append(email)
                .append(updatedOn)
                .append(id)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }

        final UserForgotPassword obj2 = (UserForgotPassword) obj;

        return new EqualsBuilder()
                .append(email, obj2.email)
                .append(updatedOn, obj2.updatedOn)
                .append(id, obj2.id)
                .isEquals();
    }

    @Override
    public void insert(Callback<UserForgotPassword> callback) {
    }

    @Override
    public void update(Callback<Void> callback) {
    }

    @Override
    public void delete(Callback<Void> callback) {
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> params, Callback<List<UserForgotPassword>> callback) {
    }

    /**
     * Scope names passed to query, the same strings as User.Scopes.
     */
    public static class Scopes {

        public static final String ALL = "all";

        public static final String COUNT = "count";

        public static final String COUNT_EXACT_MATCH = "count_exact_match";

        public static final String EXACT_MATCH = "exact_match";

    }

}
