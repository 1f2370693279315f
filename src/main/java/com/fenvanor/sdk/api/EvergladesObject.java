package com.fenvanor.sdk.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;

public abstract class EvergladesObject<T extends EvergladesObject> implements Serializable {

    private static final String TAG = "EvergladesObject";

    public abstract void query( final String scope,
                                final Integer offset,
                                final Integer limit,
                                final Map<String, String> filterQueryMap,
                                final Callback<List<T>> callback);

    /**
     * One service is shared by every subclass. It is created when this class is first loaded.
     */
    protected static EvergladesInterface webService = EvergladesServiceGenerator.createService(EvergladesInterface.class);

    /**
     * This field is transient, so Java serialization drops it. A deserialized object holds null
     * here until it is set again.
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

    public abstract void update( final Callback<Void> callback );

    public abstract void delete( final Callback<Void> callback );


}
