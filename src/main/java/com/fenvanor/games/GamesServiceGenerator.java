/*
 * Builds Retrofit service proxies for the game API. A single Gson with Boolean and Date adapters
 * and an OkHttp client with long timeouts and a header-setting interceptor are assembled once in
 * static fields, then joined in one Retrofit builder. createService sets the base URL, builds the
 * Retrofit instance on first use, and reuses it for every later service.
 */
package com.fenvanor.games;

import com.fenvanor.sdk.api.BooleanSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GamesServiceGenerator {

    /**
     * 900 seconds is 15 minutes, applied to both the read and the connect timeout below.
     */
    public static final int AUTH_TIME_OUT_SECONDS = 900;
    private static final String PROD_VERSION_ENDPOINT = "1.0";
    private static final String BRANCH = "/alpha.dev";
    private static final String BASE_URL = "https:////api.example";
    /**
     * Composes to BASE_URL + "/api-game/1.0/"; the trailing slash is required, because Retrofit
     * rejects a base URL that does not end in one.
     */
    private static final String PROD_SERVICE_ENDPOINT = GamesServiceGenerator.BASE_URL + "/api-game" + "/" + GamesServiceGenerator.PROD_VERSION_ENDPOINT + "/";
    public static final boolean DEBUG = false;
    private static final String DEVELOP_SERVICE_ENDPOINT = GamesServiceGenerator.BASE_URL + "/api-game" + GamesServiceGenerator.BRANCH + "/";
    private static final String GIT_SAND_BOX = "";

    public static final int GAME_ID_DEV = 23;
    public static final int GAME_ID = 1;

    public static final int SCORE_TREATMENT_UNITS = 1;
    public static final int SCORE_LOGIN_UNITS = 1;
    public static final int SCORE_SYNC_UNITS = 10;
    public static final int SCORE_EDUCATION_UNITS = 1;
    public static final int SCORE_JOURNAL_UNITS = 1;
    public static final int SCORE_FATIGUE_UNITS = 4;

    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    // Give Gson a clue on how to deserialize Boolean/boolean fields
    private static BooleanSerializer serializer = new BooleanSerializer();
    /**
     * serializeNulls writes null fields as JSON null instead of omitting them. The registered
     * GameTimestampSerializer is consulted before the adapter that setDateFormat adds, so it
     * decides how Date is read and written.
     */
    private static Gson gson = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Boolean.class, serializer)
            .registerTypeAdapter(boolean.class, serializer)
            .registerTypeAdapter(Date.class, new GameTimestampSerializer())
            .setDateFormat(GameTimestampSerializer.DATE_TIME_MICO_SEC_FORMAT)
            .create();

    private static OkHttpClient.Builder httpClient =
            new OkHttpClient.Builder()
                    .readTimeout(AUTH_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .connectTimeout(AUTH_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request req = chain.request();

                            // Forces Content-Type to application/json on every request, replacing
                            // any existing value, while keeping the original method and body.
                            Request newReq = req.newBuilder()
                                    .header("Content-Type", "application/json")
                                    .method(req.method(),req.body())
                                    .build();

                            Response res = chain.proceed(newReq);

                            return res;
                        }
                    })
            ;

    /**
     * The client is built here once, at class load, so later changes to httpClient do not reach
     * this builder.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson));

    private static Retrofit retrofit = null;

    public static <S> S createService(Class<S> serviceClass) {
        // Runs on every call, but retrofit is built only on the first call, so a base URL set
        // after that point has no effect.
        builder.baseUrl(PROD_SERVICE_ENDPOINT);
        if (retrofit == null) {
            retrofit = builder.build();
        }
        // Returns a proxy implementing the given interface, for example
        // createService(GamesInterface.class) yields an object whose methods produce Calls.
        return retrofit.create(serviceClass);
    }

}
