/*
 * Implements the medication row binding by tracking pending work in mDirtyFlags. setMedication
 * sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings clears the flags
 * and, when 0x1 or 0x4 was set, writes the medication's name into title. setViewModel only stores
 * its value. The constructor maps the two views, clears their tags, tags the root with this
 * binding and calls invalidateAll, so the first executeBindings always writes the title.
 */
package com.telvovel.ms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemMedicationBindingImpl extends ListItemMedicationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects two views into the array, the ConstraintLayout root at index 0 and the
     * title at index 1; the null sIncludes and sViewsWithIds mean no included layouts or extra
     * id-only views are mapped.
     */
    public ListItemMedicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemMedicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, then tags the root with this
        // binding so it can be found again from the view.
        this.listItemRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in; executeBindings treats this bit the same as
                // a medication change.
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
        // Variable id 1 is medication and id 2 is viewModel. A value of the wrong class throws a
        // ClassCastException in the cast, and any other id changes nothing and returns false.
        boolean variableSet = true;
        // 1: medication, 2: viewModel
        if (1 == variableId) {
            setMedication((com.fenvanor.sdk.models.Medication) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.fenvanor.ui.medications.MedicationSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedication(@Nullable com.fenvanor.sdk.models.Medication Medication) {
        this.mMedication = Medication;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, the medication, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fenvanor.ui.medications.MedicationSelectionViewModel ViewModel) {
        // Only the field changes: no dirty bit, notification or rebind follows, and
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMedicationName = null;
        com.fenvanor.sdk.models.Medication medication = mMedication;

        // 0x5 covers the medication bit and the invalidate bit. For example, after the constructor
        // the flags are 0x4, and 0x4 & 0x5 = 4, so the title is set. A null medication leaves the
        // name null, which sets the title text to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (medication != null) {
                    // read medication.name
                    viewModelMedicationName = medication.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelMedicationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
