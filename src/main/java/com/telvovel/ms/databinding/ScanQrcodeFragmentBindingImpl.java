/*
 * Implements the scan QR code binding, which has no expressions to evaluate, so a rebind only
 * clears dirty state. The constructor maps the root view, clears its tag, records itself as the
 * root's binding and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * executeBindings later resets mDirtyFlags to zero, after which hasPendingBindings reports false.
 * setVariable routes the view-model id to setViewmodel, which stores the value without marking
 * anything dirty.
 */
package com.telvovel.ms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.ui.scanqrcode.ScanQrcodeViewModel;

public class ScanQrcodeFragmentBindingImpl extends ScanQrcodeFragmentBinding   {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-bearing
     * views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = -1L;

    public ScanQrcodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1, and index 0 holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScanQrcodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // Clears the layout tag once mapBindings has read it; setRootTag then stores this binding
        // on the root so bind can find it again.
        this.scanqrcode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll and executeBindings hold when they write
        // mDirtyFlags.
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
        // 3 is the generated id of the "viewmodel" variable
        if (3 == variableId) {
            setViewmodel((ScanQrcodeViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ScanQrcodeViewModel Viewmodel) {
        // Sets no dirty bit and requests no rebind, since no view reads the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views, so the only work is clearing the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
