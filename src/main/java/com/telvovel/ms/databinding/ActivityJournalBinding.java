/*
 * Binds the journal layout as a bare root View with no child references; inflate builds the tree
 * from R.layout.activity_journal and bind wraps whatever view it is given.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ActivityJournalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityJournalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalBinding bind(@NonNull View rootView) {
    // Null is the only rejected input, because the annotation alone does not stop it at runtime;
    // no children are checked, so any layout root is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityJournalBinding(rootView);
  }
}
