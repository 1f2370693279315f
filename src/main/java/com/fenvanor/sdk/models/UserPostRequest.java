/*
 * Carries an app id, password and email fixed at construction, with no setters. Gson writes appId
 * under the key app_id. password and email have no @SerializedName, so their keys come from Gson's
 * naming policy, which by default uses the field names.
 */
package com.fenvanor.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPostRequest {

    @Expose
    @SerializedName("app_id")
    private int appId;

    @Expose
    private String password;

    @Expose
    private String email;

    public UserPostRequest(int appId, String password, String email) {
        this.appId = appId;
        this.password = password;
        this.email = email;
    }

    public int getAppId() {
        return appId;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

}
