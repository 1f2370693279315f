/*
 * Holds the data for the user's QR code and builds the code image on demand. The patient id is
 * read from the logged-in user when the view model is created, while callers set the names and the
 * size. setImageBitmap passes all four values to QRCodeUtils and publishes the result through
 * LiveData, and the static binding adapter pushes a bitmap into an ImageView.
 */
package com.fenvanor.ui.myqrcode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvanor.util.QRCodeUtils;
import com.telvovel.ms.util.UserRepository;

public class MyQrCodeViewModel extends ViewModel {

    private MutableLiveData<Bitmap> imageBitmap = new MutableLiveData<>();

    /**
     * Read once at construction, so a later change of logged-in user is not reflected here.
     */
    private int mPatientId = UserRepository.getLoggedInUser().getId();
    private String mLastName = "";
    private String mFirstName = "";
    private int mSize = 250;

    @BindingAdapter("imageBitmap")
    public static void loadImage(ImageView iv, Bitmap bitmap) {
        iv.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return imageBitmap.getValue();
    }

    /**
     * Uses setValue, so it has to run on the main thread; it stores null when QRCodeUtils fails to
     * encode.
     */
    public void setImageBitmap() {
        imageBitmap.setValue(QRCodeUtils.generateQRCodeBitmap(
                mPatientId, mLastName, mFirstName, mSize));
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int mSize) {
        this.mSize = mSize;
    }
}
