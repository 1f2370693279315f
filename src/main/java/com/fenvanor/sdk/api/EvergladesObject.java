/*
 * Base for model records that call the remote service themselves. Each subclass supplies its own
 * query, insert, update and delete, all sending through the one static webService and reporting
 * through Retrofit callbacks. The self-bounded type parameter lets those callbacks carry the
 * concrete subclass.
 */
package com.fenvanor.sdk.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EvergladesObject<T extends EvergladesObject> implements Serializable {

    private static final String TAG = "EvergladesObject";

    public abstract void query( final String scope,
                                final Integer offset,
                                final Integer limit,
                                final Map<String, String> filterQueryMap,
                                final Callback<List<T>> callback);

    /**
     * Created once when the class loads and shared by every subclass and instance.
     */
    protected static EvergladesInterface webService = EvergladesServiceGenerator.createService(EvergladesInterface.class);

    /**
     * transient keeps this out of Java serialization, and Gson skips transient fields by default,
     * so it never reaches a request body.
     */
    private transient Integer evergladesPatientId = null;

    public Integer getEvergladesPatientId() {
        return evergladesPatientId;
    }

    public void setEvergladesPatientId(Integer evergladesPatientId) {
        this.evergladesPatientId = evergladesPatientId;
    }

    public abstract Integer getId();

    public abstract void setId(Integer id);

    public abstract void insert( final Callback<T> callback );

    /**
     * For an insert whose reply has no body: hands callback this object on success, the error
     * body otherwise, and any failure.
     */
    @SuppressWarnings("unchecked")
    protected Callback<Void> answering( final Callback<T> callback ) {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The raw Call casts let the Void call be handed to a callback typed for T; on
                // success the body is this object, not anything parsed from the reply.
                if (response.isSuccessful())
                    callback.onResponse((Call) call, Response.success((T) EvergladesObject.this, response.raw()));
                else
                    callback.onResponse((Call) call, Response.<T>error(response.errorBody(), response.raw()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onFailure((Call) call, t);
            }
        };
    }

    public abstract void update( final Callback<Void> callback );

    public abstract void delete( final Callback<Void> callback );


}
