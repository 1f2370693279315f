/*
 * Keeps typed references to the reset password layout: two password fields with labels, a
 * ProgressBar, and a ConstraintLayout Group, all under a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind, which finds all six children by id before calling the private
 * constructor. A missing child stops bind with a NullPointerException that names the first absent
 * id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar activityResetProgress;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLabel;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references,
   * so this field acts on several views at once.
   */
  @NonNull
  public final Group resetPasswordContentGroup;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar activityResetProgress, @NonNull EditText confirmPassword,
      @NonNull TextView confirmPasswordLabel, @NonNull EditText password,
      @NonNull TextView passwordLabel, @NonNull Group resetPasswordContentGroup) {
    this.rootView = rootView;
    this.activityResetProgress = activityResetProgress;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.password = password;
    this.passwordLabel = passwordLabel;
    this.resetPasswordContentGroup = resetPasswordContentGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here. The parent only supplies layout params, and attaching
    // happens through addView below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that was not found.
    // For example, if activity_reset_progress and confirm_password resolve but
    // confirm_password_label does not, the message names confirm_password_label.
    missingId: {
      id = R.id.activity_reset_progress;
      ProgressBar activityResetProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityResetProgress == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_label;
      TextView confirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.reset_password_content_group;
      Group resetPasswordContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordContentGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of another
      // type throws a ClassCastException here.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, activityResetProgress,
          confirmPassword, confirmPasswordLabel, password, passwordLabel, resetPasswordContentGroup);
    }
    // Converts the failing id to its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
