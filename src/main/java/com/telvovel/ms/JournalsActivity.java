/*
 * Shows the journal list and an add action. Tapping add opens EditJournalActivity with a new
 * PatientJournal filled in for the logged-in patient and the current date. When the editor returns
 * RESULT_OK for this request code, game points for the JOURNAL context are checked, and a raffle
 * badge is shown if they qualify. Every other menu item goes to the shared Menu.options handler.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import com.fenvanor.games.models.GamePointContext;
import com.fenvanor.games.models.GameStatus;
import com.fenvanor.gamification.GameUtilities;
import com.fenvanor.sdk.models.PatientJournal;
import com.fenvanor.ui.journal.EditJournalActivity;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.UserRepository;

import java.util.Date;

public class JournalsActivity extends UserActivity {

    /**
     * Links the editor launched from onOptionsItemSelected to the result check in
     * onActivityResult.
     */
    private static final int ADD_JOURNAL_REQUEST_CODE = 1812;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal);
        setGoogleAnalyticViewName("Journal List");

        // Uses the emoji font bundled with the app, so emoji in journal text can render whatever
        // fonts the device has.
        EmojiCompat.init(new BundledEmojiCompatConfig(this));
    }

    /**
     * Left empty, so nothing happens on this screen when the game status finishes loading.
     */
    @Override
    public void onLoadGameStatusComplete(GameStatus gameStatus) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Collect game points when exit edit journal screen successfully.
        if (resultCode == RESULT_OK && requestCode == ADD_JOURNAL_REQUEST_CODE) {
            // The user and gameStatus fields are inherited from UserActivity, and the badge is
            // shown only when this call returns true.
            if (GameUtilities.checkRaffleAndStoreGamePoints(this, user, gameStatus, GamePointContext.JOURNAL)) {
                View contentView = getWindow().getDecorView().getRootView();
                // displayRaffleBadge takes a FrameLayout, so the root view is used directly when
                // it is one and is otherwise wrapped in a new FrameLayout.
                if (contentView instanceof FrameLayout) {
                    GameUtilities.displayRaffleBadge(this, (FrameLayout) contentView, user, gameStatus, GamePointContext.JOURNAL);
                } else {
                    FrameLayout frameLayout = new FrameLayout(this);
                    frameLayout.addView(contentView);
                    GameUtilities.displayRaffleBadge(this, frameLayout, user, gameStatus, GamePointContext.JOURNAL);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item except add goes to the shared handler, and true is returned in both branches.
        if (item.getItemId() != R.id.add) {
            com.telvovel.ms.util.Menu.options(item.getItemId(),this);
        } else {
            Intent intent = new Intent(this, EditJournalActivity.class);
            PatientJournal patientJournal = new PatientJournal();
            // No id is set, so the editor receives a journal that has not been saved yet.
            patientJournal.setId(null);
            patientJournal.setAppId(1);
            patientJournal.setPatientId(UserRepository.getLoggedInUser().getId());
            patientJournal.setJournalOn(new Date());
            // The editor reads the journal from the "object" extra.
            intent.putExtra("object",patientJournal);
            startActivityForResult(intent,ADD_JOURNAL_REQUEST_CODE);
        }
        return true;
    }
}
