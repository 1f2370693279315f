/*
 * Backs a screen where a patient links a clinician by code. connectNow reads the code from
 * mClinicianCode, searches clinicians by exact coupon-code match, and shows either a confirmation
 * or a not-found dialog. Confirming checks login and fetches the patient's current clinician links
 * to reject duplicates. It then posts a new link, deletes the matching pending code request, and
 * restarts the care team screen. Each step runs in a Retrofit callback nested inside the previous
 * one, and errors end in dialogs built by displayMessageDialog; setImageBitmap separately renders
 * a QR code from the logged-in user's id and the stored names.
 */
package com.fenvanor.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvanor.sdk.models.Clinician;
import com.fenvanor.sdk.models.ClinicianCodeRequest;
import com.fenvanor.sdk.models.PatientClinician;
import com.fenvanor.ui.ScanQRCodeActivity;
import com.fenvanor.ui.home.HomeActivity;
import com.fenvanor.util.QRCodeUtils;
import com.telvovel.ms.CareTeamActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.util.UserRepository;

import org.jetbrains.annotations.NotNull;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class EditClinicianViewModel extends ViewModel {
    private static final String TAG = EditClinicianViewModel.class.getSimpleName();
    private String firstName;
    private String lastName;

    /**
     * Holds the clinician code; connectNow reads it, and the not-found message repeats it.
     */
    private final MutableLiveData<String> mClinicianCode = new MutableLiveData<>();
    public MutableLiveData<String> getClinicianCode () {
        return mClinicianCode;
    }

    public EditClinicianViewModel(){
        super();
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    private final MutableLiveData<Bitmap> qrCodeValue = new MutableLiveData<>();
    /**
     * Returns the last bitmap set by setImageBitmap, or null before the first call.
     */
    public Bitmap getMyQrCode(){
        return qrCodeValue.getValue();
    }
    /**
     * Call setFirstName and setLastName first: the bitmap is built from the logged-in user's id
     * plus whatever names are stored at that moment, with 200 as the size argument.
     */
    public void setImageBitmap(){
        int id = UserRepository.getLoggedInUser().getId();
        qrCodeValue.setValue(QRCodeUtils.generateQRCodeBitmap(id, lastName, firstName, 200));
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the current task's activities, so HomeActivity starts as the
     * only one; the view supplies the context.
     */
    public void goHome(View view) {
        Intent intent = new Intent(view.getContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        view.getContext().startActivity(intent);
    }

    /**
     * Same flags as goHome, so after a successful link the care team screen starts again from a
     * cleared task.
     */
    private void refreshCareTeam(Context context) {
        Intent intent = new Intent(context, CareTeamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the scanner on top of the current screen, keeping the back stack.
     */
    public void openBarCodeScanner(View view){
            Intent intent = new Intent(view.getContext(), ScanQRCodeActivity.class);
            view.getContext().startActivity(intent);
    }


    /**
     * Does nothing when no code has been entered. Otherwise it upper-cases the code before the
     * exact-match lookup, e.g. "ab12c" becomes "AB12C".
     */
    public void connectNow(View view){
        if (null != mClinicianCode && null != mClinicianCode.getValue()) {
            String code = mClinicianCode.getValue().toUpperCase();
                queryClinicianTable(view.getContext(), code);
        }
    }

    /**
     * Asks the web service for clinicians whose coupon_code exactly matches the code; the call is
     * asynchronous and its callback picks the dialog to show.
     */
    private void queryClinicianTable(final Context context, String string) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("query[coupon_code]", string);

        AnyPresenceActivity.webService.getClinicians("exact_match", null, null, queryMap)
                .enqueue(new Callback<List<Clinician>>() {
            @Override
            public void onResponse(@NotNull Call<List<Clinician>> call, @NotNull Response<List<Clinician>> response) {
                // 200 and 201 both count as a successful lookup; any other status shows no dialog.
                if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                    List<Clinician> clinicians = response.body();
                    // Only the first match is offered, even if several clinicians share the code.
                    if (clinicians.size() > 0) {
                        displayFoundClinicianDialog(context, clinicians.get(0));
                    } else {
                        displaySorryFailedClinicianDialog(context);
                    }

                }
                }
            @Override
            public void onFailure(@NotNull Call<List<Clinician>> call, @NotNull Throwable t) {

            }
        });
    }


    /**
     * Shows the clinician's name and code for confirmation; Yes starts the linking chain, and No
     * only closes the dialog.
     */
    private void displayFoundClinicianDialog(final Context context, final Clinician foundClinician) {
        if (null == foundClinician) {
            Timber.d("failed to find a null clinician");
            return;
        }

        // Title and message are built as TextViews so they can be centred and sized;
        // displayMessageDialog repeats the same styling.
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.found);
        title.setTypeface(null, Typeface.BOLD);
        title.setPadding(10, 10, 10, 10);
        title.setTextSize(20);

        final String name = foundClinician.getFirstName() + " " + foundClinician.getLastName();
        final String code = foundClinician.getCouponCode();

        TextView message = new TextView(context);
        message.setText("Is this the right clinician: '"
                + name +"'."
                + " If not then please check the code carefully." +
                " We have a registered Clinician with this code: '"
                + code +"'");


        message.setPadding(10, 10, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(18);
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                 .setCustomTitle(title)
                 .setView(message)
                 .setPositiveButton(R.string.option_yes,
                         (dialog, which) -> {
                             // A negative user id means no one is logged in, so login is launched
                             // and nothing is linked; the user must confirm again afterwards.
                             if (UserRepository.getUserId(context) < 0) {
                                 //ask for login then create the link
                                 UserRepository.launchLogin(context);
                                 return;
                             }
                             // Fetches the patient's existing clinician links, keyed by the
                             // current user id, so duplicates can be caught before adding.
                             Map<String, String> queryMap = new HashMap<>();
                             queryMap.put("p", String.valueOf(UserRepository.getUserId(context)));
                             AnyPresenceActivity.webService.getPatientClinicians(
                                     "my_clinicians", 0, 10, queryMap)
                                     .enqueue(new Callback<List<PatientClinician>>() {
                                         @Override
                                         public void onResponse(@NotNull Call<List<PatientClinician>> call,
                                                                @NotNull Response<List<PatientClinician>> response) {
                                             if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED){
                                                 List<PatientClinician> currentPatientClinicians = response.body();
                                                 // Compares the ids as ints; comparing the returned
                                                 // objects with == would test identity, not value.
                                                 for (PatientClinician currentPatientClinician : currentPatientClinicians) {
                                                     if (currentPatientClinician.getClinicianId().intValue() == foundClinician.getId().intValue()){
                                                         displayAlreadyAddedError(context, name);
                                                         return;
                                                     }
                                                 }
                                                 //add clinician
                                                 PatientClinician newPatientClinician = new PatientClinician();
                                                 // The new link pairs the found clinician with the
                                                 // logged-in user's id.
                                                 newPatientClinician.setClinicianId(foundClinician.getId());
                                                 newPatientClinician.setPatientId(UserRepository.getLoggedInUser().getId());
                                                 // 201 and 204 count as success; any other result
                                                 // is logged and reported to the user.
                                                 AnyPresenceActivity.webService.setPatientClinicians(newPatientClinician)
                                                         .enqueue(new Callback<Void>() {
                                                             @Override
                                                             public void onResponse(@NotNull Call<Void> call,
                                                                                    @NotNull Response<Void> response) {
                                                                 if (!(response.code() == HttpURLConnection.HTTP_CREATED) &&
                                                                         !(response.code() == HttpURLConnection.HTTP_NO_CONTENT)) {
                                                                     Timber.e("failed to update patient clinician");
                                                                     displayAddFailedError(context, name);
                                                                     return;
                                                                 }
                                                                 // The pending code request is removed only after the
                                                                 // link is created. The removal runs in the
                                                                 // background, and refreshCareTeam does not wait for
                                                                 // its outcome.
                                                                 removeClinicianCodeRequest(foundClinician);

                                                                 refreshCareTeam(context);
                                                             }

                                                             @Override
                                                             public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                                                                 Timber.e(t, "failed to update patient clinician");
                                                                 displayAddFailedError(context, name);
                                                             }
                                                         });
                                             }
                                         }

                                         @Override
                                         public void onFailure(@NotNull Call<List<PatientClinician>> call,
                                                               @NotNull Throwable t) {
                                             Timber.e(t, "failed to get patient clinicians");
                                             displayAddFailedError(context, name);
                                         }
                                     });
                         })
                 .setNegativeButton(R.string.option_no, null)
                 .show();

    }
    /**
     * Finds the user's pending code request for this clinician by first name, last name, patient
     * id and status flag "N", then deletes the first match. When no request matches, this is only
     * logged.
     */
    private void removeClinicianCodeRequest(Clinician foundClinician) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("query[first_name]", foundClinician.getFirstName());
        queryMap.put("query[last_name]", foundClinician.getLastName());
        queryMap.put("query[patient_id]", String.valueOf(UserRepository.getLoggedInUser().getId()));
        queryMap.put("query[status_flag]", "N");
        AnyPresenceActivity.webService.getClinicianCodeRequests("exact_match", null, null, queryMap)
                .enqueue(new Callback<List<ClinicianCodeRequest>>() {
                    @Override
                    public void onResponse(@NotNull Call<List<ClinicianCodeRequest>> call,
                                           @NotNull Response<List<ClinicianCodeRequest>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                            List<ClinicianCodeRequest> clinicianCodeRequests = response.body();
                            if (clinicianCodeRequests.size() > 0){
                                ClinicianCodeRequest clinicianCodeRequest = clinicianCodeRequests.get(0);
                                AnyPresenceActivity.webService.deleteClinicianCodeRequests(clinicianCodeRequest.getId())
                                        .enqueue(new Callback<Void>() {
                                            @Override
                                            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                                            }

                                            @Override
                                            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                                            }
                                        });
                            }
                            else {
                                Log.d(TAG, "ClinicianCodeRequest has NOT been found, so nothing to delete");
                            }
                        }
                        else {
                            // Reached on any status other than 200 or 201 from the search, before
                            // any delete is tried.
                            Log.d(TAG, "ClinicianCodeRequest has failed to delete");
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<List<ClinicianCodeRequest>> call, @NotNull Throwable t) {

                    }
                });

    }



    /**
     * Shows the text held in mClinicianCode at display time, not the upper-cased form that was
     * searched.
     */
    private void displaySorryFailedClinicianDialog(final Context context) {
        displayMessageDialog(context, R.string.sorry, "Unable to locate Clinicians with Code of " +
                mClinicianCode.getValue());
    }

    /**
     * Shown when the confirmed clinician could not be linked.
     */
    private void displayAddFailedError(final Context context, final String fullName) {
        displayMessageDialog(context, R.string.error, fullName + " could not be added. Please try again.");
    }

    /**
     * Used when the patient's current links already include this clinician's id.
     */
    private void displayAlreadyAddedError(final Context context, final String fullName) {
        displayMessageDialog(context, R.string.error, fullName + " has already been added." +
                " " + "Please try another Clinician.");
    }

    /**
     * A dialog with a bold centred title, the centred message and an OK button.
     */
    private void displayMessageDialog(final Context context, final int titleId, final String text) {

        // Builds title and message views in code with the same sizes and padding as the
        // found-clinician dialog, so the dialogs here look alike.
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(titleId);
        title.setTypeface(null, Typeface.BOLD);
        title.setPadding(10, 10, 10, 10);
        title.setTextSize(20);

        TextView message = new TextView(context);
        message.setText(text);

        message.setPadding(10, 10, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(18);
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(title)
                .setView(message)
                .setPositiveButton(R.string.option_ok, null)
                .show();

    }

}
