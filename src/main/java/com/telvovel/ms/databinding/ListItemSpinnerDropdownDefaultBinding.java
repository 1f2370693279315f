/*
 * Wraps a spinner dropdown layout whose root is itself an EmojiTextView, so the binding exposes
 * that single view both as the root and as text1. inflate builds the layout, optionally adds it to
 * a parent, and hands it to bind, which only casts the view instead of searching for children.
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

public final class ListItemSpinnerDropdownDefaultBinding implements ViewBinding {
  @NonNull
  private final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView text1;

  private ListItemSpinnerDropdownDefaultBinding(@NonNull EmojiTextView rootView,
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
  public static ListItemSpinnerDropdownDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpinnerDropdownDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout parameters while
    // leaving the attach step explicit. If attachToParent is true with a null parent, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.list_item_spinner_dropdown_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpinnerDropdownDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    EmojiTextView text1 = (EmojiTextView) rootView;

    return new ListItemSpinnerDropdownDefaultBinding((EmojiTextView) rootView, text1);
  }
}
