/*
 * Wraps one journal list row. inflate builds R.layout.list_item_journal and passes it to bind.
 * bind looks up the day, month and year texts, their date layout, the day-rating text and the
 * emoji title by id. If any child is missing, the lookup stops and a NullPointerException names
 * that id; otherwise all six views and the LinearLayout root are stored in final fields for
 * callers to fill.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovel.ms.R;

public final class ListItemJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listJournalDateDay;

  @NonNull
  public final LinearLayout listJournalDateLayout;

  @NonNull
  public final TextView listJournalDateMonth;

  @NonNull
  public final TextView listJournalDateYear;

  @NonNull
  public final TextView listJournalDayRatingText;

  /**
   * bind assigns the found view to this subclass type, so if the layout's title view is of another
   * class, that assignment fails with a ClassCastException.
   */
  @NonNull
  public final EmojiTextView title;

  private ListItemJournalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listJournalDateDay, @NonNull LinearLayout listJournalDateLayout,
      @NonNull TextView listJournalDateMonth, @NonNull TextView listJournalDateYear,
      @NonNull TextView listJournalDayRatingText, @NonNull EmojiTextView title) {
    this.rootView = rootView;
    this.listJournalDateDay = listJournalDateDay;
    this.listJournalDateLayout = listJournalDateLayout;
    this.listJournalDateMonth = listJournalDateMonth;
    this.listJournalDateYear = listJournalDateYear;
    this.listJournalDayRatingText = listJournalDayRatingText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the row is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJournalBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order: day, date layout, month, year, rating, title. The first absent
    // view ends the block with id still set to it, so only one name is reported even if several
    // views are missing.
    missingId: {
      id = R.id.list_journal_date_day;
      TextView listJournalDateDay = ViewBindings.findChildViewById(rootView, id);
      if (listJournalDateDay == null) {
        break missingId;
      }

      id = R.id.list_journal_date_layout;
      LinearLayout listJournalDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listJournalDateLayout == null) {
        break missingId;
      }

      id = R.id.list_journal_date_month;
      TextView listJournalDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (listJournalDateMonth == null) {
        break missingId;
      }

      id = R.id.list_journal_date_year;
      TextView listJournalDateYear = ViewBindings.findChildViewById(rootView, id);
      if (listJournalDateYear == null) {
        break missingId;
      }

      id = R.id.list_journal_day_rating_text;
      TextView listJournalDayRatingText = ViewBindings.findChildViewById(rootView, id);
      if (listJournalDayRatingText == null) {
        break missingId;
      }

      id = R.id.title;
      EmojiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root of list_item_journal is not a LinearLayout.
      return new ListItemJournalBinding((LinearLayout) rootView, listJournalDateDay,
          listJournalDateLayout, listJournalDateMonth, listJournalDateYear,
          listJournalDayRatingText, title);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
