/*
 * Binds the QR scanning activity layout: a ConstraintLayout root, an indeterminate progress bar
 * and a FrameLayout. inflate creates the layout, adds it to a parent only on request, and calls
 * bind. bind casts the root first, then looks up the progress bar and the frame by ID. When either
 * lookup fails, its resource name goes into a NullPointerException.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ScanQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final FrameLayout scanQrCodeContainer;

  private ScanQrcodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar indeterminateBar,
      @NonNull FrameLayout scanQrCodeContainer) {
    this.rootView = rootView;
    this.container = container;
    this.indeterminateBar = indeterminateBar;
    this.scanQrCodeContainer = scanQrCodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrcodeActivityBinding bind(@NonNull View rootView) {
    // the root layout doubles as the "container" view
    ConstraintLayout id = (ConstraintLayout) rootView;
    // id_ records the ID being searched and is kept apart from id, which holds the cast root. A
    // root that is not a ConstraintLayout has already thrown ClassCastException at that cast,
    // before any lookup.
    int id_;
    missingId: {
      id_ = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id_);
      if (indeterminateBar == null) {
        break missingId;
      }

      id_ = R.id.scan_qr_code_container;
      FrameLayout scanQrCodeContainer = ViewBindings.findChildViewById(rootView, id_);
      if (scanQrCodeContainer == null) {
        break missingId;
      }

      // Reached only after both children were found. The cast root is passed twice, once as the
      // binding root and once as container.
      return new ScanQrcodeActivityBinding((ConstraintLayout) rootView, id, indeterminateBar,
          scanQrCodeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
