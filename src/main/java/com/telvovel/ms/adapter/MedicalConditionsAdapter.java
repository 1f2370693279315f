/*
 * Lists a patient's medical conditions by name in rows that cannot be selected, reusing the
 * treatment row layout. It keeps no list field of its own and reads each row through the
 * superclass getItem. The single-argument constructor starts it with an empty ArrayList.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanor.sdk.models.PatientMedicalCondition;
import com.telvovel.ms.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MedicalConditionsAdapter extends AnyPresenceAdapter<PatientMedicalCondition> {
  private final Context context;
  private static final int textViewResourceId = R.layout.list_item_treatment;

  public MedicalConditionsAdapter(final Context context) {
    this(context, new ArrayList<>());
  }

  public MedicalConditionsAdapter(final Context context, final List<PatientMedicalCondition> values) {
    super(context, textViewResourceId, values);

    this.context = context;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // A fresh row is inflated on every call; convertView is not reused.
    View view = View.inflate(context, R.layout.list_item_treatment, null);

    final PatientMedicalCondition item = getItem(position);
    if (item != null) {
      // The condition name goes into the view with id date of the treatment layout; the title view
      // keeps its inflated content.
      TextView title = view.findViewById(R.id.date);
      title.setText(item.getMedicalConditionDenormalized());
    }

    return view;
  }

  @Override
  public boolean isEnabled(final int position) {
    return false;
  }

  @Override
  public int getItemViewType(int position) {
    // All positions report view type 0.
    if (position < 0) {
      return 0;
    } else if (position > getCount()) {
      return 0;
    }
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    if (getCount() > 0) {
      return this.getCount();
    }
    return super.getViewTypeCount();
  }
}
