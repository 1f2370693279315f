/*
 * Binds the list_item_favorite layout: a LinearLayout root holding an ImageButton with ID
 * change_favorite and a TextView with ID title. inflate builds the view, and bind finds both
 * children, throwing a NullPointerException that names the first missing ID.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton changeFavorite;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only with views it has already found.
   */
  private ListItemFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton changeFavorite, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeFavorite = changeFavorite;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // change_favorite is checked first, so if both children are absent the error names
      // change_favorite, not title.
      id = R.id.change_favorite;
      ImageButton changeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (changeFavorite == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast comes last; a root of another ViewGroup type can pass both lookups
      // and then throws ClassCastException here.
      return new ListItemFavoriteBinding((LinearLayout) rootView, changeFavorite, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
