/*
 * Renders journal entries as rows with a mood title and emoji, a day rating, and a date block
 * split into month, day and year. The block's background colour follows the rating. getView
 * inflates a fresh row on every call and ignores convertView, so no holder or tag is used. The
 * rating is read twice: once as text and once as the input to computeColor.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.fenvanor.sdk.models.PatientJournal;
import com.telvovel.ms.R;
import com.telvovel.ms.util.Emoji;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class JournalsAdapter extends AnyPresenceAdapter<PatientJournal> {
  private final Context context;
  private final List<PatientJournal> items;
  private static final int textViewResourceId = R.layout.list_item_journal;
  /**
   * Per-instance formatters for the three date parts, each using the default locale taken when the
   * adapter is built.
   */
  private final Format monthDateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
  private final Format dayDateFormat = new SimpleDateFormat("d", Locale.getDefault());
  private final Format yearDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

  public JournalsAdapter(final Context context, final List<PatientJournal> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // A new row is inflated each time, so nothing from a previous item can leak into it.
    View view = View.inflate(context, R.layout.list_item_journal, null);

    PatientJournal item = items.get(position);
    if (item != null) {
      // The mood value is followed by a space and the emoji that Emoji.getMoodEmoji gives for that
      // same value, then placed into the journal_label_mood string.
      EmojiTextView title = view.findViewById(R.id.title);
      title.setText(
          getContext().getString(
              R.string.journal_label_mood,
              item.getMoodDenormalized() + " " + Emoji.getMoodEmoji(item.getMoodDenormalized()))
      );

      TextView dayRating = view.findViewById(R.id.list_journal_day_rating_text);
      // A missing rating shows as empty text, while the colour below treats null
      // as 5.
      dayRating.setText(
          getContext().getString(R.string.journal_label_day_rating,
              item.getDayRating() != null ? item.getDayRating() + "" : "")
      );

      int rating = item.getDayRating() != null ? item.getDayRating() : 5;
      LinearLayout dateArea = view.findViewById(R.id.list_journal_date_layout);
      // The colour is computed from the possibly defaulted rating, so an unrated entry gets a
      // mid-range colour.
      dateArea.setBackgroundColor(computeColor(rating));

      TextView date = view.findViewById(R.id.list_journal_date_month);
      date.setText(monthDateFormat.format(item.getJournalOn()));

      date = view.findViewById(R.id.list_journal_date_day);
      date.setText(dayDateFormat.format(item.getJournalOn()));

      date = view.findViewById(R.id.list_journal_date_year);
      date.setText(yearDateFormat.format(item.getJournalOn()));
    }

    return view;
  }

  /**
   * Hue = rating × 0.333 / 10 × 360, so 0 gives 0°, 5 gives about 59.9° and 10 gives about 119.9°;
   * saturation stays at 1 and value at 0.7, and ratings outside 0..10 move the hue outside that
   * band.
   */
  private int computeColor(int dayRatingScaledToTen) {
    float hue = (dayRatingScaledToTen * .333f / 10f) * 360;

    float[] colors = new float[3];
    colors[0] = hue;
    colors[1] = 1.f;
    colors[2] = .7f;

    return Color.HSVToColor(colors);
  }

  @Override
  public int getItemViewType(int position) {
    if (position < 0) {
      return 0;
    } else if (position > getCount()) {
      return 0;
    }
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    // A non-empty list reports one view type per item; an empty one uses the superclass value.
    if (getCount() > 0) {
      return this.getCount();
    }
    return super.getViewTypeCount();
  }

  @Override
  public int getCount() {
    return items.size();
  }
}
