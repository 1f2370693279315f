/*
 * Shows each patient treatment as one line of text in the platform's simple_list_item_1 layout.
 * The text is the first non-empty value among the treatment name, getMedicationDenormalized and
 * the treatment type. Rows are recycled: a row is inflated only when convertView is null, and its
 * text view is kept in a holder stored as the tag.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientTreatment;

import java.util.List;

public class TreatmentMedicationsAdapter extends AnyPresenceAdapter<PatientTreatment> {

  private final Context context;
  private final List<PatientTreatment> items;
  private static final int textViewResourceId = android.R.layout.simple_list_item_1;

  public TreatmentMedicationsAdapter(final Context context, final List<PatientTreatment> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    TreatmentMedViewHolderItem mHolder;
    // A new row and holder are built only when nothing is recycled; otherwise the tag set here is
    // cast back, which assumes recycled rows came from this branch.
    if (convertView == null) {
      final View mContentView = View.inflate(context, android.R.layout.simple_list_item_1, null);
      mHolder = new TreatmentMedViewHolderItem();
      mHolder.titleItem = mContentView.findViewById(android.R.id.text1);

      mContentView.setTag(mHolder);
      convertView = mContentView;
    } else {
      mHolder = (TreatmentMedViewHolderItem) convertView.getTag();
    }

    // A null entry skips binding, so a recycled row keeps its previous text.
    PatientTreatment item = items.get(position);
    if (item != null) {
      // For example, an empty treatment name with medication "X" shows "X"; when both are null or
      // empty, the treatment type is shown whatever it is.
      if (item.getTreatmentName() != null && !item.getTreatmentName().isEmpty()) {
        mHolder.titleItem.setText(item.getTreatmentName());
      } else if (item.getMedicationDenormalized() != null && !item.getMedicationDenormalized().isEmpty()) {
        mHolder.titleItem.setText(item.getMedicationDenormalized());
      } else {
        mHolder.titleItem.setText(item.getTreatmentTypeDenormalized());
      }
    }

    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    if (position < 0) {
      // All positions report view type 0.
      return 0;
    } else if (position > getCount()) {
      return 0;
    }
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    if (getCount() > 0) {
      // A non-empty list reports one view type per item; an empty one uses the superclass value.
      return this.getCount();
    }
    return super.getViewTypeCount();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  /**
   * Holds the row's single text view so recycled rows skip findViewById.
   */
  static class TreatmentMedViewHolderItem {
    TextView titleItem;
  }
}
