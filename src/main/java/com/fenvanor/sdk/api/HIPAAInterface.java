/*
 * Declares two Retrofit calls whose bodies are sent as JSON by the client's converter; both
 * responses are discarded as Void.
 */
package com.fenvanor.sdk.api;

import com.fenvanor.sdk.models.UserForgotPassword;
import com.fenvanor.sdk.models.UserProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface HIPAAInterface
{
    /**
     * The id argument is substituted into the {id} path segment.
     */
    @PUT("user_profiles/{id}")
    Call<Void> updateHippaUserProfile(@Path("id") int id, @Body UserProfile userProfile);

    @POST("user_forgot_passwords")
    Call<Void> requestUserForgotPassword(@Body UserForgotPassword userForgotPassword);
}
