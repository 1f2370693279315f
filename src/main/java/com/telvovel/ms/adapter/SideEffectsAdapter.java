/*
 * Lists side effects by name and date, using the treatment row layout. getView inflates a new row
 * on each call and reads items from the list given to the constructor. The single-argument
 * constructor starts it with an empty ArrayList.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientSideEffect;
import com.telvovel.ms.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unchecked")
public class SideEffectsAdapter extends AnyPresenceAdapter<PatientSideEffect> {
  private final Context context;
  private final List<PatientSideEffect> items;
  private static final int textViewResourceId = R.layout.list_item_treatment;
  /**
   * Month abbreviation, two-digit day and four-digit year in the default locale.
   */
  private final Format dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

  public SideEffectsAdapter(final Context context) {
    this(context, new ArrayList<>());
  }

  public SideEffectsAdapter(final Context context, final List<PatientSideEffect> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // No reuse of convertView; every bind inflates a fresh row.
    View view = View.inflate(context, R.layout.list_item_treatment, null);

    // items.get throws for an out-of-range position; a null entry leaves the row as inflated.
    PatientSideEffect item = items.get(position);
    if (item != null) {
      TextView title = view.findViewById(R.id.title);
      title.setText(item.getSideEffectDenormalized());

      TextView date = view.findViewById(R.id.date);
      // DateFormat.format accepts only Date or Number, so a null getSideEffectOn throws
      // IllegalArgumentException.
      date.setText(dateFormat.format(item.getSideEffectOn()));
    }

    return view;
  }

  @Override
  public int getItemViewType(int position) {
    // Every branch returns 0.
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
