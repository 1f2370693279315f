/*
 * Wraps the about screen's inflated layout in typed references to its required children. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and then pass the
 * root to bind. bind looks up every child by id in a fixed order and builds the binding only if
 * all of them are found. The first missing child ends the search and raises an exception naming
 * that id. The root must be a ScrollView because bind casts it.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The root view that bind received, kept so that getRoot can return the whole screen for
   * setContentView or for adding to a parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button donateBtn;

  @NonNull
  public final Button email;

  @NonNull
  public final Button faq;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final Button helpline;

  @NonNull
  public final TextView msaaAddress;

  @NonNull
  public final TextView nonMsaaAddress;

  @NonNull
  public final Button techSupportEmail;

  @NonNull
  public final Button website;

  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull TextView address,
      @NonNull Button donateBtn, @NonNull Button email, @NonNull Button faq,
      @NonNull Button getStarted, @NonNull Button helpline, @NonNull TextView msaaAddress,
      @NonNull TextView nonMsaaAddress, @NonNull Button techSupportEmail,
      @NonNull Button website) {
    this.rootView = rootView;
    this.address = address;
    this.donateBtn = donateBtn;
    this.email = email;
    this.faq = faq;
    this.getStarted = getStarted;
    this.helpline = helpline;
    this.msaaAddress = msaaAddress;
    this.nonMsaaAddress = nonMsaaAddress;
    this.techSupportEmail = techSupportEmail;
    this.website = website;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Adding the root is
    // done by hand below when requested, which keeps one code path into bind.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a shared failure exit. Each step assigns id before its lookup,
    // so a break leaves id holding the first view that was not found. For example, if faq is
    // absent, id is R.id.faq and later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.donate_btn;
      Button donateBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateBtn == null) {
        break missingId;
      }

      id = R.id.email;
      Button email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.faq;
      Button faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.helpline;
      Button helpline = ViewBindings.findChildViewById(rootView, id);
      if (helpline == null) {
        break missingId;
      }

      id = R.id.msaa_address;
      TextView msaaAddress = ViewBindings.findChildViewById(rootView, id);
      if (msaaAddress == null) {
        break missingId;
      }

      id = R.id.non_msaa_address;
      TextView nonMsaaAddress = ViewBindings.findChildViewById(rootView, id);
      if (nonMsaaAddress == null) {
        break missingId;
      }

      id = R.id.tech_support_email;
      Button techSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (techSupportEmail == null) {
        break missingId;
      }

      id = R.id.website;
      Button website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to ScrollView, so a root of
      // another type fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ActivityAboutBinding((ScrollView) rootView, address, donateBtn, email, faq,
          getStarted, helpline, msaaAddress, nonMsaaAddress, techSupportEmail, website);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
