/*
 * Exposes a spinner item layout made of one EmojiTextView that serves as both the root and the
 * text1 field. inflate creates the view, adds it to the parent only when asked, and passes it to
 * bind, which casts the view rather than looking anything up.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.telvovel.ms.R;

public final class ListItemSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView text1;

  private ListItemSpinnerItemBinding(@NonNull EmojiTextView rootView,
      @NonNull EmojiTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpinnerItemBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException with the message rootView. A non-null view
    // that is not an EmojiTextView fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    EmojiTextView text1 = (EmojiTextView) rootView;

    return new ListItemSpinnerItemBinding((EmojiTextView) rootView, text1);
  }
}
