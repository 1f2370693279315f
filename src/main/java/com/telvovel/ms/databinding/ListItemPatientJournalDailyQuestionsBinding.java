/*
 * Binds one daily-question row in the patient journal: a LinearLayout root that also serves as
 * dailyQuestionLayout, a question label, and a MultiStateToggleButton for the answer. inflate
 * builds R.layout.list_item_patient_journal_daily_questions and calls bind. bind casts the root,
 * then checks the label and then the toggle. A missing child throws at once with its resource
 * name, so when the label is absent the toggle is never looked up.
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

public final class ListItemPatientJournalDailyQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dailyQuestionLayout;

  @NonNull
  public final TextView dailyQuestionQuestionLabel;

  /**
   * The binding only holds this reference; it sets no states or listeners on it.
   */
  @NonNull
  public final MultiStateToggleButton dailyQuestionToggleAnswerBtn;

  private ListItemPatientJournalDailyQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dailyQuestionLayout, @NonNull TextView dailyQuestionQuestionLabel,
      @NonNull MultiStateToggleButton dailyQuestionToggleAnswerBtn) {
    this.rootView = rootView;
    this.dailyQuestionLayout = dailyQuestionLayout;
    this.dailyQuestionQuestionLabel = dailyQuestionQuestionLabel;
    this.dailyQuestionToggleAnswerBtn = dailyQuestionToggleAnswerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientJournalDailyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientJournalDailyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_patient_journal_daily_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientJournalDailyQuestionsBinding bind(@NonNull View rootView) {
    // The root view itself is the daily question layout.
    LinearLayout dailyQuestionLayout = (LinearLayout) rootView;

    int id = R.id.daily_question_question_label;
    TextView dailyQuestionQuestionLabel = ViewBindings.findChildViewById(rootView, id);
    if (dailyQuestionQuestionLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused for the second lookup, so the message names whichever of the two ids failed.
    id = R.id.daily_question_toggle_answer_btn;
    MultiStateToggleButton dailyQuestionToggleAnswerBtn = ViewBindings.findChildViewById(rootView, id);
    if (dailyQuestionToggleAnswerBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and dailyQuestionLayout are the same LinearLayout instance.
    return new ListItemPatientJournalDailyQuestionsBinding((LinearLayout) rootView,
        dailyQuestionLayout, dailyQuestionQuestionLabel, dailyQuestionToggleAnswerBtn);
  }
}
