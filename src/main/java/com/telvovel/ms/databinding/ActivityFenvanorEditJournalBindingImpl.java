/*
 * Concrete binding for the edit-journal layout, driving the progress loader's visibility from the
 * view model's loading state. Setting the view model or invalidating marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock, then
 * applies the visibility. The flag bits are shared between the setters and executeBindings, so
 * every change to them is synchronized.
 */
package com.telvovel.ms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvovel.ms.R;

public class ActivityFenvanorEditJournalBindingImpl extends ActivityFenvanorEditJournalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views located by id rather than by binding
     * tag. The RecyclerView goes to slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_journal_recycler_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFenvanorEditJournalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-slot array: slot 0 is the root
        // ConstraintLayout, slot 1 is the progress loader, and slot 2 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFenvanorEditJournalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed to the parent is the local observable field count. It matches
        // onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that marked these views during mapping, so the tags do not
        // remain on the live views.
        this.mboundView0.setTag(null);
        this.progressLoader.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets rather than ORs the flags, replacing the all-ones initial value with
                // just the invalidate bit, which still falls within the 0x3 mask used by
                // executeBindings.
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
        // Id 2 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setViewModel((com.fenvanor.ui.journal.EditJournalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvanor.ui.journal.EditJournalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is raised under the lock so that a concurrent executeBindings either sees it
            // or has already cleared the previous state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them atomically, so changes that arrive during
        // binding schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvanor.ui.journal.EditJournalViewModel viewModel = mViewModel;
        int progressVisibility = 0;
        // Runs when the view model was set or everything was invalidated. A null view model leaves
        // loading false, so the loader becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean loading = false;
            if (viewModel != null) {
                loading = viewModel.isLoading();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                    // These bits are set only on the local copy and are not read again in this
                    // method.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // For example, after setViewModel with a model whose isLoading returns true, the flags
            // are 0x1, the mask matches, and the loader becomes VISIBLE.
            progressVisibility = loading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressLoader.setVisibility(progressVisibility);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isLoading() is false
        flag 3 (0x8L): viewModel.isLoading() is true
    flag mapping end*/
}
