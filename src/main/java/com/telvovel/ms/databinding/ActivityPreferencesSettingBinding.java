/*
 * Binds the preferences layout: a ConstraintLayout root containing three MultiStateToggleButton
 * controls together with their labels and container layouts. bind resolves the eight child views
 * in the order they are declared and leaves at the first one missing, reporting that id. The root
 * is passed to the constructor twice, as rootView and as mainClassicRootLayout, so that public
 * field and getRoot() always refer to the same view. Each inflate overload routes through bind, so
 * freshly inflated views get the same checks.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ActivityPreferencesSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout colorThemeConstraint;

  @NonNull
  public final MultiStateToggleButton colorThemeToggle;

  @NonNull
  public final TextView colorThemeTxt;

  @NonNull
  public final TextView homeScreenStyle;

  @NonNull
  public final MultiStateToggleButton homeScreenStyleToggle;

  @NonNull
  public final TextView loginGoTo;

  @NonNull
  public final ConstraintLayout loginGoToConstraint;

  @NonNull
  public final MultiStateToggleButton loginGoToToggle;

  /**
   * Not looked up by id: bind passes the root view itself, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainClassicRootLayout;

  private ActivityPreferencesSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorThemeConstraint,
      @NonNull MultiStateToggleButton colorThemeToggle, @NonNull TextView colorThemeTxt,
      @NonNull TextView homeScreenStyle, @NonNull MultiStateToggleButton homeScreenStyleToggle,
      @NonNull TextView loginGoTo, @NonNull ConstraintLayout loginGoToConstraint,
      @NonNull MultiStateToggleButton loginGoToToggle,
      @NonNull ConstraintLayout mainClassicRootLayout) {
    this.rootView = rootView;
    this.colorThemeConstraint = colorThemeConstraint;
    this.colorThemeToggle = colorThemeToggle;
    this.colorThemeTxt = colorThemeTxt;
    this.homeScreenStyle = homeScreenStyle;
    this.homeScreenStyleToggle = homeScreenStyleToggle;
    this.loginGoTo = loginGoTo;
    this.loginGoToConstraint = loginGoToConstraint;
    this.loginGoToToggle = loginGoToToggle;
    this.mainClassicRootLayout = mainClassicRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent; adding it to the
    // parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preferences_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null; e.g. if color_theme_txt is absent, the
    // two lookups before it succeed, the five after it never run, and the message names
    // color_theme_txt.
    missingId: {
      id = R.id.color_theme_constraint;
      ConstraintLayout colorThemeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeConstraint == null) {
        break missingId;
      }

      id = R.id.color_theme_toggle;
      MultiStateToggleButton colorThemeToggle = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeToggle == null) {
        break missingId;
      }

      id = R.id.color_theme_txt;
      TextView colorThemeTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorThemeTxt == null) {
        break missingId;
      }

      id = R.id.home_screen_style;
      TextView homeScreenStyle = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenStyle == null) {
        break missingId;
      }

      id = R.id.home_screen_style_toggle;
      MultiStateToggleButton homeScreenStyleToggle = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenStyleToggle == null) {
        break missingId;
      }

      id = R.id.login_go_to;
      TextView loginGoTo = ViewBindings.findChildViewById(rootView, id);
      if (loginGoTo == null) {
        break missingId;
      }

      id = R.id.login_go_to_constraint;
      ConstraintLayout loginGoToConstraint = ViewBindings.findChildViewById(rootView, id);
      if (loginGoToConstraint == null) {
        break missingId;
      }

      id = R.id.login_go_to_toggle;
      MultiStateToggleButton loginGoToToggle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoToToggle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once as the root and once as
      // mainClassicRootLayout; a different root type throws ClassCastException before the
      // constructor runs.
      return new ActivityPreferencesSettingBinding((ConstraintLayout) rootView,
          colorThemeConstraint, colorThemeToggle, colorThemeTxt, homeScreenStyle,
          homeScreenStyleToggle, loginGoTo, loginGoToConstraint, loginGoToToggle,
          (ConstraintLayout) rootView);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
