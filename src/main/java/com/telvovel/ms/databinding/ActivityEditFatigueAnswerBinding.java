/*
 * Gives typed access to the activity_edit_fatigue_answer layout: its ScrollView root, a
 * LinearLayout and a TextView. The inflate methods build the view tree and pass its root to bind.
 * bind finds both children by id and throws if either is absent, naming the first one missing.
 * Code that already has the tree can call bind directly.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityEditFatigueAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fatigueAnswerLinearLayout;

  @NonNull
  public final TextView fatigueAnswerSentence;

  /**
   * Called only from bind, once both children have been found, so neither field can be null.
   */
  private ActivityEditFatigueAnswerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fatigueAnswerLinearLayout,
      @NonNull TextView fatigueAnswerSentence) {
    this.rootView = rootView;
    this.fatigueAnswerLinearLayout = fatigueAnswerLinearLayout;
    this.fatigueAnswerSentence = fatigueAnswerSentence;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFatigueAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFatigueAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root even when a parent is
    // given; attaching is done separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_fatigue_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFatigueAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that could not be
    // found; the LinearLayout is checked before the sentence TextView.
    missingId: {
      id = R.id.fatigue_answer_linear_layout;
      LinearLayout fatigueAnswerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueAnswerLinearLayout == null) {
        break missingId;
      }

      id = R.id.fatigue_answer_sentence;
      TextView fatigueAnswerSentence = ViewBindings.findChildViewById(rootView, id);
      if (fatigueAnswerSentence == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityEditFatigueAnswerBinding((ScrollView) rootView,
          fatigueAnswerLinearLayout, fatigueAnswerSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
