/*
 * Connects a charts view model to the progress bar. setViewModel stores the model and raises a
 * dirty bit, requestRebind schedules executeBindings, and executeBindings reads isLoading to show
 * or hide the bar. Bit 0x1 marks a new view model and 0x2 marks a full invalidation; the other
 * views are only found, not updated.
 */
package com.telvovel.ms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvovel.ms.R;

public class ActivityChartsBindingImpl extends ActivityChartsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three views without binding expressions are listed. Slot 0 (the root) and slot
        // 1 (the progress bar) are filled from their layout tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_title, 2);
        sViewsWithIds.put(R.id.chart_range, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }

    public ActivityChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.honorato.multistatetogglebutton.MultiStateToggleButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.chartRelativeRootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id is refused by returning false.
        if (2 == variableId) {
            setViewModel((com.fenvanor.ui.charts.ChartsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvanor.ui.charts.ChartsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the bit under the lock before requestRebind so the pending pass sees the
            // change; notifyPropertyChanged tells listeners about property 2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change made during this pass
            // requests a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.fenvanor.ui.charts.ChartsViewModel viewModel = mViewModel;

        // Either bit 0x1 or 0x2 forces a fresh read. For example, after the constructor's
        // invalidateAll the flags are 0x2; with a null view model isLoading stays false, so the
        // bar becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            // isLoading is read once per pass and is not observed, since onFieldChange reports
            // nothing. A later change in it shows only after setViewModel or invalidateAll runs
            // again.
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // progress bar only shows while loading
            viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
