/*
 * Wraps the activity_edit_journal_adherence_log layout, which exposes no child views by id, so the
 * binding holds only its root View. Both inflate methods inflate the layout and pass the root to
 * bind, which checks it for null and wraps it.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityEditJournalAdherenceLogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityEditJournalAdherenceLogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditJournalAdherenceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJournalAdherenceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view; addView below attaches it when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_journal_adherence_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditJournalAdherenceLogBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure case, reported with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEditJournalAdherenceLogBinding(rootView);
  }
}
