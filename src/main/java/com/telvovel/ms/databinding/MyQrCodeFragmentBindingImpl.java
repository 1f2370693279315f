/*
 * Implements the QR code fragment binding by pushing the view model's bitmap into the QR image
 * view. setViewmodel and invalidateAll record dirty bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the bitmap when either bit is
 * set, and applies it. The text and progress bar views are only mapped and exposed.
 */
package com.telvovel.ms.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.ui.myqrcode.MyQrCodeViewModel;
import com.telvovel.ms.R;

public class MyQrCodeFragmentBindingImpl extends MyQrCodeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions, each listed with its slot in the bindings array.
        // Slots 0 and 1, the constraint root and the QR image, are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doctor_suite_text, 2);
        sViewsWithIds.put(R.id.loading_bar, 3);
    }

    // bit 0: viewmodel changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public MyQrCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are allocated, matching indexes 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyQrCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.myqrcodeConstraint.setTag(null);
        this.qrCodeGenerated.setTag(null);
        setRootTag(root);
        // Sets the full rebind bit, so the first executeBindings pushes the current view model
        // state, which starts out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 3 is recognised. Any other ID changes nothing and returns false.
        if (3 == variableId) {
            setViewmodel((MyQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MyQrCodeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock keeps any bits set during the binding
        // pass for the next pass, instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap viewmodelBitmap = null;
        MyQrCodeViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.bitmap
                    viewmodelBitmap = viewmodel.getBitmap();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the bitmap stays null, so the image is cleared.
            this.qrCodeGenerated.setImageBitmap(viewmodelBitmap);
        }
    }
}
