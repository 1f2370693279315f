/*
 * Binds the about-webview layout, whose single required child is a WebView. The inflate overloads
 * inflate detached, attach by hand when asked, and then call bind. bind either returns a binding
 * rooted at a LinearLayout or throws naming the missing id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityAboutWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView helpAboutWebview;

  private ActivityAboutWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView helpAboutWebview) {
    this.rootView = rootView;
    this.helpAboutWebview = helpAboutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and is added to the parent only when attachToParent is
    // true. In that case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutWebviewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports R.id.help_about_webview as the missing
    // view.
    missingId: {
      id = R.id.help_about_webview;
      WebView helpAboutWebview = ViewBindings.findChildViewById(rootView, id);
      if (helpAboutWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type.
      return new ActivityAboutWebviewBinding((LinearLayout) rootView, helpAboutWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
