/*
 * Wraps the activity_vm_instructions layout: a ConstraintLayout root with a Button and two
 * TextViews. Inflate builds the tree and passes the root to bind, which looks the three views up
 * by id and gives them to the private constructor. A missing view makes bind throw instead of
 * returning a binding.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityVmInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gotItBtn;

  @NonNull
  public final TextView instructionsTitleTxt;

  @NonNull
  public final TextView instructionsTxt;

  private ActivityVmInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button gotItBtn, @NonNull TextView instructionsTitleTxt,
      @NonNull TextView instructionsTxt) {
    this.rootView = rootView;
    this.gotItBtn = gotItBtn;
    this.instructionsTitleTxt = instructionsTitleTxt;
    this.instructionsTxt = instructionsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVmInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVmInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the addView below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vm_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVmInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run got_it_btn, instructions_title_txt, then instructions_txt. The first null breaks
    // out of the block with id set to that view's id, so later views are not checked.
    missingId: {
      id = R.id.got_it_btn;
      Button gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.instructions_title_txt;
      TextView instructionsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTitleTxt == null) {
        break missingId;
      }

      id = R.id.instructions_txt;
      TextView instructionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivityVmInstructionsBinding((ConstraintLayout) rootView, gotItBtn,
          instructionsTitleTxt, instructionsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
