/*
 * Concrete binding for the medication selection layout: it finds every view once by mapping the
 * tree against a table of view ids and array slots, then hands the views to the parent
 * constructor. The layout declares no variables and observes no fields, so one dirty flag is the
 * only state. setVariable ignores its input, onFieldChange never reports a change, and
 * executeBindings only clears the flag.
 */
package com.telvovel.ms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvovel.ms.R;

public class ActivityMedicationSelectionBindingImpl extends ActivityMedicationSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root layout, which is why the indexes here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_unlisted_medication_constraint, 1);
        sViewsWithIds.put(R.id.unlisted_med_description, 2);
        sViewsWithIds.put(R.id.unlisted_med_name, 3);
        sViewsWithIds.put(R.id.unlisted_med_name_edit_text, 4);
        sViewsWithIds.put(R.id.unlisted_medication_cancel, 5);
        sViewsWithIds.put(R.id.unlisted_medication_add_btn, 6);
        sViewsWithIds.put(R.id.medication_selection_search_view, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.medication_selection_recycler, 9);
    }

    public ActivityMedicationSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root at slot 0 plus the nine ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMedicationSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its parameter, so the slots must stay in step with
        // sViewsWithIds, e.g. slot 9 is the recycler and slot 7 the search view. The local field
        // count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fenvanor.util.fastscroll.FastScrollRecyclerView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root so that later bind calls can find it.
        this.activityTreatmentsRelativeRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so the value is discarded and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
