/*
 * A preference change listener that writes the new value into a model object by calling a named
 * single-argument setter found by reflection, then saves the object to the server. methodName and
 * clazz together select the setter; for Float preferences the text value is parsed first. A
 * PatientCaregiver with a non-negative id is updated; one without an id is created under
 * patientId, and the returned id is stored so later changes take the update path. If no patient id
 * is known, the user is sent to login instead. Any other object saves itself through its own
 * update method. Returning false rejects the change locally, but a network failure after returning
 * true only shows a toast.
 */
package com.telvovel.ms.settings;

import android.preference.Preference;
import android.util.Log;
import android.widget.Toast;

import com.fenvanor.sdk.api.EvergladesObject;
import com.fenvanor.sdk.models.PatientCaregiver;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.util.UserRepository;

import java.lang.reflect.InvocationTargetException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Generic listener that sets the preference summary, applies the new value through a setter found by reflection
 * and saves the {@link EvergladesObject}
 */
public class AbstractListener implements Preference.OnPreferenceChangeListener {
    private static final String TAG = "AbstractListener";
    /**
     * -1 means no patient is known; it is only read when a caregiver without an id has to be
     * created.
     */
    int patientId;
    String methodName;
    /**
     * Used both to find the setter's parameter type and to decide summary handling and Float
     * parsing.
     */
    Class clazz;
    EvergladesObject object;

    AbstractListener(String methodName, Class clazz, EvergladesObject object) {
        this.methodName = methodName;
        this.clazz = clazz;
        this.object = object;
        this.patientId = -1;
    }

    /**
     * Use this form when a new caregiver may need to be created under this patient.
     */
    AbstractListener(String methodName, Class clazz, EvergladesObject object, int userId) {
        this.methodName = methodName;
        this.clazz = clazz;
        this.object = object;
        this.patientId = userId;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, Object newValue) {
        final Object value;
        if(preference != null && newValue != null) {
            // Boolean preferences keep their own summary; every other type shows the new value as
            // text.
            if(clazz != Boolean.class) {
                preference.setSummary(newValue.toString());
            }

            if(clazz == Float.class) {
                try {
                    // For example, "1.5" becomes 1.5f, while "abc" logs an error and rejects the
                    // change.
                    value = Float.valueOf(newValue.toString());
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Invalid number", e);
                    return false;
                }
            } else {
                // Other types are passed through unchanged, so newValue must already be an
                // instance of clazz; otherwise invoke throws IllegalArgumentException and the
                // change is rejected.
                value = newValue;
            }


            try {
                // getMethod finds public methods only, by exact parameter type. For example, clazz
                // Boolean.class does not match a setter that takes a primitive boolean, which
                // raises NoSuchMethodException.
                object.getClass().getMethod(methodName, clazz).invoke(object, value);
            } catch(SecurityException e) {
                // Every reflection failure returns false, so the preference keeps its old value
                // and nothing is sent to the server.
                Log.e(TAG, "Security exception", e);
                return false;
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "Method not defined", e);
                return false;
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Illegal arguments", e);
                return false;
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Illegal access", e);
                return false;
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Invocation Target Exception", e);
                return false;
            }

            if(object instanceof PatientCaregiver) {
                PatientCaregiver caregiver = (PatientCaregiver)object;
                // A non-null, non-negative id marks an existing caregiver record, so an update
                // request is sent instead of a create.
                if(caregiver.getId() != null && caregiver.getId().intValue() >=0) {
                    AnyPresenceActivity.webService.updatePatientCargivers(caregiver.getId(),caregiver).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            int code = response.code();

                            // Only 204 and 201 count as success here; any other status shows the
                            // save-failed toast.
                            if(code != 204 && code != 201) {
                                Log.e(TAG, "Failed to update caregiver");
                                Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Log.e(TAG, "Failed to update caregiver", t);

                            Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if(patientId < 0) {
                        Log.e(TAG, "Failed to update caregiver");
                        Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                        // With no patient to attach the new caregiver to, the user is sent to
                        // login and the change is rejected.
                        UserRepository.launchLogin(preference.getContext());
                        return false;
                    } else {
                        AnyPresenceActivity.webService.setPatientCaregivers(patientId, caregiver).enqueue(new Callback<PatientCaregiver>() {
                            @Override
                            public void onResponse(Call<PatientCaregiver> call, Response<PatientCaregiver> response) {
                                int code = response.code();
                                if (code != 204 && code != 201) {
                                    Log.e(TAG, "Failed to update caregiver");
                                    Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                                } else if (response.body() != null) {
                                    // Storing the server-assigned id makes the next change to this
                                    // caregiver take the update path instead of creating a
                                    // duplicate record.
                                    caregiver.setId(response.body().getId());
                                }
                            }

                            @Override
                            public void onFailure(Call<PatientCaregiver> call, Throwable t) {
                                Log.e(TAG, "Failed to update caregiver", t);
                                Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            } else {
                // Objects that are not caregivers save themselves through their own update call.
                object.update(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        int code = response.code();

                        if (code != 204 && code != 201) {
                            Log.e(TAG, "failed to update object:" + response.errorBody());
                            Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.e(TAG, "failed to update object", t);
                        Toast.makeText(preference.getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // A null preference or a null new value is rejected without calling the setter.
            return false;
        }

        // Returns true before the server responds, so a later save failure does not roll back the
        // stored preference or the setter's change.
        return true;
    }
}
