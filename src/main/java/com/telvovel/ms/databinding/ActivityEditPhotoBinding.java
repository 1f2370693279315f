/*
 * Binds the activity_edit_photo layout, a LinearLayout root holding a caption EditText, an
 * ImageView, three Buttons and a TextView. inflate builds the tree and hands its root to bind.
 * bind resolves the six children by id in a fixed order, then either builds the object or throws,
 * naming the first id it could not find. All references are final and set once, so callers read
 * the same view objects for the life of the instance.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ActivityEditPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captionText;

  @NonNull
  public final Button chooseBtn;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final Button remove;

  @NonNull
  public final Button takeBtn;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, after all six lookups have returned views, so every field is non-null.
   */
  private ActivityEditPhotoBinding(@NonNull LinearLayout rootView, @NonNull EditText captionText,
      @NonNull Button chooseBtn, @NonNull ImageView photoImg, @NonNull Button remove,
      @NonNull Button takeBtn, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.chooseBtn = chooseBtn;
    this.photoImg = photoImg;
    this.remove = remove;
    this.takeBtn = takeBtn;
    this.textView2 = textView2;
  }

  /**
   * Returns the LinearLayout root that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's own root; a given parent only supplies layout
    // parameters for it.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the block, it names the missing
    // view.
    int id;
    missingId: {
      // Lookups stop at the first null; if both choose_btn and take_btn were missing, the
      // exception would name choose_btn because it is checked first.
      id = R.id.caption_text;
      EditText captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.choose_btn;
      Button chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.take_btn;
      Button takeBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Unlike the ScrollView roots of the exacerbation and lab result bindings, the root here is
      // cast to LinearLayout, so the layout's top element must be one.
      return new ActivityEditPhotoBinding((LinearLayout) rootView, captionText, chooseBtn, photoImg,
          remove, takeBtn, textView2);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
