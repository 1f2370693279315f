/*
 * Provides the typed handle for the scan_qrcode_fragment layout under the data-binding library,
 * exposing the root ConstraintLayout and one bindable view-model slot. Callers get an instance
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view that is
 * already inflated. The forms without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated forms that take it explicitly. The concrete subclass
 * supplies setViewmodel and the rebinding steps, and getViewmodel reads the mViewmodel field that
 * setViewmodel writes.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.ui.scanqrcode.ScanQrcodeViewModel;
import com.telvovel.ms.R;

public abstract class ScanQrcodeFragmentBinding extends ViewDataBinding {
  /**
   * Root view of the layout, handed in by the subclass constructor; it is the only view this
   * binding exposes.
   */
  @NonNull
  public final ConstraintLayout scanqrcode;

  /**
   * Holds whatever setViewmodel last stored, and stays null until a view model is set.
   */
  @Bindable
  protected ScanQrcodeViewModel mViewmodel;

  protected ScanQrcodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout scanqrcode) {
    // The local field count goes straight to ViewDataBinding, which sizes its per-field observer
    // slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.scanqrcode = scanqrcode;
  }

  public abstract void setViewmodel(@Nullable ScanQrcodeViewModel viewmodel);

  @Nullable
  public ScanQrcodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ScanQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the default <code>DataBindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static ScanQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding subclass; with
    // attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<ScanQrcodeFragmentBinding>inflateInternal(inflater, R.layout.scan_qrcode_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScanQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the default <code>DataBindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static ScanQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new view detached and without parent layout params.
    return ViewDataBinding.<ScanQrcodeFragmentBinding>inflateInternal(inflater, R.layout.scan_qrcode_fragment, null, false, component);
  }

  @NonNull
  public static ScanQrcodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use the <code>DataBindingUtil</code> class to retrieve the default <code>DataBindingComponent</code>.
   */
  @Deprecated
  @NonNull
  public static ScanQrcodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on the existing view; the cast holds only for a
    // view inflated from scan_qrcode_fragment.
    return (ScanQrcodeFragmentBinding)bind(component, view, R.layout.scan_qrcode_fragment);
  }
}
