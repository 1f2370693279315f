/*
 * Wraps the activity_edit_patient_journal_daily_questions layout, which exposes no child views by
 * id, so the binding keeps only the root View. inflate builds the tree and bind checks the root
 * for null before wrapping it.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityEditPatientJournalDailyQuestionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityEditPatientJournalDailyQuestionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientJournalDailyQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientJournalDailyQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; addView below attaches
    // it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_patient_journal_daily_questions, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPatientJournalDailyQuestionsBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root is the only failure case; the message carries the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEditPatientJournalDailyQuestionsBinding(rootView);
  }
}
