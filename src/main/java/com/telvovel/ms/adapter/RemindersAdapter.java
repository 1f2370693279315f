/*
 * Shows patient reminders with a message and date. Reminders of type 2 also get thumbs-up and
 * thumbs-down buttons that report to the server whether the medication was taken, and thumbs-down
 * first opens a dialog to pick a missing-treatment reason. Both paths end in processReminder,
 * which sends a "process_one" request through the shared web service; on a 200 or 201 response it
 * removes the reminder from items and refreshes the list. When the superclass delete mode is on,
 * the built row goes through createDeleteMode, while the delete override removes a reminder
 * locally with no server call.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvanor.sdk.models.MissingTreatmentReason;
import com.fenvanor.sdk.models.PatientReminder;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.view.MissingTreatmentReasonSpinner;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unchecked")
public class RemindersAdapter extends AnyPresenceAdapter<PatientReminder> {
  private final Context context;
  private final List<PatientReminder> items;
  private static final int textViewResourceId = R.layout.list_item_reminder;
  /**
   * Month abbreviation and two-digit day only, with no year.
   */
  private final Format dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
  private static final String TAG = "RemindersAdapter";

  public RemindersAdapter(final Context context) {
    this(context, new ArrayList<>());
  }

  public RemindersAdapter(final Context context, final List<PatientReminder> values) {
    super(context, textViewResourceId, values);

    this.context = context;
    this.items = values;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // Each call inflates a new row, so listeners never attach to a view already showing another
    // reminder.
    View view = View.inflate(context, R.layout.list_item_reminder, null);

    // Declared final so the click listeners created below capture this row's reminder.
    final PatientReminder reminder = items.get(position);

    if (reminder != null) {
      TextView title = view.findViewById(R.id.title);
      title.setText(reminder.getReminderMessage());

      TextView date = view.findViewById(R.id.date);
      date.setText(dateFormat.format(reminder.getReminderOn()));

      ImageButton thumbsUpButton = view.findViewById(R.id.thumbsUp);
      thumbsUpButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Thumbs-up sends tookMedication true with no reason.
          processReminder(reminder, true);
        }
      });

      ImageButton thumbsDownButton = view.findViewById(R.id.thumbsDown);
      thumbsDownButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The dialog body comes from view_reminder_dialog, inflated with no parent and shown
          // inside an AlertDialog built on the adapter's context.
          LayoutInflater inflater = (LayoutInflater) getContext()
              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          final View layoutView =
              inflater.inflate(R.layout.view_reminder_dialog, null);

          final MissingTreatmentReasonSpinner reason =
              layoutView.findViewById(R.id.reason);

          new AlertDialog.Builder(getContext())
              .setView(layoutView)
              .setPositiveButton(R.string.option_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  // The spinner's reason is read only when OK is tapped; Cancel just closes the
                  // dialog and sends nothing.
                  processReminder(reminder, false, reason.getItem());
                }
              })
              .setNegativeButton(R.string.option_cancel, null)
              .show();
        }
      });

      // ThumbsUp and ThumbsDown buttons only show for reminders of type 2.
      if (reminder.getReminderTypeId().intValue() != 2) {
        // INVISIBLE rather than GONE keeps the buttons' space, so rows line up whether or not the
        // buttons show.
        thumbsUpButton.setVisibility(View.INVISIBLE);
        thumbsDownButton.setVisibility(View.INVISIBLE);
      }
    }

    // Delete mode is checked on every bind, so switching it takes effect the next time the list
    // redraws.
    return getDeleteMode() ? createDeleteMode(view, reminder) : view;
  }

  private void processReminder(final PatientReminder reminder, final Boolean tookMedication) {
    // Delegates with a null reason, so no reason_id is sent.
    processReminder(reminder, tookMedication, null);
  }

  @Override
  protected void delete(final PatientReminder reminder) {
    this.items.remove(reminder);
    notifyDataSetChanged();
  }

  private void processReminder(final PatientReminder reminder, final Boolean tookMedication,
                               final MissingTreatmentReason reason) {
    // Every value is sent as a string; for example, declining reminder 42 with reason 3 sends
    // reminder_id=42, took_medication=false and reason_id=3.
    HashMap<String, String> attributes = new HashMap<>();
    attributes.put("reminder_id", String.valueOf(reminder.getId()));
    attributes.put("took_medication", tookMedication.toString());

    if (reason != null) {
      attributes.put("reason_id", String.valueOf(reason.getId()));
    }

    // enqueue runs the request in the background; on Android, Retrofit delivers the callback on
    // the main thread, so items can be changed and the list notified directly.
    AnyPresenceActivity.webService
        .getPatientReminders("process_one", null, null, attributes)
        .enqueue(new Callback<List<PatientReminder>>() {
          @Override
          public void onResponse(Call<List<PatientReminder>> call,
                                 Response<List<PatientReminder>> response) {
            // Any status other than 200 or 201 is logged with its error body, and the reminder
            // stays in the list.
            if (response.code() != 200 && response.code() != 201) {
              Log.e(TAG,
                  "Failed to delete Clinician Code Request" + response.errorBody());
            } else {
              // Removing from items also changes the list returned by getItems, since both refer
              // to the same object.
              RemindersAdapter.this.items.remove(reminder);
              RemindersAdapter.this.notifyDataSetChanged();
            }
          }

          @Override
          public void onFailure(Call<List<PatientReminder>> call,
                                Throwable t) {
            // Network or conversion failures are only logged; the list is unchanged.
            Log.e(TAG, "Failed to delete Clinician Code Request", t);
          }
        });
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

  public List<PatientReminder> getItems() {
    // Returns the live list, so a caller that changes it changes what the adapter shows.
    return items;
  }

  @Override
  public boolean areAllItemsEnabled() {
    // Together with isEnabled, this disables list-item clicks and selection; the row's buttons
    // still get their own taps.
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public int getItemViewType(int position) {
    // IGNORE_ITEM_VIEW_TYPE tells the list view not to hand these rows back as convertView, which
    // matches getView always inflating a new row.
    return Adapter.IGNORE_ITEM_VIEW_TYPE;
  }
}
