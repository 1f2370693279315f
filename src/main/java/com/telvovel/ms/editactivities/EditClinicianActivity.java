/*
 * Shows the signed-in user's clinician code screen. It loads the user's profile from the web
 * service, puts the name into EditClinicianViewModel through data binding, and displays the QR
 * code bitmap that the view model produces. save, saveVerification and delete are empty overrides.
 * The pending profile call is kept so that onDestroy can cancel it.
 */
package com.telvovel.ms.editactivities;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.fenvanor.sdk.models.ClinicianCodeRequest;
import com.fenvanor.sdk.models.UserProfile;
import com.fenvanor.viewmodels.EditClinicianViewModel;
import com.telvovel.ms.R;
import com.telvovel.ms.databinding.ActivityEditClinicianBinding;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class EditClinicianActivity extends Hilt_EditClinicianActivity {

    private EditClinicianViewModel mViewModel;
    private ActivityEditClinicianBinding mEditClinicianBinding;
    /**
     * Kept as a field so onDestroy can cancel the request if the screen goes away first.
     */
    private Call<List<UserProfile>> userProfileCall;

    /**
     * Result code set in afterSave.
     */
    public static final int REFRESH_CLINICIAN_REQUEST_CODES = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and before the content view is set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        super.onCreate(savedInstanceState);
        mEditClinicianBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_clinician);
        // Setting the lifecycle owner lets the binding observe the view model's LiveData and
        // refresh the views.
        mEditClinicianBinding.setLifecycleOwner(this);

        mViewModel = new ViewModelProvider(this).get(EditClinicianViewModel.class);
        mEditClinicianBinding.setViewmodel(mViewModel);

        // The loading bar is hidden by either callback below.
        mEditClinicianBinding.loadingBar.setVisibility(View.VISIBLE);

        if(user!=null)
        {
            // Asks for the user's own profile, filtered by user ID and app ID.
            userProfileCall =  webService.getUserProfiles("my_profile", String.valueOf(user.getId()),String.valueOf(APP_ID));
            userProfileCall.enqueue(new Callback<List<UserProfile>>() {


                @Override
                public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                    mEditClinicianBinding.loadingBar.setVisibility(View.GONE);
                    if(response.code()==200|| response.code()==201) {
                        List<UserProfile> userProfiles = response.body();
                        // Only the first profile in the list is used.
                        if(!userProfiles.isEmpty()) {
                            UserProfile myProfile = userProfiles.get(0);
                            mViewModel.setFirstName(myProfile.getFirstName());
                            mViewModel.setLastName(myProfile.getLastName());
                            // Runs before getMyQrCode is read, so the drawable is built from the
                            // bitmap the view model has just set.
                            mViewModel.setImageBitmap();
                            mEditClinicianBinding.qrCodeGenerated.setImageDrawable(new BitmapDrawable(getResources(), mViewModel.getMyQrCode()));
                        }

                    }

                }

                @Override
                public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                    mEditClinicianBinding.loadingBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        // The base class still handles every item after the home case, and this method always
        // reports the item as handled.
        super.onOptionsItemSelected(menuItem);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared before the base class prepares it, and the action bar gets a fixed
        // title.
        menu.clear();
        super.onPrepareOptionsMenu(menu);
        getSupportActionBar().setTitle("Clinician Code Request");
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The item is cast to ClinicianCodeRequest. With no ID, every key gets the default
        // handling. With an ID, the back key is routed to onBackPressed and reported as not
        // consumed.
        if (((ClinicianCodeRequest) this.item).getId() == null)
            return super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard opened from the clinician code field whenever the screen is
        // paused.
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mEditClinicianBinding.clinicianCodeEditText.getWindowToken(), 0);
    }

    @Override
    public void save()
    {
        //Override default behaviour
    }

    @Override
    public boolean saveVerification()
    {
        //Override default behaviour
        return false;
    }

    @Override
    public void onDestroy()
    {
        // Cancels only a call that has already been enqueued or executed.
        if(userProfileCall!=null && userProfileCall.isExecuted())
            userProfileCall.cancel();
        super.onDestroy();
    }


    @Override
    public void afterSave()
    {
        // Reports REFRESH_CLINICIAN_REQUEST_CODES as the result code.
        this.setResult(REFRESH_CLINICIAN_REQUEST_CODES);
        this.finishActivity(REFRESH_CLINICIAN_REQUEST_CODES);
    }

    @Override
    public void delete()
    {
        //Not a delete-able object
    }
}
