/*
 * Binds a menu layout with a RelativeLayout root, a title TextView and a done Button. inflate
 * creates the layout, attaches it to a parent only when requested, and calls bind. bind looks up
 * the title and then the button by ID; whichever is missing first is reported by its resource name
 * in a NullPointerException. The binding keeps only these references and sets no listeners.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class MenuGameCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameCenterTitle;

  @NonNull
  public final Button menuDoneBtn;

  private MenuGameCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gameCenterTitle, @NonNull Button menuDoneBtn) {
    this.rootView = rootView;
    this.gameCenterTitle = gameCenterTitle;
    this.menuDoneBtn = menuDoneBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.menu_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGameCenterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.game_center_title;
      TextView gameCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterTitle == null) {
        break missingId;
      }

      id = R.id.menu_done_btn;
      Button menuDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuDoneBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root is cast to RelativeLayout, so any other
      // root type throws ClassCastException.
      return new MenuGameCenterBinding((RelativeLayout) rootView, gameCenterTitle, menuDoneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
