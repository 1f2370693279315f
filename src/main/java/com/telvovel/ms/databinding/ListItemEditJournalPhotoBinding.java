/*
 * Binds the list_item_edit_journal_photo layout: an ImageView, a ProgressBar and an add-photo
 * Button under a ConstraintLayout root. Callers inflate through either overload or bind an
 * existing view, and bind is the single place where children are looked up and checked. The
 * resulting holder has only final fields and exists only if all three views were found.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemEditJournalPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editJournalPhotoImg;

  @NonNull
  public final ProgressBar editJournalPhotoImgDlProgress;

  @NonNull
  public final Button listItemEditJournalAddPhotoBtn;

  private ListItemEditJournalPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editJournalPhotoImg,
      @NonNull ProgressBar editJournalPhotoImgDlProgress,
      @NonNull Button listItemEditJournalAddPhotoBtn) {
    this.rootView = rootView;
    this.editJournalPhotoImg = editJournalPhotoImg;
    this.editJournalPhotoImgDlProgress = editJournalPhotoImgDlProgress;
    this.listItemEditJournalAddPhotoBtn = listItemEditJournalAddPhotoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditJournalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. Passing a parent through the other overload lets the root's layout
    // parameters be built for that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditJournalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root itself. Any attachment is
    // done with addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_edit_journal_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditJournalPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, progress bar, then button. The first null stops the search, so the
    // exception reports only that ID even if later views are missing too.
    missingId: {
      id = R.id.edit_journal_photo_img;
      ImageView editJournalPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPhotoImg == null) {
        break missingId;
      }

      id = R.id.edit_journal_photo_img_dl_progress;
      ProgressBar editJournalPhotoImgDlProgress = ViewBindings.findChildViewById(rootView, id);
      if (editJournalPhotoImgDlProgress == null) {
        break missingId;
      }

      id = R.id.list_item_edit_journal_add_photo_btn;
      Button listItemEditJournalAddPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (listItemEditJournalAddPhotoBtn == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ListItemEditJournalPhotoBinding((ConstraintLayout) rootView, editJournalPhotoImg,
          editJournalPhotoImgDlProgress, listItemEditJournalAddPhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
