/*
 * Checks journal entries against the stub server: adding, editing the note, deleting, and the
 * photo row. openJournals can seed one entry through the app's own journal model before the list
 * opens. Screens are built by hand from queued intents, with the list paused while its editor is
 * open. Saving finishes the editor, hands its result to the list and resumes the list. listedNotes
 * turns the list's adapter into the entries' notes for the checks. The row helper finds an editor
 * row by its item type and scrolls it into view before it is used.
 */
package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.sdk.models.Mood;
import com.fenvanor.sdk.models.PatientJournal;
import com.fenvanor.ui.journal.EditJournalActivity;
import com.fenvanor.ui.journal.EditJournalItemsType;
import com.google.gson.JsonObject;
import com.telvovel.ms.editactivities.EditPhotoActivity;
import com.telvovel.ms.fragment.JournalsListFragment;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.view.MoodSpinner;
import com.telvovel.ms.view.POCSlider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JournalsActivityTest extends AppTest {

    private static final String PASSWORD = "journal-pass-1";

    @Test
    public void addingAnEntrySavesItOnTheServerAndListsIt() {
        ActivityController<JournalsActivity> journals = openJournals(register(), null);
        shadowOf(journals.get()).clickMenuItem(R.id.add);
        EditJournalActivity edit = openEditor(journals);

        MoodSpinner mood = row(edit, EditJournalItemsType.MOOD).findViewById(R.id.list_item_edit_journal_spinner);
        // The spinner's moods load later, so the test waits before looking up "Calm".
        Screens.await(() -> mood.getItems() != null);
        mood.setSelection(indexOf(mood.getItems(), "Calm"));
        // The main looper is run so the selection is handled before the next rows are used.
        settle();
        ((POCSlider) row(edit, EditJournalItemsType.SLIDER).findViewById(R.id.list_item_edit_journal_slider)).setProgress(8);
        ((EditText) row(edit, EditJournalItemsType.NOTES).findViewById(R.id.list_item_edit_journal_notes)).setText("Added a journal entry");
        JsonObject saved = save(journals, edit, "Added a journal entry");

        assertEquals(UserRepository.getUserId(edit), Integer.valueOf(saved.get("patient_id").getAsInt()));
        // The chosen mood is stored by id as well as by its name.
        assertEquals(2, saved.get("mood_id").getAsInt());
        assertEquals("Calm", saved.get("mood_denormalized").getAsString());
        assertEquals(8, saved.get("day_rating").getAsInt());
        assertEquals(List.of("Added a journal entry"), listedNotes(journals.get()));
    }

    @Test
    public void editingAnEntryUpdatesItsNote() {
        ActivityController<JournalsActivity> journals = openJournals(register(), "Old note");
        EditJournalActivity edit = openListedEntry(journals);

        EditText notes = row(edit, EditJournalItemsType.NOTES).findViewById(R.id.list_item_edit_journal_notes);
        assertEquals("Old note", notes.getText().toString());
        notes.setText("New note");
        JsonObject saved = save(journals, edit, "New note");

        // Editing keeps a single record for the user, and the seeded pain rating of 4 is kept.
        assertEquals(1, Screens.recordsOf("patient_journals", saved.get("patient_id").getAsInt()).size());
        assertEquals(4, saved.get("pain_rating").getAsInt());
        assertEquals(List.of("New note"), listedNotes(journals.get()));
    }

    @Test
    public void deletingAnEntryArchivesItAndDropsItFromTheList() {
        ActivityController<JournalsActivity> journals = openJournals(register(), "To be deleted");
        EditJournalActivity edit = openListedEntry(journals);

        shadowOf(edit).clickMenuItem(R.id.delete);
        Screens.await(edit::isFinishing);
        List<JsonObject> stored = Screens.recordsOf("patient_journals", UserRepository.getUserId(edit));
        // Deleting sets the archived flag instead of removing the record, and the reloaded list
        // then leaves it out.
        assertEquals(1, stored.get(0).get("archived").getAsInt());
        backToList(journals);
        assertEquals(List.of(), listedNotes(journals.get()));
    }

    @Test
    public void photoRowOpensThePhotoScreenForTheEntry() {
        // The device is made to report a camera before the screens are built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ActivityController<JournalsActivity> journals = openJournals(register(), "With a photo");
        EditJournalActivity edit = openListedEntry(journals);

        row(edit, EditJournalItemsType.PHOTO).findViewById(R.id.list_item_edit_journal_add_photo_btn).performClick();
        Intent photo = shadowOf(edit).getNextStartedActivity();

        assertEquals(EditPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The photo screen gets the id of the entry being edited.
        assertEquals(Screens.recordsOf("patient_journals", UserRepository.getUserId(edit)).get(0).get("id").getAsInt(),
                photo.getIntExtra("patient_journal_id", -1));
        // Building the photo screen from that intent checks that it sets up without throwing.
        Robolectric.buildActivity(EditPhotoActivity.class, photo).setup();
    }

    /** Registers a new account through the app's profile model and returns its e-mail. */
    private static String register() {
        return Screens.newAccount("journal", PASSWORD, new JsonObject());
    }

    /**
     * Logs in, clicks Home's journal tile and returns the journal list once loaded; a note, if
     * given, is first stored (with a pain rating of 4) as one entry of the user through the app's
     * journal model.
     */
    private static ActivityController<JournalsActivity> openJournals(String email, String note) {
        Activity home = Screens.logIn(email, PASSWORD);
        if (note != null) {
            PatientJournal journal = new PatientJournal();
            journal.setAppId(1);
            journal.setPatientId(UserRepository.getUserId(home));
            journal.setJournalOn(new Date());
            journal.setNotes(note);
            journal.setPainRating(4);
            // The callbacks do nothing; the test instead waits until the server holds the one
            // record.
            journal.insert(new Callback<PatientJournal>() {
                @Override
                public void onResponse(Call<PatientJournal> call, Response<PatientJournal> response) {
                }

                @Override
                public void onFailure(Call<PatientJournal> call, Throwable t) {
                }
            });
            Screens.await(() -> Screens.recordsOf("patient_journals", UserRepository.getUserId(home)).size() == 1);
        }
        Screens.await(() -> Screens.viewWithText(home.getWindow().getDecorView(), "Journal") != null);
        // The loop empties the queue of activities Home started itself, so the next intent read is
        // the tile's.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what Home started on its own
        }
        View tile = Screens.viewWithText(home.getWindow().getDecorView(), "Journal");
        // The text view may not take clicks itself, so the loop climbs to the nearest ancestor
        // with a click listener.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<JournalsActivity> journals = Robolectric.buildActivity(JournalsActivity.class, intent).setup();
        // listedNotes is null until the fragment has an adapter, so this waits for the first load.
        Screens.await(() -> listedNotes(journals.get()) != null);
        return journals;
    }

    /** Taps the first listed entry and returns the editor it opens. */
    private static EditJournalActivity openListedEntry(ActivityController<JournalsActivity> journals) {
        ListView list = fragment(journals.get()).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return openEditor(journals);
    }

    private static EditJournalActivity openEditor(ActivityController<JournalsActivity> journals) {
        Intent intent = shadowOf(journals.get()).getNextStartedActivity();
        journals.pause();
        EditJournalActivity edit = Robolectric.buildActivity(EditJournalActivity.class, intent).setup().get();
        RecyclerView rows = edit.findViewById(R.id.edit_journal_recycler_view);
        Screens.await(() -> rows.getAdapter() != null);
        return edit;
    }

    /** Saves the editor, returns the stored entry with that note and hands the result back to the list. */
    private static JsonObject save(ActivityController<JournalsActivity> journals, EditJournalActivity edit, String note) {
        shadowOf(edit).clickMenuItem(R.id.save);
        Screens.await(edit::isFinishing);
        // The result is handed back under an intent for the editor class, since the test did not
        // start the editor for a result.
        shadowOf(journals.get()).receiveResult(new Intent(journals.get(), EditJournalActivity.class),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        backToList(journals);
        // The saved entry is picked by its note, because a user can have more than one stored
        // record.
        return Screens.recordsOf("patient_journals", UserRepository.getUserId(edit)).stream()
                .filter(row -> note.equals(row.get("notes").getAsString())).findFirst().orElseThrow();
    }

    /** Resumes the list, as on coming back to it, and waits for its reload. */
    private static void backToList(ActivityController<JournalsActivity> journals) {
        Object before = fragment(journals.get()).getListAdapter();
        journals.resume();
        Screens.await(() -> fragment(journals.get()).getListAdapter() != before);
    }

    /** The row of that type, scrolled into view. */
    private static View row(Activity edit, EditJournalItemsType type) {
        RecyclerView rows = edit.findViewById(R.id.edit_journal_recycler_view);
        int position = 0;
        // The search starts at position 0 and takes the first position whose item type equals the
        // enum's ordinal.
        while (rows.getAdapter().getItemViewType(position) != type.ordinal()) {
            position++;
        }
        rows.scrollToPosition(position);
        // After the scroll the looper runs, so the row is laid out and has a view holder to
        // return.
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void settle() {
        // The main looper runs for 100 ms of simulated time, so posted and delayed work can
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static JournalsListFragment fragment(FragmentActivity journals) {
        return (JournalsListFragment) journals.getSupportFragmentManager().findFragmentByTag("journals_list");
    }

    /** The notes of the listed entries, or null while the list has not loaded. */
    private static List<String> listedNotes(FragmentActivity journals) {
        JournalsListFragment fragment = fragment(journals);
        // Null here tells "not loaded" apart from an empty list, which gives an empty list of
        // notes.
        if (fragment == null || fragment.getListAdapter() == null) {
            return null;
        }
        List<String> notes = new java.util.ArrayList<>();
        for (int i = 0; i < fragment.getListAdapter().getCount(); i++) {
            notes.add(((PatientJournal) fragment.getListAdapter().getItem(i)).getNotes());
        }
        return notes;
    }

    private static int indexOf(List<Mood> moods, String name) {
        for (int i = 0; i < moods.size(); i++) {
            if (name.equals(moods.get(i).getName())) {
                return i;
            }
        }
        // A missing mood fails the test with its name instead of selecting index -1.
        throw new AssertionError("no mood " + name);
    }
}
