/*
 * Shows the logged-in user's QR code. Once the activity is created, the fragment creates its view
 * model, binds it to the layout and asynchronously fetches the user's profile from the Everglades
 * service. The names from the first returned profile are fed to the view model, which builds the
 * bitmap that is then put into the image view. The binding field is cleared when the view is
 * destroyed, and both callbacks check it first, so a late reply does nothing.
 */
package com.fenvanor.ui.myqrcode;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.sdk.api.EvergladesServiceGenerator;
import com.fenvanor.sdk.models.UserProfile;
import com.telvovel.ms.R;
import com.telvovel.ms.databinding.MyQrCodeFragmentBinding;
import com.telvovel.ms.util.UserRepository;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQrCodeFragment extends Fragment {

    private MyQrCodeViewModel mViewModel;
    private MyQrCodeFragmentBinding mDataBinding;

    public static MyQrCodeFragment newInstance() {
        return new MyQrCodeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment and bind data.
        mDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.my_qr_code_fragment, container, false);
        // Lets bound LiveData, such as the image bitmap, update the view while this fragment's
        // view is alive.
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());

        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Remove binding on destroy
        mDataBinding = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // create view model
        mViewModel = new ViewModelProvider(this).get(MyQrCodeViewModel.class);
        mDataBinding.setViewmodel(mViewModel);

        // Create ev interface
        EvergladesInterface evergladesInterface = EvergladesServiceGenerator
                .createService(EvergladesInterface.class, 1);

        // Make the call to access the profile
        Call<List<UserProfile>> call = evergladesInterface.getUserProfiles(
                "my_profile",
                String.valueOf(UserRepository.getLoggedInUser().getId()));

        // Enqueue the call
        call.enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserProfile>> call,
                                   @NonNull Response<List<UserProfile>> response) {
                // The view may be gone by the time the response arrives
                if (mDataBinding == null) {
                    return;
                }

                // Remove the loading graphic
                mDataBinding.loadingBar.setVisibility(View.GONE);

                // Check for ok codes
                if (response.code() != 200 && response.code() != 201) {
                    return;
                }

                List<UserProfile> profiles = response.body();
                // An empty list leaves the QR image unset.
                if (profiles.isEmpty()) {
                    return;
                }

                UserProfile profile = profiles.get(0);
                mViewModel.setFirstName(profile.getFirstName());
                mViewModel.setLastName(profile.getLastName());
                // Replaces the view model's default of 250 with 200 pixels per side before the
                // bitmap is built.
                mViewModel.setSize(200);
                // Must come after the name and size setters, because the bitmap is built from
                // whatever fields are set at this moment.
                mViewModel.setImageBitmap();
                // The drawable wraps the bitmap the view model now holds, which is null when QR
                // encoding failed.
                mDataBinding.qrCodeGenerated.setImageDrawable(new BitmapDrawable(
                        mViewModel.getBitmap()));
            }

            @Override
            public void onFailure(@NonNull Call<List<UserProfile>> call,
                                  @NonNull Throwable t) {
                // The same guard as in onResponse, because the view may already be gone when the
                // failure arrives.
                if (mDataBinding == null) {
                    return;
                }
                // Remove the loading graphic
                mDataBinding.loadingBar.setVisibility(View.GONE);
            }
        });
    }
}
