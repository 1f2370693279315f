/*
 * Binds the fatigue-answer layout, a LinearLayout root holding one TextView and one
 * MultiStateToggleButton, to typed fields. The inflate methods inflate the layout and hand the
 * root to bind. bind looks up both children by ID and throws, naming the first one it cannot find.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public final class ViewFatigueAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fatigueAnswerTextView;

  @NonNull
  public final MultiStateToggleButton fatigueAnswerToggleBtn;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private ViewFatigueAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fatigueAnswerTextView,
      @NonNull MultiStateToggleButton fatigueAnswerToggleBtn) {
    this.rootView = rootView;
    this.fatigueAnswerTextView = fatigueAnswerTextView;
    this.fatigueAnswerToggleBtn = fatigueAnswerToggleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFatigueAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFatigueAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fatigue_answer, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFatigueAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The text view is checked first, so if both children are absent the message names
      // fatigue_answer_text_view.
      id = R.id.fatigue_answer_text_view;
      TextView fatigueAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatigueAnswerTextView == null) {
        break missingId;
      }

      id = R.id.fatigue_answer_toggle_btn;
      MultiStateToggleButton fatigueAnswerToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (fatigueAnswerToggleBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a root of another
      // type fails here with ClassCastException.
      return new ViewFatigueAnswerBinding((LinearLayout) rootView, fatigueAnswerTextView,
          fatigueAnswerToggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
