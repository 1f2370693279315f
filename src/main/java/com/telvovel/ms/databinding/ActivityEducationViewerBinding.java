/*
 * Binds the education viewer layout, whose RelativeLayout root holds a PDF viewer and a WebView,
 * into one object with typed fields. inflate builds the tree and passes its root to bind. bind
 * checks both children and then returns the binding, or throws naming the first missing id.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.telvovel.ms.R;

public final class ActivityEducationViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the private root, because bind assigns the root view to both
   * fields.
   */
  @NonNull
  public final RelativeLayout activityTreatmentsRelativeRootLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView webView;

  private ActivityEducationViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTreatmentsRelativeRootLayout, @NonNull PDFView pdfView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityTreatmentsRelativeRootLayout = activityTreatmentsRelativeRootLayout;
    this.pdfView = pdfView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_education_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducationViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // if both children exist.
      RelativeLayout activityTreatmentsRelativeRootLayout = (RelativeLayout) rootView;

      id = R.id.pdfView;
      // PDFView comes from the barteksc pdfviewer library; a view of another class under this id
      // would throw ClassCastException at this assignment.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityEducationViewerBinding((RelativeLayout) rootView,
          activityTreatmentsRelativeRootLayout, pdfView, webView);
    }
    // This line is reached only through a break, so id is R.id.pdfView or R.id.webView, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
