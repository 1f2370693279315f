/*
 * Draws the player's progress badge by placing the monthly score in one of six levels, each a
 * fifth of the raffle threshold apart, then setting the matching image and title string on the
 * given views. The raffle threshold must be set before setScore, since the level bounds are
 * derived from it.
 */
package com.fenvanor.gamification;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovel.ms.R;

class GameBadge {

    private static final float DEFAULT_RAFFLE_THRESHOLD = 400f;
    private static final String TAG = GameBadge.class.getSimpleName();
    ImageView image;
    TextView title;
    private boolean flash = false;
    private GameLevel level = GameLevel.ZERO;
    private float raffleThreshold = DEFAULT_RAFFLE_THRESHOLD;

    /**
     * Loads the title typeface from the image view's context assets each time a badge is built.
     */
    public GameBadge(ImageView image, TextView title) {
        this.image = image;
        Typeface type = Typeface.createFromAsset(this.image.getContext().getAssets(), "fonts/Noteworthy-Bold.ttf");
        title.setTypeface(type);
        this.title = title;
        this.flash = false;
        this.level = GameLevel.ZERO;
    }

    /**
     * Zero or negative thresholds fall back to 400, so the level bounds never collapse to zero.
     */
    public void setRaffleThreshold(int raffleThreshold){
        if (raffleThreshold<=0) {
            this.raffleThreshold = DEFAULT_RAFFLE_THRESHOLD;
        }
        else {
            this.raffleThreshold = (float) raffleThreshold;
        }
    }

    /**
     * With threshold 400 the increment is 80 and the bounds are 80, 160, 240, 320 and 400; a score
     * of 250 meets 240 but not 320, so it shows level THREE. Checks run highest first, so the
     * first bound met wins.
     */
    public void setScore(int score){
        float increment = raffleThreshold/5f;
        float levelTwo = increment*2f;
        float levelThree = increment*3f;
        float levelFour = increment*4f;
        float levelFive = raffleThreshold; // raffleThreshold

        // NOTE: we go from top to bottom as any score above a sublevel means the player is at that state!
        if (score >= levelFive) { /* 100.00% */
            image.setImageResource(R.drawable.badge_trophy);
            title.setText(R.string.raffle_entered);
            level = GameLevel.FIVE;
        }
        else if (score >= levelFour) { /* 80.00 -> 99.99% */
            image.setImageResource(R.drawable.badge_crown);
            title.setText(R.string.almost_there);
            level = GameLevel.FOUR;
        }
        else if (score >= levelThree) { /* 60.00 -> 79.99% */
            image.setImageResource(R.drawable.badge_staff);
            title.setText(R.string.great_progress);
            level = GameLevel.THREE;
        }
        else if (score >= levelTwo) { /* 40.00 -> 59.99% */
            image.setImageResource(R.drawable.badge_ribbon);
            title.setText(R.string.excellent_job);
            level = GameLevel.TWO;
        }
        else if (score >= increment) { /* 20.00 -> 39.99% */
            image.setImageResource(R.drawable.badge_journal_1);
            title.setText(R.string.keep_it_up);
            level = GameLevel.ONE;
        }
        else {
            image.setImageResource(R.drawable.award_star_not_writable);
            title.setText(R.string.a_good_start);
            level = GameLevel.ZERO;
        }
    }
}
