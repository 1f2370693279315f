/*
 * Awards game points to a user for in-app activities, gated by a server-supplied daily-limit flag,
 * a locally stored daily point total and per-activity tallies, all kept in one private
 * SharedPreferences file. checkRaffleAndStoreGamePoints runs the gates. Under the class lock it
 * then reserves a pending slot for the activity, and saveGamePoints posts the points
 * asynchronously through Retrofit. When a response carries a body, the callback adds to the daily
 * total, bumps the tally and releases the slot; every other outcome only releases it. Because
 * isGameTallyExceeded adds pending slots to stored tallies, calls made before earlier responses
 * arrive still count toward each activity's limit. The class also decides login credit from stored
 * timestamps, shows an animated points badge, and zeroes the counters.
 */
package com.fenvanor.gamification;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvanor.games.GamesInterface;
import com.fenvanor.games.GamesServiceGenerator;
import com.fenvanor.games.models.GamePointContext;
import com.fenvanor.games.models.GamePoints;
import com.fenvanor.games.models.GameStatus;
import com.fenvanor.sdk.models.User;
import com.telvovel.ms.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameUtilities {

    private static final String TAG = GameUtilities.class.getSimpleName();

    /**
     * Sent as the first argument of the setGamePoints request made in saveGamePoints.
     */
    private static final boolean isDevMode = false;

    /**
     * Holds the login timestamp, the six per-context tallies and the daily point total;
     * resetGameTallys zeroes all of these except the login timestamp.
     */
    private static final String GAME_PREFS_NAME         = "at_point_of_care_utilities_1";
    private static final String GAME_LOGIN_TIMESTAMP    = "TIME_STAMP";
    private static final String TALLY_LOGIN             = "TALLY_0";
    private static final String TALLY_JOURNAL           = "TALLY_1";
    private static final String TALLY_EDUCATION         = "TALLY_2";
    private static final String TALLY_FATIGUE           = "TALLY_3";
    private static final String TALLY_SYNC              = "TALLY_4";
    private static final String TALLY_TYPES             = "TALLY_5";
    private static final String DAILY_POINT_TOTAL       = "TALLY_6";

    /**
     * The 'Z' is literal text, not a zone offset, and no time zone is set on this formatter, so
     * stamps are written and parsed in the device's default zone.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /**
     * Requests enqueued per context whose response has not arrived yet, indexed by ordinal.
     */
    private static final int[] pendingAwards = new int[GamePointContext.values().length];

    /**
     * Shares the class lock with the reservation in checkRaffleAndStoreGamePoints, so a decrement
     * cannot interleave with a check-and-increment. Each of the three callback outcomes in
     * saveGamePoints calls this once, matching the single increment made per sent request.
     */
    private static synchronized void releasePending(GamePointContext gamePointContext) {
        pendingAwards[gamePointContext.ordinal()]--;
    }


    public static boolean checkRaffleAndStoreGamePoints(
            @Nullable Context context,
            @Nullable User user,
            @Nullable GameStatus gameStatus,
            @Nullable GamePointContext gamePointContext) {

        // Returns true only when a request was sent, not when it succeeded. Example for JOURNAL
        // (limit 2): with tally 1 and pending 0, 1 < 2, so the call reserves a slot, making
        // pending 1, and sends. A second call before the response sees 1 + 1 = 2 >= 2 and returns
        // false.
        if (context == null || user == null || gameStatus == null || gamePointContext == null) { return false; }

        // Maximum daily limit reached
        if (gameStatus.isDailyLimitReached()) { return false; }

        // Daily point threshold already reached
        if (GameUtilities.getCurrentDailyPoints(context) >= gameStatus.getDailyThreshold()) { return false; }

        // Not exceeded for a given game tally
        boolean exceeded;
        // The check and the reservation happen under one lock, so two callers cannot both see room
        // for the last remaining slot.
        synchronized (GameUtilities.class) {
            exceeded = GameUtilities.isGameTallyExceeded(context, gamePointContext);
            if (!exceeded) { pendingAwards[gamePointContext.ordinal()]++; }
        }
        if (!exceeded) {
            // The request is only enqueued here; the tally and daily total change later, in the
            // callback.
            GameUtilities.saveGamePoints(context, user, gameStatus, gamePointContext, isDevMode);
            return true;
        }
        else {
            return false;
        }
    }

    private static int getCurrentDailyPoints(@NonNull Context context) {
        // Returns 0 when nothing was stored yet or after resetGameTallys.
        SharedPreferences preferences = context.getSharedPreferences(GAME_PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(DAILY_POINT_TOTAL, 0);
    }

    /*
     * Stores the current login time stamp and compares it with the previously stored one.
     */
    public static boolean deservesLoginCredit(
            @Nullable Context context,
            @Nullable User user) {

        // Returns false if either argument is null. Otherwise the previously stored stamp decides:
        // credit is given on the very first call, or when that stamp is more than a day past now,
        // or when it is later than the user's last login plus one day.
        if (user == null || context == null) { return false; }

        Date current = new Date();
        GregorianCalendar lastLoginCal = new GregorianCalendar();

        Date lastLoginTime = user.getLastLoginTimestamp();
        if (lastLoginTime == null) {
            // A missing last login is filled in on the user object with now, which makes the
            // comparison point now plus one day.
            user.setLastLoginTimestamp(current);
            lastLoginTime = current;
        }

        lastLoginCal.setTime(lastLoginTime);
        lastLoginCal.add(Calendar.DAY_OF_YEAR, 1);

        SharedPreferences prefs = context.getSharedPreferences(GAME_PREFS_NAME, Context.MODE_PRIVATE);
        String lastLoginStamp = prefs.getString(GAME_LOGIN_TIMESTAMP, null);

        // first time
        if (lastLoginStamp == null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(GAME_LOGIN_TIMESTAMP, sdf.format(current));
            editor.commit();
            return true;
        }

        Date previous = null;
        try {
            previous = sdf.parse(lastLoginStamp);
        } catch (ParseException e) {
            // An unreadable stored stamp is treated as the current time.
            e.printStackTrace();
            previous = new Date();
        }

        // The stamp is overwritten before comparing, so previous is the time of the prior call and
        // the next call compares against this one.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GAME_LOGIN_TIMESTAMP, sdf.format(current));
        editor.commit();

        // current is moved one day ahead and is only used for the future-stamp check below.
        GregorianCalendar nextDayCalendar = new GregorianCalendar();
        nextDayCalendar.setTime(current);
        nextDayCalendar.add(Calendar.DAY_OF_YEAR, 1);
        current = nextDayCalendar.getTime();

        if (previous.after(current)) { return true; }

        // Example: last login Monday 09:00, so next is Tuesday 09:00. A stored stamp of Tuesday
        // 10:00 is after it and earns credit; Monday 20:00 does not.
        Date next = lastLoginCal.getTime();
        return previous.after(next);
    }

    private static void saveGamePoints(
            final Context context,
            final User user,
            final GameStatus gameStatus,
            final GamePointContext gamePointContext,
            final boolean isDevMode) {

        // Points sent are pointIncrement times the context's units, e.g. increment 5 for SYNC
        // gives 5 × 10 = 50. The callback recomputes the same product from the same gameStatus for
        // the daily total.
        final GamesInterface gamesInterface = GamesServiceGenerator.createService(GamesInterface.class);
        final GamePoints gamePoints = new GamePoints();
        gamePoints.setGameId(GamesServiceGenerator.GAME_ID);
        gamePoints.setGamerId(user.getId());
        gamePoints.setTargetId(user.getAppId());
        gamePoints.setPoints(gameStatus.getPointIncrement() * GameUtilities.getGamePointUnits(gamePointContext));
        gamePoints.setContext(gamePointContext.getValue());

        gamesInterface.setGamePoints(isDevMode, gamePoints).enqueue(new Callback<GamePoints>() {
            @Override
            public void onResponse(Call<GamePoints> call, Response<GamePoints> response) {
                // A response without a body, which Retrofit gives for non-2xx statuses, is handled
                // like a failure: the slot is freed and the tally and total are left unchanged.
                if (response.body() != null) {
                    SharedPreferences preferences = context.getSharedPreferences(GAME_PREFS_NAME, Context.MODE_PRIVATE);
                    int dailyPoints = preferences.getInt(DAILY_POINT_TOTAL, 0)
                            + gameStatus.getPointIncrement() * GameUtilities.getGamePointUnits(gamePointContext);
                    preferences.edit().putInt(DAILY_POINT_TOTAL, dailyPoints).commit();
                    // The daily total grows by the points sent. The threshold check here only logs.
                    if (dailyPoints >= gameStatus.getDailyThreshold()) {
                        Log.d(TAG, "daily game point threshold matched");
                    }
                    // The tally increment and the slot release happen under one lock, so tally +
                    // pending stays the same across the swap. isGameTallyExceeded therefore never
                    // sees this award counted twice or not at all.
                    synchronized (GameUtilities.class) {
                        GameUtilities.updateGameTally(context, gamePointContext);
                        releasePending(gamePointContext);
                    }
                }
                else {
                    Log.e(TAG, "Failed to update game points");
                    releasePending(gamePointContext);
                }
            }

            @Override
            public void onFailure(Call<GamePoints> call, Throwable t) {
                Log.e(TAG, "Failed to update game points", t);
                releasePending(gamePointContext);
            }
        });
    }

    /**
     * Multiplier applied to pointIncrement. SYNC is 10 and FATIGUE is 4; JOURNAL, EDUCATION,
     * TYPES, LOGIN and any other context get 1.
     */
    private static int getGamePointUnits(GamePointContext context) {

        switch (context) {

            case JOURNAL:
            case EDUCATION:
                return 1;

            case TYPES:
                return 1;

            case SYNC:
                return 10;

            case FATIGUE:
                return 4;

            default:
                return 1;

        }
    }

    /*
     * Programmatically adds a view to root FrameLayout to display new points, then remove
     */
    public static void displayRaffleBadge(final Context context,
                                          final FrameLayout root,
                                          User user,
                                          GameStatus gameStatus,
                                          GamePointContext context_identifier) {

        // Full-size centred container, added to root, holding a star-backed TextView with the
        // awarded points. It stays invisible until both are attached.
        final RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setVisibility(View.INVISIBLE);
        container.setGravity(Gravity.CENTER);
        container.setLayoutParams(params);

        TextView text = new TextView(context);
        // Shows the same product that saveGamePoints sends, e.g. increment 5 for FATIGUE displays
        // "20" above the points string.
        text.setText((gameStatus.getPointIncrement() * GameUtilities.getGamePointUnits(context_identifier) + "\n" + context.getString(R.string.at_points)));
        text.setTextColor(Color.BLACK);
        text.setBackgroundResource(R.drawable.award_star);
        text.setVisibility(View.INVISIBLE);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.award_points_animation);

        // When the animation ends, the container is removed from root, so each call adds one
        // overlay and cleans it up itself.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { /* required */ }

            @Override
            public void onAnimationEnd(Animation animation) {
                container.setVisibility(View.GONE);
                root.removeView(container);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { /* required */ }
        });

        text.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));
        text.setGravity(Gravity.CENTER);
        // A touch hides only the text and consumes the event; the container stays in root until
        // the animation ends.
        text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setVisibility(View.GONE);
                return true;
            }
        });

        container.addView(text);
        // Attached first, then made visible, then animated, so the animation runs on a laid-out,
        // visible view.
        root.addView(container);
        container.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);
        text.startAnimation(animation);
    }

    /**
     * Does nothing for a null context. It zeroes every tally and the daily total in one commit but
     * leaves the login timestamp and in-flight pending counts untouched.
     */
    public static void resetGameTallys(@Nullable Context context) {
        if (context == null) { return; }

        SharedPreferences sharedPreferences = context.getSharedPreferences(GameUtilities.GAME_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(GameUtilities.TALLY_LOGIN, 0);
        editor.putInt(GameUtilities.TALLY_JOURNAL, 0);
        editor.putInt(GameUtilities.TALLY_EDUCATION, 0);
        editor.putInt(GameUtilities.TALLY_FATIGUE, 0);
        editor.putInt(GameUtilities.TALLY_SYNC, 0);
        editor.putInt(GameUtilities.TALLY_TYPES, 0);
        editor.putInt(GameUtilities.DAILY_POINT_TOTAL, 0);
        editor.commit();
    }

    // CHECK TALLY BEFORE SAVING POINTS
    private static boolean isGameTallyExceeded(Context context, GamePointContext gameContext) {
        // JOURNAL and EDUCATION keep the default limit of 2; the other listed contexts allow 1. An
        // unlisted context keeps tally 0 and limit 2, so only its pending count matters.
        int tally = 0;
        int limit = 2;

        SharedPreferences sharedPreferences = context.getSharedPreferences(GAME_PREFS_NAME, Context.MODE_PRIVATE);

        switch (gameContext) {
            case JOURNAL:
                tally = sharedPreferences.getInt(TALLY_JOURNAL, 0);
                break;
            case EDUCATION:
                tally = sharedPreferences.getInt(TALLY_EDUCATION, 0);
                break;
            case TYPES:
                tally = sharedPreferences.getInt(TALLY_TYPES, 0);
                limit = 1;
                break;
            case SYNC:
                tally = sharedPreferences.getInt(TALLY_SYNC, 0);
                limit = 1;
                break;
            case FATIGUE:
                tally = sharedPreferences.getInt(TALLY_FATIGUE, 0);
                limit = 1;
                break;
            case LOGIN:
                tally = sharedPreferences.getInt(TALLY_LOGIN, 0);
                limit = 1;
                break;
        }

        // Pending requests count as used. Example for SYNC: tally 0 and pending 1 give 1 >= 1, so
        // the activity is exceeded.
        return tally + pendingAwards[gameContext.ordinal()] >= limit;
    }

    /*
     * UPDATE TALLYS AFTER SAVING POINTS
     */
    public static void updateGameTally(Context context, GamePointContext gameContext) {

        // Within this file it is called only while holding the GameUtilities class lock, which
        // keeps the read-add-write step from interleaving with the reservation check.
        int tally = 0;

        SharedPreferences sharedPreferences = context.getSharedPreferences(GAME_PREFS_NAME, Context.MODE_PRIVATE);

        switch (gameContext) {
            case JOURNAL:
                tally = sharedPreferences.getInt(TALLY_JOURNAL, 0);
                break;
            case EDUCATION:
                tally = sharedPreferences.getInt(TALLY_EDUCATION, 0);
                break;
            case TYPES:
                tally = sharedPreferences.getInt(TALLY_TYPES, 0);
                break;
            case SYNC:
                tally = sharedPreferences.getInt(TALLY_SYNC, 0);
                break;
            case FATIGUE:
                tally = sharedPreferences.getInt(TALLY_FATIGUE, 0);
                break;
            case LOGIN:
                tally = sharedPreferences.getInt(TALLY_LOGIN, 0);
                break;
        }

        // For a context missing from both switches, the incremented value is never written.
        tally += 1;

        SharedPreferences.Editor editor = sharedPreferences.edit();

        switch (gameContext) {
            case JOURNAL:
                editor.putInt(TALLY_JOURNAL, tally);
                break;
            case EDUCATION:
                editor.putInt(TALLY_EDUCATION, tally);
                break;
            case TYPES:
                editor.putInt(TALLY_TYPES, tally);
                break;
            case SYNC:
                editor.putInt(TALLY_SYNC, tally);
                break;
            case FATIGUE:
                editor.putInt(TALLY_FATIGUE, tally);
                break;
            case LOGIN:
                editor.putInt(TALLY_LOGIN, tally);
                break;
        }

        editor.commit();
    }
}
