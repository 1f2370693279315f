/*
 * Builds the Retrofit services for the remote API from one static configuration. That
 * configuration is a Gson instance with custom Boolean and Date adapters, an OkHttp client with an
 * in-memory cookie store plus logging and header interceptors, and a Retrofit builder tied to that
 * client. createService builds the Retrofit instance on first use and reuses it, so every service
 * shares the client, its cookies and its headers. setProductTarget takes effect whenever it is
 * called, because the header interceptor reads the value on each request.
 */
package com.fenvanor.sdk.api;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EvergladesServiceGenerator {

    /**
     * A compile-time switch read in two places: it picks the endpoint in createService and the
     * logging level below. Set to false, it selects the production endpoint and no logging.
     */
    public static final boolean DEBUG = false;

    public static final int PATIENT_APP_ID = 1000;

    // The app ids
    public static final int MS_APP_ID =   1;
    public static final int MS2_APP_ID =  2;
    public static final int MM_APP_ID =   3;
    public static final int COPD_APP_ID = 4;
    public static final int DIABETES_APP_ID = 5;
    public static final int RA_APP_ID = 6;
    public static final int HEP_C_APP_ID = 7;
    public static final int ASTHMA_APP_ID = 8;
    public static final int PD_APP_ID = 9;
    public static final int IPF_APP_ID = 10;
    public static final int BC_APP_ID = 11;
    public static final int CF_APP_ID = 20;
    public static final int CLL_APP_ID = 21;
    public static final int SKIN_CANCER_APP_ID = 19;
    public static final int OSTEO_APP_ID = 18;
    public static final int NSCLC_APP_ID = 17;
    public static final int HPT_APP_ID = 24;
    public static final int AGA_APP_ID = 26;
    public static final int AFIB_APP_ID = 25;

    public static final int RENAL_CELL_CARCINOMA_ID = 22;
    public static final int BLADDER_CANCER_ID = 23;

    /**
     * Used below as both the read and the connect timeout: 15 * 60 = 900 seconds each.
     */
    public static final int AUTH_TIME_OUT_SECONDS = 15 * 60; // 15 minutes

    private static String PRODUCT_TARGET = null;

    private static final String PROD_SERVICE_ENDPOINT = "https:////api.service.example/api-omni-patient/1.0/";
    private static final String DEVELOP_SERVICE_ENDPOINT = "https:////api.service.example/api-patient/alpha.dev/";

    // Bodies carry credentials and patient data, so they are only logged in debug builds
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(
            DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    /**
     * One instance serves both Boolean and primitive boolean fields, since Gson treats the two
     * types separately.
     */
    private static BooleanSerializer serializer = new BooleanSerializer();

    public static Gson gson = new GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(Boolean.class, serializer)
            .registerTypeAdapter(Boolean.TYPE, serializer)
            .registerTypeAdapter(Date.class, new FullDateFormatSerializer())
            .registerTypeAdapter(Date.class, new DateTimeFormatSerializer())
            .registerTypeAdapter(Date.class, new UserProfileLoginTimeStampSerializer())
            .registerTypeAdapter(Date.class, new DateFormatSerializer())
            .registerTypeAdapter(Date.class, new PALogLogOnSerializer())
            .setDateFormat("yyyy-MM-dd")
            .setVersion(9.0)
            .create();

    /**
     * A CookieManager built with no arguments keeps cookies in memory only, so they last for the
     * life of the process.
     */
    private static CookieHandler cookieHandler = new CookieManager();

    /**
     * Interceptors run in the order added, so the logger sees each request before the next
     * interceptor sets Content-Type and User-Agent, and those two headers do not appear in the
     * log.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .readTimeout(AUTH_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(AUTH_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .cookieJar(new JavaNetCookieJar(cookieHandler))
            .addInterceptor(logging)
            .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();

                        // Request customization: add request headers
                        Request.Builder requestBuilder = original.newBuilder()
                                .header("Content-Type", "application/json");

                                // With PRODUCT_TARGET "x", Android 13, maker "M" and model "P",
                                // this branch gives Android/x/null/13/M/P. A null or empty target
                                // takes the else branch, giving Android/null/13/M/P.
                                if ( PRODUCT_TARGET != null && !PRODUCT_TARGET.isEmpty() ) {
                                    requestBuilder.addHeader("User-Agent", "Android/" + PRODUCT_TARGET +
                                            "/" + null + "/" + Build.VERSION.RELEASE + "/" + Build.MANUFACTURER + "/" + Build.MODEL);
                                } else {
                                    requestBuilder.addHeader("User-Agent", "Android/" + null +
                                            "/" + Build.VERSION.RELEASE + "/" + Build.MANUFACTURER + "/" + Build.MODEL);
                                }

                        // Re-applies the original method and body, so only the headers differ from
                        // the incoming request.
                        requestBuilder.method(original.method(), original.body());

                        Request request = requestBuilder.build();

                        return chain.proceed(request);
                    }
        });

    /**
     * The client is built once here when the class loads, so later changes to httpClient do not
     * reach services created from this builder.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .client( httpClient.build() )
                    .addConverterFactory(GsonConverterFactory.create( gson ));

    private static Retrofit retrofit = null;

    public static <S> S createService( Class<S> serviceClass ) {
        builder.baseUrl(
                (DEBUG) ? DEVELOP_SERVICE_ENDPOINT : PROD_SERVICE_ENDPOINT );
        // The Retrofit instance is built only on the first call and reused afterwards, so the base
        // URL in force at that first call is the one every service uses.
        if( retrofit == null ) {
            retrofit  = builder.build();
        }
        return retrofit.create(serviceClass);
    }

    public static <S> S createService( Class<S> serviceClass, final int app_id) {
        builder.baseUrl(
                (DEBUG) ? DEVELOP_SERVICE_ENDPOINT : PROD_SERVICE_ENDPOINT );
        if( retrofit == null ) {
            retrofit  = builder.build();
        }
        return retrofit.create(serviceClass);
    }

    public static void setProductTarget( String productTarget ) {
        PRODUCT_TARGET = productTarget;
    }

}
