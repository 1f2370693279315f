/*
 * Gives the activity_settings layout one object holding typed references to its views. Inflate
 * builds the tree and passes its root to bind. Bind finds an ImageView, a Button, a LinearLayout,
 * a RelativeLayout and eight TextViews by id, reuses the ConstraintLayout root itself for
 * relativeLayout, and hands everything to the private constructor. All fields are final and set
 * once. A missing view makes bind throw, naming the first id it could not find.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeTxt;

  /**
   * Holds the same object as rootView: bind casts the root into this field instead of looking it
   * up, so getRoot and this field reach one view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final LinearLayout settingLinearLayout;

  @NonNull
  public final Button settingsLogoutBtn;

  @NonNull
  public final TextView titleCaregiver;

  @NonNull
  public final TextView titleHelp;

  @NonNull
  public final TextView titleLegal;

  @NonNull
  public final TextView titleMyProfile;

  @NonNull
  public final RelativeLayout titleMyProfileLayout;

  @NonNull
  public final TextView titlePrivacy;

  @NonNull
  public final TextView titleReminderSettings;

  @NonNull
  public final TextView titleResetPassword;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qrCodeImg,
      @NonNull TextView qrCodeTxt, @NonNull ConstraintLayout relativeLayout,
      @NonNull LinearLayout settingLinearLayout, @NonNull Button settingsLogoutBtn,
      @NonNull TextView titleCaregiver, @NonNull TextView titleHelp, @NonNull TextView titleLegal,
      @NonNull TextView titleMyProfile, @NonNull RelativeLayout titleMyProfileLayout,
      @NonNull TextView titlePrivacy, @NonNull TextView titleReminderSettings,
      @NonNull TextView titleResetPassword) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeTxt = qrCodeTxt;
    this.relativeLayout = relativeLayout;
    this.settingLinearLayout = settingLinearLayout;
    this.settingsLogoutBtn = settingsLogoutBtn;
    this.titleCaregiver = titleCaregiver;
    this.titleHelp = titleHelp;
    this.titleLegal = titleLegal;
    this.titleMyProfile = titleMyProfile;
    this.titleMyProfileLayout = titleMyProfileLayout;
    this.titlePrivacy = titlePrivacy;
    this.titleReminderSettings = titleReminderSettings;
    this.titleResetPassword = titleResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching happens only through
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id holding the id not found, skipping
    // the return and reaching the throw. Because the views are checked in this order, only the
    // first gap is reported: if qr_code_txt and title_help were both absent, the message would
    // name qr_code_txt.
    missingId: {
      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_txt;
      TextView qrCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTxt == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so a root that is not a ConstraintLayout fails
      // with ClassCastException at this line, after the two QR lookups but before the rest.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.setting_linear_layout;
      LinearLayout settingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLinearLayout == null) {
        break missingId;
      }

      id = R.id.settings_logout_btn;
      Button settingsLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutBtn == null) {
        break missingId;
      }

      id = R.id.title_caregiver;
      TextView titleCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (titleCaregiver == null) {
        break missingId;
      }

      id = R.id.title_help;
      TextView titleHelp = ViewBindings.findChildViewById(rootView, id);
      if (titleHelp == null) {
        break missingId;
      }

      id = R.id.title_legal;
      TextView titleLegal = ViewBindings.findChildViewById(rootView, id);
      if (titleLegal == null) {
        break missingId;
      }

      id = R.id.title_my_profile;
      TextView titleMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleMyProfile == null) {
        break missingId;
      }

      id = R.id.title_my_profile_layout;
      RelativeLayout titleMyProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMyProfileLayout == null) {
        break missingId;
      }

      id = R.id.title_privacy;
      TextView titlePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (titlePrivacy == null) {
        break missingId;
      }

      id = R.id.title_reminder_settings;
      TextView titleReminderSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleReminderSettings == null) {
        break missingId;
      }

      id = R.id.title_reset_password;
      TextView titleResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (titleResetPassword == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, yielding the same object already held in
      // relativeLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, qrCodeImg, qrCodeTxt,
          relativeLayout, settingLinearLayout, settingsLogoutBtn, titleCaregiver, titleHelp,
          titleLegal, titleMyProfile, titleMyProfileLayout, titlePrivacy, titleReminderSettings,
          titleResetPassword);
    }
    // id is the last value assigned before the break, so getResourceName names the missing view as
    // package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
