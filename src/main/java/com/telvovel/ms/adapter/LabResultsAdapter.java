/*
 * Shows lab results as rows with the test type as title, a status line and a formatted result
 * date, all read from the list passed to the constructor. getView inflates a new row on every call
 * instead of reusing convertView. The view-type methods report type 0 for every position.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientLabResult;
import com.telvovel.ms.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LabResultsAdapter extends AnyPresenceAdapter<PatientLabResult> {

  private final Context context;
  private final List<PatientLabResult> items;
  private static final int textViewResourceId = R.layout.list_item_lab_result;
  private static final Format dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

  public LabResultsAdapter(final Context context, final List<PatientLabResult> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // The row is rebuilt from the layout each time, so convertView plays no part.
    View view = View.inflate(context, R.layout.list_item_lab_result, null);

    // An out-of-range position makes items.get throw; a null entry returns the row unfilled.
    PatientLabResult item = items.get(position);
    if (item != null) {
      TextView title = view.findViewById(R.id.title);
      title.setText(item.getTestTypeDenormalized());

      TextView desc = view.findViewById(R.id.desc);
      desc.setText(item.getLabResultStatDenormalized());

      TextView date = view.findViewById(R.id.date);
      // DateFormat.format accepts only Date or Number, so a null getLabResultOn makes this throw
      // IllegalArgumentException.
      date.setText(dateFormat.format(item.getLabResultOn()));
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
    // Reports one view type per item when the list is non-empty.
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
