/*
 * Holds typed references for the section_care_team layout: its root ConstraintLayout, a Barrier, a
 * sync SwitchCompat and a title TextView. inflate builds the layout and hands the root to bind.
 * bind looks up each child by id in a fixed order and only then builds the holder through the
 * private constructor. If a child is absent, bind stops at the first missing one and throws with
 * that view's resource name.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class SectionCareTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier careTeamItemBarrier;

  @NonNull
  public final SwitchCompat careTeamSyncToggle;

  @NonNull
  public final TextView careTeamTitle;

  private SectionCareTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier careTeamItemBarrier, @NonNull SwitchCompat careTeamSyncToggle,
      @NonNull TextView careTeamTitle) {
    this.rootView = rootView;
    this.careTeamItemBarrier = careTeamItemBarrier;
    this.careTeamSyncToggle = careTeamSyncToggle;
    this.careTeamTitle = careTeamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies only layout params, then adds the
    // view itself when asked; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.section_care_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCareTeamBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path while id still
    // holds the id that was not found; for example, a missing toggle leaves id at
    // care_team_sync_toggle.
    missingId: {
      id = R.id.care_team_item_barrier;
      Barrier careTeamItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (careTeamItemBarrier == null) {
        break missingId;
      }

      id = R.id.care_team_sync_toggle;
      SwitchCompat careTeamSyncToggle = ViewBindings.findChildViewById(rootView, id);
      if (careTeamSyncToggle == null) {
        break missingId;
      }

      id = R.id.care_team_title;
      TextView careTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (careTeamTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SectionCareTeamBinding((ConstraintLayout) rootView, careTeamItemBarrier,
          careTeamSyncToggle, careTeamTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
