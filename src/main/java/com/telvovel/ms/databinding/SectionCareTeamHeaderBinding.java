/*
 * Holds typed references for section_care_team_header: its root ConstraintLayout and the single
 * header title TextView. inflate creates the view tree and passes it to bind, which finds the
 * title by id and wraps both in an instance. A missing title aborts with a NullPointerException
 * naming that id.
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

public final class SectionCareTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView careTeamHeaderTitle;

  private SectionCareTeamHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView careTeamHeaderTitle) {
    this.rootView = rootView;
    this.careTeamHeaderTitle = careTeamHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCareTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCareTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is a separate step, so bind always
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.section_care_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCareTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labeled block only routes a failed lookup to the error that
    // reports care_team_header_title.
    missingId: {
      id = R.id.care_team_header_title;
      TextView careTeamHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (careTeamHeaderTitle == null) {
        break missingId;
      }

      return new SectionCareTeamHeaderBinding((ConstraintLayout) rootView, careTeamHeaderTitle);
    }
    // Reached only after a break, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
