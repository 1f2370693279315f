/*
 * Adapts a list of Medication objects to rows of the platform's one-line list layout, putting each
 * medication's name in the row's text. getView reuses recycled rows and keeps each row's text view
 * in a holder stored as the view's tag.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.Medication;

import java.util.List;

/**
 * One row per medication, showing its name.
 */
public class MedicationsAdapter extends AnyPresenceAdapter<Medication> {

  private final Context context;
  private final List<Medication> items;
  private static final int textViewResourceId = android.R.layout.simple_list_item_1;

  public MedicationsAdapter(final Context context, final List<Medication> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    MedicationViewHolderItem mHolder;
    // A row is inflated only when no recycled view is offered; the holder saved in the tag lets
    // later calls skip the findViewById lookup.
    if (convertView == null) {
      final View mContentView = View.inflate(context, textViewResourceId, null);
      mHolder = new MedicationViewHolderItem();
      mHolder.titleItem = mContentView.findViewById(android.R.id.text1);

      mContentView.setTag(mHolder);
      convertView = mContentView;
    } else {
      mHolder = (MedicationViewHolderItem) convertView.getTag();
    }

    Medication item = items.get(position);
    if (item != null) {
      mHolder.titleItem.setText(item.getName());
    }

    return convertView;
  }

  /**
   * Holds the single text view so findViewById runs only once per inflated row.
   */
  static class MedicationViewHolderItem {
    TextView titleItem;
  }
}
