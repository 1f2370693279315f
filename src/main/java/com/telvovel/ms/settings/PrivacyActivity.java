/*
 * Lets the user delete all of their uploaded photos. removeAllPhotos takes the clicked View, as a
 * click handler does, and asks for confirmation; only the remove button goes on to sendToAPI. That
 * method shows a progress dialog, posts fixed form fields plus the scaled user id to the API
 * service, then dismisses the dialog and reports success or error in an alert.
 */
package com.telvovel.ms.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.api.suite.ApiSuiteService;
import com.fenvanor.api.suite.models.PatientAssetsReturned;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyActivity extends UserActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        getSupportActionBar().setTitle(R.string.privacy);
    }

    /**
     * Closing the confirmation any other way sends nothing, since only the positive button has an
     * action.
     */
    public void removeAllPhotos(View v) {
        new AlertDialog.Builder(this).setTitle(R.string.remove_all_photos_dialog_title)
                .setMessage(R.string.remove_all_photos_dialog_message).setPositiveButton(R.string.remove,
                (dialogInterface, integer) -> {
                    sendToAPI();
                }).show();
    }

    private void sendToAPI() {
        // The progress dialog cannot be closed by touching outside it; both callbacks dismiss it.
        final ProgressDialog dialog = new ProgressDialog(PrivacyActivity.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Deleting. Please wait...");
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ApiSuiteService service = ApiSuiteService.Companion.create();
        // Each value is sent as a multipart form part; only the user id changes from call to call.
        RequestBody assetId = RequestBody.create(MultipartBody.FORM, "-1");
        // The user id is sent scaled by a fixed multiplier
        String uId = String.valueOf(user.getId().intValue() * 3769);
        // For example, user id 2 is sent as "7538".
        RequestBody userId = RequestBody.create(MultipartBody.FORM, uId);
        RequestBody timestamp = RequestBody.create(MultipartBody.FORM, "0");
        RequestBody assetType = RequestBody.create(MultipartBody.FORM, "0");
        service.removeAllPhotos(assetId, userId, timestamp, assetType).enqueue(new Callback<PatientAssetsReturned>() {
            @Override
            public void onResponse(Call<PatientAssetsReturned> call, Response<PatientAssetsReturned> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Success needs both an HTTP success code and a body status equal to "Success",
                // ignoring case; anything else shows the error alert.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("Success")) {
                    new AlertDialog.Builder(PrivacyActivity.this).setTitle(R.string.done)
                            .setMessage(R.string.remove_all_photos_dialog_success_message)
                            .setPositiveButton(R.string.option_ok, (dialogInterface, i) -> {
                                // go back to normal -- we can stay on this page.
                            }).show();
                } else {
                    new AlertDialog.Builder(PrivacyActivity.this).setTitle(R.string.error)
                            .setMessage(R.string.remove_all_photos_dialog_error_message)
                            .setPositiveButton(R.string.option_ok, (dialogInterface, i) -> {
                                // go back to normal -- we can stay on this page.
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<PatientAssetsReturned> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.e("PIK", "Failed to delete all photos", t);
                new AlertDialog.Builder(PrivacyActivity.this).setTitle(R.string.error)
                        .setMessage(R.string.remove_all_photos_dialog_error_message)
                        .setPositiveButton(R.string.option_ok, (dialogInterface, i) -> {
                            // go back to normal -- we can stay on this page.
                        }).show();
            }
        });
    }
}
