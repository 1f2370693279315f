/*
 * Represents a named record with an app id and an inactive flag, each bound to a JSON key through
 * Gson's @Expose and @SerializedName. query hands its arguments to the inherited
 * webService.getSideEffects and enqueues the Retrofit call, so results reach the callback
 * asynchronously. copy, hashCode and equals all cover the same four fields.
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

public  final class SideEffect extends EvergladesObject<SideEffect> {

    /**
     * Scope strings for callers of query, which forwards its scope argument unchanged.
     */
    public static class Scopes {
        public static final String ALL                  = "all";
        public static final String COUNT                = "count";
        public static final String EXACT_MATCH          = "exact_match";
        public static final String COUNT_EXACT_MATCH    = "count_exact_match";
        public static final String ACTIVE_SIDE_EFFECTS  = "active_side_effects";
    }

    private static final long    serialVersionUID = 1L;
    public         static String BASE_URL         = "";
    public         static String PREFIX           = "";
    public         static String PORT             = "";
    public         static String MAPPING          = "side_effects";
    public         static boolean USE_SUFFIX       = false;
    public         static String QUERY_PREFIX = "";

    /**
     * Tag passed to Log.d for messages from this class.
     */
    private static final String TAG = "SideEffect";

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    /**
     * Boxed Boolean, so null (key absent from the JSON) stays distinct from false and survives
     * copy as null.
     */
    @Expose
    @SerializedName("inactive")
    private Boolean inactive;
    @Expose
    @SerializedName("name")
    private String  name;

    /**
     * Copies each non-null field into a new SideEffect, re-boxing the Integer and Boolean values
     * and sharing the immutable name; null fields stay null, and a null o throws
     * NullPointerException.
     */
    public static final SideEffect copy(SideEffect o) {
        SideEffect n = new SideEffect();
        if (o.getId()!= null) {n.setId(new Integer(o.getId()));}
        if (o.getAppId()!= null) {n.setAppId(new Integer(o.getAppId()));}
        if (o.getInactive()!= null) {n.setInactive(new Boolean(o.getInactive()));}
        if (o.getName()!= null) {n.setName(o.getName());}
        return n;
    }

    @Override
    public final void update(final Callback<Void> callback) {
        Log.d(TAG, "not implemented");
    }

    @Override
    public final void insert(final Callback<SideEffect> callback) {
    }

    @Override
    public final void delete(final Callback<Void> callback) {
        Log.d(TAG, "not implemented");
    }

    /**
     * Forwards scope, offset, limit and parameters unchanged and returns at once; Retrofit later
     * calls the callback's onResponse or onFailure.
     */
    @Override
    public final void query(String      scope,
                            Integer     offset,
                            Integer     limit,
                            Map<String, String>        parameters,
                            Callback<List<SideEffect>> callback) {
        webService.getSideEffects(scope,
                             offset,
                             limit,
                             parameters)
                .enqueue(callback);
    }


    @Override
    public Integer getId()
    {
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id = id;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, leaving id
     * unchanged.
     */
    public void setIdAsString(String id)
    {
        this.setId(Integer.parseInt(id));
    }

    public            Integer getAppId() {
        return appId;
    }

    public            void setAppId(final Integer appId) {
        this.appId = appId;
    }

    public Boolean getInactive() {
        return inactive;
    }

    public void setInactive(final Boolean inactive) {
        this.inactive = inactive;
    }

    public            String getName() {
        return name;
    }

    public            void setName(final String name) {
        this.name = name;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; with every field null each
     * append multiplies by 37 and adds 0, giving 17 × 37 × 37 × 37 × 37 = 31860737.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
                append(appId).
                append(inactive).
                append(name).
                append(this.getId()).
                toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        SideEffect another = (SideEffect) obj;
        // id is read directly here while hashCode uses getId(); both return the same field, so the
        // two methods stay consistent.
        return new EqualsBuilder().
                append(appId,another.appId).
                append(inactive,another.inactive).
                append(name,another.name).
                append(id, another.id).
                isEquals();
    }

}
