/*
 * Declares the binding base for the activity_edit_clinician layout. Public final fields expose
 * twenty-one views, and a bindable EditClinicianViewModel is held for the subclass to apply. The
 * subclass maps the layout and passes every view into the protected constructor, so the fields are
 * set once and never change. The static inflate and bind overloads all route to the
 * ViewDataBinding helpers with the layout ID, filling in DataBindingUtil's default component when
 * the caller gives none.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.viewmodels.EditClinicianViewModel;
import com.telvovel.ms.R;

public abstract class ActivityEditClinicianBinding extends ViewDataBinding {

    /**
     * The subclass binds this two ways: its text follows the model's clinicianCode, and typed text
     * is written back to it.
     */
    @NonNull
    public final EditText clinicianCodeEditText;
    @NonNull
    public final TextView clinicianCodeLabel;
    @NonNull
    public final TextView clinicianCodeTxt;
    /**
     * After the first binding pass, clicks on this button reach the model's connectNow.
     */
    @NonNull
    public final Button connectClinicianBtn;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final TextView editClinicianOne;
    @NonNull
    public final TextView editClinicianThree;
    @NonNull
    public final TextView editClinicianTwo;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageView qrCodeGenerated;
    /**
     * Root of the inflated layout, taken by the subclass from binding slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView scanDrQrCode;
    @NonNull
    public final ScrollView scrollViewContainer;
    @NonNull
    public final TextView stillHaveQuestions;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    /**
     * The subclass gives this view a click listener that calls the model's openBarCodeScanner.
     */
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView8;
    /**
     * Null until setViewmodel runs. While it is null, the subclass shows empty code text and
     * ignores clicks.
     */
    @Bindable
    protected EditClinicianViewModel mViewmodel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register; the remaining arguments are the views in field order.
     */
    protected ActivityEditClinicianBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText clinicianCodeEditText, TextView clinicianCodeLabel, TextView clinicianCodeTxt,
        Button connectClinicianBtn, ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
        TextView editClinicianOne, TextView editClinicianThree, TextView editClinicianTwo,
        ProgressBar loadingBar, ImageView qrCodeGenerated, ConstraintLayout rootLayout,
        TextView scanDrQrCode, ScrollView scrollViewContainer, TextView stillHaveQuestions,
        TextView textView11, TextView textView12, TextView textView14, TextView textView15,
        TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clinicianCodeEditText = clinicianCodeEditText;
        this.clinicianCodeLabel = clinicianCodeLabel;
        this.clinicianCodeTxt = clinicianCodeTxt;
        this.connectClinicianBtn = connectClinicianBtn;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.editClinicianOne = editClinicianOne;
        this.editClinicianThree = editClinicianThree;
        this.editClinicianTwo = editClinicianTwo;
        this.loadingBar = loadingBar;
        this.qrCodeGenerated = qrCodeGenerated;
        this.rootLayout = rootLayout;
        this.scanDrQrCode = scanDrQrCode;
        this.scrollViewContainer = scrollViewContainer;
        this.stillHaveQuestions = stillHaveQuestions;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView8 = textView8;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable EditClinicianViewModel viewmodel);

    @Nullable
    public EditClinicianViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityEditClinicianBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditClinicianBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditClinicianBinding>inflateInternal(inflater, R.layout.activity_edit_clinician, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditClinicianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditClinicianBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and no attach return the inflated tree detached.
        return ViewDataBinding.<ActivityEditClinicianBinding>inflateInternal(inflater, R.layout.activity_edit_clinician, null, false, component);
    }

    public static ActivityEditClinicianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditClinicianBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Succeeds only for a view inflated from activity_edit_clinician, since the cast assumes
        // the binding made for that layout.
        return (ActivityEditClinicianBinding)bind(component, view, R.layout.activity_edit_clinician);
    }
}
