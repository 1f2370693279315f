/*
 * Builds one Retrofit instance when the class loads and hands out API proxies from it. Gson keeps
 * null fields and uses BooleanSerializer for both Boolean and boolean. The OkHttp client has long
 * timeouts and an interceptor that rewrites every outgoing request's headers. Every service
 * returned by createService shares this client, converter and base URL.
 */
package com.fenvanor.sdk.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HIPAAServiceGenerator
{
    private static final String TAG = "HIPAAServiceGenerator";

    public static final String VERSION_ENDPOINT = "6.0";
    public static final String SERVICE_ENDPOINT = "https:////api.service.example/api-patient/6.0/";
    private static BooleanSerializer serializer = new BooleanSerializer();

    /**
     * serializeNulls writes null fields as JSON null instead of leaving them out. Registering the
     * adapter for both the boxed and primitive types covers fields declared either way.
     */
    private static Gson gson = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Boolean.class, serializer)
            .registerTypeAdapter(boolean.class, serializer)
            .create();

    /**
     * 900 seconds is 15 minutes, so a slow server can hold a call open that long before it times
     * out.
     */
    private static OkHttpClient.Builder httpClient =
            new OkHttpClient
                    .Builder()
                    .readTimeout(900, TimeUnit.SECONDS)
                    .connectTimeout(900, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request request = chain.request();

                            // header replaces any existing Content-Type, while addHeader appends,
                            // so a header the request already carries appears twice.
                            Request.Builder requestBuilder = request.newBuilder()
                                    .header("Content-Type", "application/json")
                                    .addHeader("cache-control", "no-cache")
                                    .addHeader("postman-token", "POSTMAN_TOKEN_PLACEHOLDER")
                                    .method(request.method(), request.body());

                            request = requestBuilder.build();
                            // The rebuilt request, not the original, continues down the chain.
                            return chain.proceed(request);

                        }
                    });
    private static Retrofit.Builder builder =
        new Retrofit
                .Builder()
                .baseUrl(SERVICE_ENDPOINT)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson));

    /**
     * Built once in static initialization, so the base URL and client cannot change at runtime.
     */
    private static Retrofit retrofit = builder.build();

    /**
     * Pass an annotated interface such as HIPAAInterface.class to get a working proxy.
     */
    public static <S> S createService(Class<S> serviceClass)
    {
        return retrofit.create(serviceClass);
    }

    static Retrofit getClient()
    {
        return retrofit;
    }
}
