/*
 * Binds a list of patient fatigue results to list rows. Each row shows the result's creation date
 * and either its four scale scores or an incomplete state. getView reuses a recycled row when one
 * is passed in and keeps its child views in a holder stored as the row's tag, so inflation and
 * findViewById run once per row view rather than on every bind. Rows are read from the list kept
 * in items, which is also handed to the superclass constructor.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientFatigueResult;
import com.telvovel.ms.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public class FatigueResultAdapter extends AnyPresenceAdapter<PatientFatigueResult> {

  private final Context context;
  private final List<PatientFatigueResult> items;
  private static final int textViewResourceId = R.layout.list_item_fatigue_result;
  // Month abbreviation, two-digit day and four-digit year; the default locale is read once, when
  // the class is initialised, so a later locale change does not reach this formatter.
  private static final Format dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

  public FatigueResultAdapter(final Context context, final List<PatientFatigueResult> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {

    FatigueResultViewHolder mHolder;

    // A null convertView means there is no row to recycle, so one is inflated and its child
    // lookups are cached; the else branch casts the tag back, which assumes every recycled row was
    // built here.
    if (convertView == null) {
      final View mContentView = View.inflate(getContext(), R.layout.list_item_fatigue_result, null);

      mHolder = new FatigueResultViewHolder();
      mHolder.resultsDate = mContentView.findViewById(R.id.fatigue_results_date);
      mHolder.status = mContentView.findViewById(R.id.fatigue_status);
      mHolder.cog = mContentView.findViewById(R.id.fatigue_cog_num);
      mHolder.physical = mContentView.findViewById(R.id.fatigue_physical_num);
      mHolder.psychosocial = mContentView.findViewById(R.id.fatigue_psychosocial_num);
      mHolder.totalScale = mContentView.findViewById(R.id.fatigue_total_scale);
      mHolder.incompleteLayout = mContentView.findViewById(R.id.fatigue_incomplete_layout);
      mHolder.completeLayout = mContentView.findViewById(R.id.fatigue_complete_layout);

      mContentView.setTag(mHolder);
      convertView = mContentView;
    } else {
      mHolder = (FatigueResultViewHolder) convertView.getTag();
    }

    // items.get throws IndexOutOfBoundsException outside 0..size-1; a null entry skips binding, so
    // a recycled row keeps whatever its previous item showed.
    PatientFatigueResult result = items.get(position);
    if (result != null) {
      mHolder.resultsDate.setText(dateFormat.format(result.getCreatedOn()));

      // Both layouts have their visibility set in each branch because a recycled row may carry the
      // other state; scores are written only for completed results, so a hidden complete layout
      // can still hold an earlier item's numbers.
      if (result.getIsCompleted()) {
        mHolder.status.setText(R.string.complete);
        mHolder.status.setTextColor(Color.GREEN);

        mHolder.cog.setText(String.valueOf(result.getCognitiveSubscale()));
        mHolder.physical.setText(String.valueOf(result.getPhysicalSubscale()));
        mHolder.psychosocial.setText(String.valueOf(result.getPsychosocialSubscale()));
        mHolder.totalScale.setText(String.valueOf(result.getTotalSubscale()));
        mHolder.incompleteLayout.setVisibility(View.GONE);
        mHolder.completeLayout.setVisibility(View.VISIBLE);
      } else {
        mHolder.status.setText(R.string.incomplete);
        mHolder.status.setTextColor(Color.RED);

        mHolder.incompleteLayout.setVisibility(View.VISIBLE);
        mHolder.completeLayout.setVisibility(View.GONE);
      }
    }

    return convertView;
  }

  @Override
  public int getItemViewType(int position) {
    // Every branch returns 0, so all rows report the same view type whatever the position.
    if (position < 0) {
      return 0;
    } else if (position > getCount()) {
      return 0;
    }
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    // A non-empty list reports as many view types as it has items; an empty list falls back to the
    // superclass value.
    if (getCount() > 0) {
      return this.getCount();
    }
    return super.getViewTypeCount();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  // Caches a row's child views so a recycled row can be rebound without repeating findViewById.
  private static class FatigueResultViewHolder {
    TextView resultsDate;
    TextView status;
    TextView cog;
    TextView physical;
    TextView psychosocial;
    TextView totalScale;
    LinearLayout incompleteLayout;
    LinearLayout completeLayout;
  }
}
