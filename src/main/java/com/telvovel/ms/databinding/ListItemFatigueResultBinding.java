/*
 * Holds typed references to the twelve child views of the list_item_fatigue_result layout, which
 * has a LinearLayout root: four ImageViews, six TextViews and two nested LinearLayouts. Callers
 * inflate through either inflate overload or pass an existing view to bind; both paths end in
 * bind, which resolves the twelve IDs one by one and throws on the first that is absent. The
 * constructor is private and receives only views that were found, so code holding an instance can
 * use each field without null checks.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

/**
 * Immutable once built; binding the same root view again yields a new object that points at the
 * same child views.
 */
public final class ListItemFatigueResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fatigueCogImg;

  @NonNull
  public final TextView fatigueCogNum;

  @NonNull
  public final LinearLayout fatigueCompleteLayout;

  @NonNull
  public final ImageView fatigueIncompleteImg;

  @NonNull
  public final LinearLayout fatigueIncompleteLayout;

  @NonNull
  public final ImageView fatiguePhysicalImg;

  @NonNull
  public final TextView fatiguePhysicalNum;

  @NonNull
  public final ImageView fatiguePsychosocialImg;

  @NonNull
  public final TextView fatiguePsychosocialNum;

  @NonNull
  public final TextView fatigueResultsDate;

  @NonNull
  public final TextView fatigueStatus;

  @NonNull
  public final TextView fatigueTotalScale;

  /**
   * Private, so an instance can come only from bind, which supplies the twelve views in the same
   * order as the fields.
   */
  private ListItemFatigueResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fatigueCogImg, @NonNull TextView fatigueCogNum,
      @NonNull LinearLayout fatigueCompleteLayout, @NonNull ImageView fatigueIncompleteImg,
      @NonNull LinearLayout fatigueIncompleteLayout, @NonNull ImageView fatiguePhysicalImg,
      @NonNull TextView fatiguePhysicalNum, @NonNull ImageView fatiguePsychosocialImg,
      @NonNull TextView fatiguePsychosocialNum, @NonNull TextView fatigueResultsDate,
      @NonNull TextView fatigueStatus, @NonNull TextView fatigueTotalScale) {
    this.rootView = rootView;
    this.fatigueCogImg = fatigueCogImg;
    this.fatigueCogNum = fatigueCogNum;
    this.fatigueCompleteLayout = fatigueCompleteLayout;
    this.fatigueIncompleteImg = fatigueIncompleteImg;
    this.fatigueIncompleteLayout = fatigueIncompleteLayout;
    this.fatiguePhysicalImg = fatiguePhysicalImg;
    this.fatiguePhysicalNum = fatiguePhysicalNum;
    this.fatiguePsychosocialImg = fatiguePsychosocialImg;
    this.fatiguePsychosocialNum = fatiguePsychosocialNum;
    this.fatigueResultsDate = fatigueResultsDate;
    this.fatigueStatus = fatigueStatus;
    this.fatigueTotalScale = fatigueTotalScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFatigueResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFatigueResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens in the next step, and
    // requesting it with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_fatigue_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFatigueResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the field order, and id is assigned before each search so that when a
    // view is missing, the break leaves id holding exactly that ID. For example, if
    // fatigue_physical_num is absent, the first six lookups succeed, the seventh returns null, and
    // control jumps past the block with id equal to R.id.fatigue_physical_num.
    missingId: {
      id = R.id.fatigue_cog_img;
      ImageView fatigueCogImg = ViewBindings.findChildViewById(rootView, id);
      if (fatigueCogImg == null) {
        break missingId;
      }

      id = R.id.fatigue_cog_num;
      TextView fatigueCogNum = ViewBindings.findChildViewById(rootView, id);
      if (fatigueCogNum == null) {
        break missingId;
      }

      id = R.id.fatigue_complete_layout;
      LinearLayout fatigueCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueCompleteLayout == null) {
        break missingId;
      }

      id = R.id.fatigue_incomplete_img;
      ImageView fatigueIncompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (fatigueIncompleteImg == null) {
        break missingId;
      }

      id = R.id.fatigue_incomplete_layout;
      LinearLayout fatigueIncompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueIncompleteLayout == null) {
        break missingId;
      }

      id = R.id.fatigue_physical_img;
      ImageView fatiguePhysicalImg = ViewBindings.findChildViewById(rootView, id);
      if (fatiguePhysicalImg == null) {
        break missingId;
      }

      id = R.id.fatigue_physical_num;
      TextView fatiguePhysicalNum = ViewBindings.findChildViewById(rootView, id);
      if (fatiguePhysicalNum == null) {
        break missingId;
      }

      id = R.id.fatigue_psychosocial_img;
      ImageView fatiguePsychosocialImg = ViewBindings.findChildViewById(rootView, id);
      if (fatiguePsychosocialImg == null) {
        break missingId;
      }

      id = R.id.fatigue_psychosocial_num;
      TextView fatiguePsychosocialNum = ViewBindings.findChildViewById(rootView, id);
      if (fatiguePsychosocialNum == null) {
        break missingId;
      }

      id = R.id.fatigue_results_date;
      TextView fatigueResultsDate = ViewBindings.findChildViewById(rootView, id);
      if (fatigueResultsDate == null) {
        break missingId;
      }

      id = R.id.fatigue_status;
      TextView fatigueStatus = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus == null) {
        break missingId;
      }

      id = R.id.fatigue_total_scale;
      TextView fatigueTotalScale = ViewBindings.findChildViewById(rootView, id);
      if (fatigueTotalScale == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the root is another ViewGroup type.
      return new ListItemFatigueResultBinding((LinearLayout) rootView, fatigueCogImg, fatigueCogNum,
          fatigueCompleteLayout, fatigueIncompleteImg, fatigueIncompleteLayout, fatiguePhysicalImg,
          fatiguePhysicalNum, fatiguePsychosocialImg, fatiguePsychosocialNum, fatigueResultsDate,
          fatigueStatus, fatigueTotalScale);
    }
    // The int ID becomes its resource name, one ending in id/fatigue_physical_num in the case
    // above, and the exception message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
