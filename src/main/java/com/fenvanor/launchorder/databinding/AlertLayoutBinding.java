/*
 * View binding for an alert layout whose ConstraintLayout root holds a list of items, a message
 * and a title. inflate builds the view unattached, optionally adds it to the parent, then calls
 * bind. bind looks up each child by id and builds the binding only when all of them are found;
 * otherwise it throws, naming the missing id.
 */
package com.fenvanor.launchorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvanor.launchorder.R;

/**
 * Inflate binding for the alert_layout.xml file to display an alert message.
 */
public final class AlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView alertItems;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  private AlertLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ListView alertItems,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertItems = alertItems;
    this.alertLayout = alertLayout;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so any break out of this block reports exactly the
    // child that was not found.
    missingId: {
      id = R.id.alert_items;
      ListView alertItems = ViewBindings.findChildViewById(rootView, id);
      if (alertItems == null) {
        break missingId;
      }

      // The root itself serves as alertLayout, so it needs no lookup and cannot be missing, but
      // the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout alertLayout = (ConstraintLayout) rootView;

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertLayoutBinding((ConstraintLayout) rootView, alertItems, alertLayout,
          alertMessage, alertTitle);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
