package com.telvovel.ms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvanor.games.models.GamePointContext;
import com.fenvanor.gamification.GameUtilities;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.databinding.ActivityFatigueResultBinding;
import com.telvovel.ms.editactivities.EditFatigueAnswerActivity;

/**
 * Fatigue result list screen; its layout holds FatigueResultListFragment. A new questionnaire is
 * answered in EditFatigueAnswerActivity, and game points are awarded when it returns successfully.
 */
public class FatigueResultSelectionActivity extends UserActivity {

    /**
     * Must match the check in onActivityResult, or saved questionnaires earn no points.
     */
    private static final int ADD_FATIGUE_REQUEST_CODE = 1813;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityFatigueResultBinding.inflate(getLayoutInflater()).getRoot());
        setGoogleAnalyticViewName("Fatigue Results List");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == ADD_FATIGUE_REQUEST_CODE) {
            if (GameUtilities.checkRaffleAndStoreGamePoints(this, user, gameStatus, GamePointContext.FATIGUE)) {
                View contentView = getWindow().getDecorView().getRootView();
                if (contentView instanceof FrameLayout) {
                    GameUtilities.displayRaffleBadge(this, (FrameLayout) contentView, user, gameStatus, GamePointContext.FATIGUE);
                } else {
                    FrameLayout frameLayout = new FrameLayout(this);
                    frameLayout.addView(contentView);
                    GameUtilities.displayRaffleBadge(this, frameLayout, user, gameStatus, GamePointContext.FATIGUE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than add is passed to the shared menu handler.
        if (item.getItemId() != R.id.add) {
            com.telvovel.ms.util.Menu.options(item.getItemId(), this);
        } else {
            // Without a result id the editor starts a blank questionnaire.
            startActivityForResult(new Intent(this, EditFatigueAnswerActivity.class), ADD_FATIGUE_REQUEST_CODE);
        }
        return true;
    }
}
