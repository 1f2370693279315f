/*
 * Binds the care team screen layout. A static table maps eleven view ids to slots in a
 * twelve-element array, and the constructor casts those slots into the parent class's view fields.
 * The dirty-flag methods then schedule and complete binding passes that set no view values,
 * because executeBindings only clears the flag.
 */
package com.telvovel.ms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvovel.ms.R;

public class ActivityCareTeamBindingImpl extends ActivityCareTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot that mapBindings fills with the view carrying that id. Slot
        // 0 is left for the root, which is why the values start at 1 and the array size passed
        // below is 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.connected_title, 1);
        sViewsWithIds.put(R.id.use_clincian_code_btn, 2);
        sViewsWithIds.put(R.id.care_team_barrier, 3);
        sViewsWithIds.put(R.id.connected_description, 4);
        sViewsWithIds.put(R.id.care_team_connected_dr_recycler, 5);
        sViewsWithIds.put(R.id.my_dr_title, 6);
        sViewsWithIds.put(R.id.add_a_dr_btn, 7);
        sViewsWithIds.put(R.id.my_doctors_description, 8);
        sViewsWithIds.put(R.id.my_drs_recycler_view, 9);
        sViewsWithIds.put(R.id.loading_progress, 10);
        sViewsWithIds.put(R.id.half_horizontal_guideline, 11);
    }

    public ActivityCareTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCareTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot; for example, slot 7 holds add_a_dr_btn
        // and is passed as a Button. The zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[2]
            );
        // Clears the binding tag on the root layout, then stores this binding on the root so it
        // can be found from the view later.
        this.careTeamRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
