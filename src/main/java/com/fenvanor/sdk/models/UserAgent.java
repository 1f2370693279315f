/*
 * Holds one user agent string that Gson reads from and writes to the JSON key HTTP_USER_AGENT.
 */
package com.fenvanor.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAgent {

    @Expose
    @SerializedName("HTTP_USER_AGENT")
    private String mUserAgent;

    public String getUserAgent() {
        return mUserAgent;
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

}
