/*
 * Concrete binding for activity_edit_clinician that ties the clinician code field two ways to the
 * view model's LiveData and sends two clicks to the model. Setters and LiveData changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads and re-registers clinicianCode, and writes its value into the EditText. The text
 * watcher and click listeners depend on no model value, so they are installed only on a full
 * invalidation. Typed text flows back through the inverse listener into clinicianCode, and clicks
 * reach the model through _internalCallbackOnClick.
 */
package com.telvovel.ms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovel.ms.R;
import com.telvovel.ms.generated.callback.OnClickListener;

public class ActivityEditClinicianBindingImpl extends ActivityEditClinicianBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no expression. mapBindings stores each one at the slot given
        // here, from 4 to 20; slots 0 to 3 hold the views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 4);
        sViewsWithIds.put(R.id.scroll_view_container, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.clinician_code_label, 7);
        sViewsWithIds.put(R.id.edit_clinician_one, 8);
        sViewsWithIds.put(R.id.clinician_code_txt, 9);
        sViewsWithIds.put(R.id.constraintLayout3, 10);
        sViewsWithIds.put(R.id.edit_clinician_two, 11);
        sViewsWithIds.put(R.id.textView11, 12);
        sViewsWithIds.put(R.id.textView12, 13);
        sViewsWithIds.put(R.id.qr_code_generated, 14);
        sViewsWithIds.put(R.id.loading_bar, 15);
        sViewsWithIds.put(R.id.constraintLayout4, 16);
        sViewsWithIds.put(R.id.edit_clinician_three, 17);
        sViewsWithIds.put(R.id.scan_dr_qr_code, 18);
        sViewsWithIds.put(R.id.textView14, 19);
        sViewsWithIds.put(R.id.still_have_questions, 20);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback keeps a fixed source ID, 1 or 2, and _internalCallbackOnClick switches on that
     * ID.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener clinicianCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies the text into viewmodel.clinicianCode.
        // If either the model or its LiveData is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewmodel.clinicianCode.getValue()
            //         is viewmodel.clinicianCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(clinicianCodeEditText);
            // localize variables for thread safety
            // viewmodel.clinicianCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelClinicianCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.fenvanor.viewmodels.EditClinicianViewModel viewmodel = mViewmodel;
            // viewmodel.clinicianCode != null
            boolean viewmodelClinicianCodeJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelClinicianCode = viewmodel.getClinicianCode();
                // viewmodel.clinicianCode != null
                viewmodelClinicianCodeJavaLangObjectNull = (viewmodelClinicianCode) != (null);
                if (viewmodelClinicianCodeJavaLangObjectNull) {




                    // LiveData observers, this binding among them, are notified and mark bit 0x1.
                    // The following pass calls TextViewBindingAdapter.setText, which skips
                    // unchanged text, so the edit does not loop.
                    viewmodelClinicianCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEditClinicianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots: 0 to 3 are the tagged views used by expressions, and 4 to 20 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEditClinicianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the clinicianCode LiveData observed at local ID 0. Views follow in the
        // parent's field order by slot; for example, textView15 comes from slot 3 and textView8
        // from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the four bound views.
        this.clinicianCodeEditText.setTag(null);
        this.connectClinicianBtn.setTag(null);
        this.rootLayout.setTag(null);
        this.textView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Both callbacks are assigned before invalidateAll, so they exist before the first pass
        // installs them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, the one bit that makes executeBindings
                // install the watcher and click listeners.
                mDirtyFlags = 0x4L;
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
        // ID 3 is the viewmodel variable; any other ID returns false and changes nothing.
        if (3 == variableId) {
            setViewmodel((com.fenvanor.viewmodels.EditClinicianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.fenvanor.viewmodels.EditClinicianViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks only the model as changed, so the next pass refreshes the text but
            // does not reinstall listeners. Example: 0x2 & 0x7 = 0x2, which is nonzero, while 0x2
            // & 0x4 = 0.
            mDirtyFlags |= 0x2L;
        }
        // Property ID 3 matches the variable ID handled in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, and the cast relies
                // on that registration.
                return onChangeViewmodelClinicianCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelClinicianCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelClinicianCode, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other ID reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelClinicianCodeGetValue = null;
        com.fenvanor.viewmodels.EditClinicianViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelClinicianCode = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.clinicianCode
                    viewmodelClinicianCode = viewmodel.getClinicianCode();
                }
                // Re-registering at local ID 0 moves observation to the current model's LiveData.
                // With a null model, null is passed and the old LiveData is no longer observed.
                updateLiveDataRegistration(0, viewmodelClinicianCode);


                if (viewmodelClinicianCode != null) {
                    // read viewmodel.clinicianCode.getValue()
                    viewmodelClinicianCodeGetValue = viewmodelClinicianCode.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value, from a missing model or a missing LiveData, leaves the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clinicianCodeEditText, viewmodelClinicianCodeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches the InverseBindingListener through a text watcher; the three null callbacks
            // mean no other text events are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clinicianCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clinicianCodeEditTextandroidTextAttrChanged);
            this.connectClinicianBtn.setOnClickListener(mCallback1);
            this.textView15.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.fenvanor.viewmodels.EditClinicianViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // With a null model the click is dropped without effect, and case 2 does the
                    // same.
                    viewmodel.connectNow(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewmodel
                com.fenvanor.viewmodels.EditClinicianViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.openBarCodeScanner(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.clinicianCode
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
