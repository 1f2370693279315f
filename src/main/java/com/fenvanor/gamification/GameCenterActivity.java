/*
 * Shows the player's raffle progress: a level badge, monthly score, tickets, points still needed
 * and switchable instructions, rules or prize text. A GameStatus arrives first from the launching
 * Intent and is then refreshed every four seconds while the screen is in the foreground. Each
 * refresh is an asynchronous Retrofit call whose reply replaces the shared gameStatus field and
 * redraws the views through updateUI. A designated test account also gets buttons that post point
 * increments to the games service.
 */
package com.fenvanor.gamification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.fenvanor.games.GamesInterface;
import com.fenvanor.games.GamesServiceGenerator;
import com.fenvanor.games.models.GamePoints;
import com.fenvanor.games.models.GameStatus;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameCenterActivity extends UserActivity {
    public static final String GAME_STATUS_EXTRA = "GAME_STATUS";
    private static final String TAG = GameCenterActivity.class.getSimpleName();
    /**
     * Created with the activity on the main thread, so posted runnables, including the polling
     * loop, run on the UI thread.
     */
    Handler handler = new Handler();
    private GameBadge badge;
    private TextView raffleTickets;
    private TextView pointsToGo;
    private TextView atPointsTotal;
    private TextView description;
    private TextView pointsNeeded;
    private TextView claimGift;
    private TextView expiresIn;
    private MultiStateToggleButton instructionsRulesPrizes;
    /**
     * Latest known status, shared by the Intent extra, the polling callback, the toggle listener
     * and the test actions; null until the Intent or a successful poll supplies one.
     */
    private GameStatus gameStatus = null;
    /**
     * Polls the status and then reschedules itself four seconds later, giving a steady refresh
     * until onPause removes the pending post.
     */
    private final Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
           loadGameStatus();
           handler.postDelayed(runnableCode, 4000);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_center);
        // The badge wraps the level image and title views, so it must exist before updateUI runs
        // below.
        badge = new GameBadge((ImageView)findViewById(R.id.level_image),(TextView)findViewById(R.id.level_title));
        claimGift = (TextView) findViewById(R.id.congrats_won_text);
        expiresIn = (TextView) findViewById(R.id.congrats_won_text2);
        description = (TextView)findViewById(R.id.description_label);
        description.setText(R.string.game_instructions);
        instructionsRulesPrizes = (MultiStateToggleButton)findViewById(R.id.game_center_options_btn);
        instructionsRulesPrizes.setElements(getResources().getStringArray(R.array.game_center_options));
        instructionsRulesPrizes.setValue(0);
        // Positions 0, 1 and 2 show instructions, rules and prize text, preferring the server
        // texts and otherwise using bundled strings. Instructions and rules fall back on null or
        // empty text, but prize text only on null, so an empty prize text clears the label.
        instructionsRulesPrizes.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int position) {
                if (description == null) return;
                switch (position) {
                    case 0:
                        if (gameStatus!=null && gameStatus.getInstructions() !=null && !gameStatus.getInstructions().isEmpty()) {
                            description.setText(gameStatus.getInstructions());
                        }
                        else {
                            description.setText(R.string.game_instructions);
                        }
                        break;
                    case 1:
                        if (gameStatus!=null && gameStatus.getRules() !=null && !gameStatus.getRules().isEmpty()) {
                            description.setText(gameStatus.getRules());
                        }
                        else {
                            description.setText(R.string.game_rules);
                        }
                        break;
                    case 2:
                        if (gameStatus!=null && gameStatus.getPrizeText()!=null) {
                            description.setText(gameStatus.getPrizeText());
                        }
                        else {
                            description.setText(R.string.to_be_determined);
                        }
                        break;
                    default:
                        description.setText("");
                }
            }
        });
        pointsToGo = (TextView) findViewById(R.id.points_to_go);
        pointsNeeded = (TextView) findViewById(R.id.points_needed);
        atPointsTotal = (TextView) findViewById(R.id.at_points_num);
        raffleTickets = (TextView) findViewById(R.id.raffle_tickets_num);
        // The launching screen may pass a Parcelable GameStatus so the screen draws at once
        // instead of waiting four seconds for the first poll.
        if (getIntent().hasExtra(GAME_STATUS_EXTRA)){
            this.gameStatus = getIntent().getParcelableExtra(GAME_STATUS_EXTRA);
            updateUI();
        }

        displayTestOptions();
        showActionBar();

    }

    /**
     * Ignores a null status so an earlier one stays on screen.
     */
    @Override
    public void onLoadGameStatusComplete(GameStatus gameStatus) {
        if(gameStatus != null) {
            this.gameStatus = gameStatus;
            updateUI();
        }
    }

    /**
     * Replaces the title bar with an inflated custom view and a solid background color, hiding the
     * home and title elements.
     */
    private void showActionBar() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View customActionBarView = mInflater.inflate(R.layout.menu_game_center, null);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.edit_label_text_color)));
        mActionBar.setCustomView(customActionBarView);
    }

    /**
     * Reveals the hidden test panel only when the signed-in user's email matches the test account,
     * ignoring case, and wires its two buttons.
     */
    private void displayTestOptions() {
        if (user.getEmail().equalsIgnoreCase("test.player@mail.example")) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.test_layout);
            linearLayout.setVisibility(View.VISIBLE);
            Button addPoints = (Button) findViewById(R.id.test_add_points);
            addPoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementTestPoints();
                }
            });
            Button reset = (Button) findViewById(R.id.test_reset_game);
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetGame();
                }
            });
        }
    }

    /**
     * Sends one increment of pointIncrement points with context 3, which GamePointContext maps to
     * FATIGUE. On a non-null reply the views are redrawn from the current gameStatus, so the new
     * score appears only after the next poll replaces it.
     */
    private void incrementTestPoints() {
        if (this.gameStatus != null && user != null) {
            GamePoints gamePoints = new GamePoints();
            gamePoints.setGameId(user.getAppId());
            gamePoints.setGamerId(user.getId());
            gamePoints.setTargetId(GameStatus.GAMES_PATIENT_ID);
            gamePoints.setPoints(gameStatus.getPointIncrement());
            gamePoints.setContext(3);
            GamesInterface gamesInterface = GamesServiceGenerator.createService(GamesInterface.class);

            gamesInterface.setGamePoints(true, gamePoints).enqueue(new Callback<GamePoints>() {
                @Override
                public void onResponse(Call<GamePoints> call, Response<GamePoints> response) {
                    GamePoints gamePoints = response.body();
                    if (gamePoints != null) {
                        updateUI();
                    }
                }

                @Override
                public void onFailure(Call<GamePoints> call, Throwable t) {
                    Log.e(TAG, "failed", t);
                }
            });
        }
    }

    /**
     * Starts polling four seconds after the screen becomes visible, not immediately; onPause
     * removes the pending post so the loop stops in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(runnableCode, 4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnableCode);
    }

    /**
     * Requests status only for a user with a non-null, non-negative id; failures reach onFailure,
     * which does nothing, so the current display stays as it is.
     */
    private void loadGameStatus() {
        if(this.user != null && this.user.getId()!=null && this.user.getId()>=0)
        {
            GamesInterface gamesInterface = GamesServiceGenerator.createService(GamesInterface.class);

            Call<GameStatus> call = gamesInterface.getGameStatus(GamesServiceGenerator.GAME_ID,
                    this.user.getId(),
                    GameStatus.GAMES_PATIENT_ID);
            call.enqueue(new Callback<GameStatus>() {
                @Override
                public void onResponse(Call<GameStatus> call, Response<GameStatus> response) {

                    // Retrofit also delivers HTTP error codes to onResponse, so any code other
                    // than 200 is ignored and the last status is kept.
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        gameStatus = response.body();
                        updateUI();
                    }
                }

                @Override
                public void onFailure(Call<GameStatus> call, Throwable t) {
                }
            });
        }
        else {
            Log.e(TAG, "failed to load game status, user is null");
        }
    }

    /**
     * Sets the threshold before the score because the badge computes its level bounds from it. The
     * points-needed label is written only for a positive threshold; otherwise it keeps its
     * previous text.
     */
    private void updateUI() {
        if (gameStatus == null) return;
        badge.setRaffleThreshold(gameStatus.getRaffleThreshold());
        badge.setScore(gameStatus.getScoreMonthy());
        // Only the prize text is refreshed here, and only while position 2 is selected;
        // instructions and rules update on the next toggle change.
        if(instructionsRulesPrizes.getValue() == 2) {
            description.setText(gameStatus.getPrizeText());
        }
        atPointsTotal.setText(String.valueOf(gameStatus.getScoreMonthy()));
        raffleTickets.setText(String.valueOf(this.gameStatus.getRaffleTickets()));
        pointsToGo.setText(getPointsToGoText(gameStatus.getRaffleThreshold(), this.gameStatus.getScoreMonthy()));
        if (gameStatus.getRaffleThreshold()>0) {
            String pointsNeededText = gameStatus.getRaffleThreshold()+" "+getString(R.string.points_needed);
            pointsNeeded.setText(pointsNeededText);
        }
    }

    /**
     * Sends the monthly score plus the increment as the point value, e.g. 120 + 5 = 125, whereas
     * incrementTestPoints sends the increment alone; gameStatus must be non-null here.
     */
    private void addPoints() {
        // Only the test account may add points
        if(!user.getEmail().equalsIgnoreCase("test.player@mail.example")) return;

        GamesInterface gamesInterface = GamesServiceGenerator.createService(GamesInterface.class);
        GamePoints gamePoints = new GamePoints();
        gamePoints.setGameId(user.getAppId());
        gamePoints.setGamerId(user.getId());
        gamePoints.setTargetId(GameStatus.GAMES_PATIENT_ID);
        gamePoints.setPoints(gameStatus.getScoreMonthy()+gameStatus.getPointIncrement());
        gamePoints.setContext(3);

        gamesInterface.setGamePoints(true, gamePoints).enqueue(new Callback<GamePoints>() {
            @Override
            public void onResponse(Call<GamePoints> call, Response<GamePoints> response) {
                GamePoints gamePoints = response.body();
            }

            @Override
            public void onFailure(Call<GamePoints> call, Throwable t) {
                Log.e(TAG, "failed", t);
            }
        });
    }

    private void resetGame() {
        if(!user.getEmail().equalsIgnoreCase("test.player@mail.example")) return;
    }

    /**
     * Clamps negative remainders to zero and picks the singular string only for exactly one point:
     * threshold 400 with score 399 gives 1 and the singular text, while score 450 gives 0 and the
     * plural text.
     */
    private String getPointsToGoText(int threshold, int score) {
        int remainingPoints = threshold-score;

        StringBuilder sb = new StringBuilder();
        if (remainingPoints<=0)
            sb.append(0);
        else
            sb.append(remainingPoints);
        sb.append(" ");
        if (remainingPoints==1)
            sb.append(getString(R.string.point_to_go));
        else
            sb.append(getString(R.string.points_to_go));

        return sb.toString();
    }

    /**
     * Shows the claim message and expiry only when the status carries a non-empty claim code.
     * Tapping the message opens a chooser for an email to support containing the code captured
     * when this method ran, and a toast appears if no app can handle it.
     */
    private void displayWinningRaffle(){
       if (gameStatus == null) return;
       if (gameStatus.getClaimCode() == null || gameStatus.getClaimCode().isEmpty()) return;
       claimGift.setVisibility(View.VISIBLE);
       expiresIn.setVisibility(View.VISIBLE);
       int expires = gameStatus.getClaimExpires();
       // Builds the expiry line from a string resource, the claimExpires day count and fixed
       // English text.
       String expiresInText = getResources().getString(R.string.expires_with_in) + " " + expires + " more days.";
       expiresIn.setText(expiresInText);
       final String claimCode = gameStatus.getClaimCode();

       claimGift.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My gift Claim");
				StringBuilder sb = new StringBuilder();
				sb.append("Hi there! It seems I've won the raffle this month." +
						" Please send me my gift as soon as possible." +
						" My Claim code is: "+claimCode);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());

				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getBaseContext(),
							"There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * The done item closes the screen; every other item goes to the parent handler, and true is
     * returned either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done_btn) {
            finish();
        }
        else {
            super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    /**
     * Finishes only when called for the done button's view; other views are ignored.
     */
    public void done(View view){
        if (view.getId() == R.id.menu_done_btn){
            finish();
        }
    }
}
