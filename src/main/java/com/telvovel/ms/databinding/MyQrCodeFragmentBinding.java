/*
 * Declares the data binding for the QR code fragment layout: typed fields for the doctor suite
 * text, loading bar, constraint root and generated QR image, plus a bindable view model. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the my_qr_code_fragment layout,
 * and bind casts the result of the base lookup for that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The subclass stores the view model in
 * setViewmodel and moves its data into the views.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.ui.myqrcode.MyQrCodeViewModel;
import com.telvovel.ms.R;

public abstract class MyQrCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView doctorSuiteText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout myqrcodeConstraint;

  @NonNull
  public final ImageView qrCodeGenerated;

  /**
   * Assigned by the subclass's setViewmodel and returned by getViewmodel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MyQrCodeViewModel mViewmodel;

  protected MyQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doctorSuiteText, ProgressBar loadingBar, ConstraintLayout myqrcodeConstraint,
      ImageView qrCodeGenerated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorSuiteText = doctorSuiteText;
    this.loadingBar = loadingBar;
    this.myqrcodeConstraint = myqrcodeConstraint;
    this.qrCodeGenerated = qrCodeGenerated;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind, so its bitmap
   * reaches the image view on the next binding pass.
   */
  public abstract void setViewmodel(@Nullable MyQrCodeViewModel viewmodel);

  @Nullable
  public MyQrCodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MyQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so here the inflation call itself attaches the view when
    // requested, instead of a separate addView.
    return ViewDataBinding.<MyQrCodeFragmentBinding>inflateInternal(inflater, R.layout.my_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyQrCodeFragmentBinding>inflateInternal(inflater, R.layout.my_qr_code_fragment, null, false, component);
  }

  public static MyQrCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the given layout, and the cast relies on
    // my_qr_code_fragment producing this type.
    return (MyQrCodeFragmentBinding)bind(component, view, R.layout.my_qr_code_fragment);
  }
}
