/*
 * Carries the player's game state as returned by the games service: monthly score, raffle tickets
 * and thresholds, claim details and display texts. Gson fills the fields from snake_case JSON
 * keys, and the Parcelable half lets the same object travel inside an Intent extra, as the game
 * center screen does. The Parcel constructor and writeToParcel must handle every field in one
 * shared order, since a Parcel is read back strictly in sequence.
 */
package com.fenvanor.games.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameStatus implements Parcelable {

    /**
     * Target ids sent with requests; the game center passes 1 for both its status loads and its
     * point awards.
     */
    public static final int GAMES_PATIENT_ID = 1;
    public static final int GAMES_PHYSICIAN_ID = 2;
    public static final int DEFAULT_POINT_INCREMENT = 5;
    /**
     * Rebuilds instances from a Parcel through the protected constructor; Android requires this
     * static field to be named CREATOR.
     */
    public static final Parcelable.Creator<GameStatus> CREATOR = new Parcelable.Creator<GameStatus>() {

        @Override
        public GameStatus createFromParcel(Parcel source) {
            return new GameStatus(source);
        }

        @Override
        public GameStatus[] newArray(int size) {
            return new GameStatus[size];
        }
    };

    @SerializedName("game_inactive")
    @Expose
    private int gameInactive;

    @SerializedName("gamer_id")
    @Expose
    private int gamerId;

    /**
     * Monthly score from JSON key score_monthly; the badge level and the remaining-points text are
     * both computed from it.
     */
    @SerializedName("score_monthly")
    @Expose
    private int scoreMonthy;

    @SerializedName("daily_limit_reached")
    @Expose
    private boolean dailyLimitReached;

    @SerializedName("raffle_tickets")
    @Expose
    private int raffleTickets;

    @SerializedName("daily_threshold")
    @Expose
    private int dailyThreshold;

    /**
     * Points needed to enter the raffle; a zero or negative value makes the badge fall back to its
     * own default and leaves the points-needed label unchanged.
     */
    @SerializedName("raffle_threshold")
    @Expose
    private int raffleThreshold;

    @SerializedName("raffle_status")
    @Expose
    private int raffleStatus;

    @SerializedName("claim_code")
    @Expose
    private String claimCode;

    /**
     * Amount the game center's test controls either send alone or add on top of the monthly score.
     */
    @SerializedName("point_increment")
    @Expose
    private int pointIncrement;

    @Expose
    private int verbose;

    /**
     * Shown to the user as a count of remaining days before the claim expires.
     */
    @SerializedName("claim_expires")
    @Expose
    private int claimExpires;

    @SerializedName("prize_text")
    @Expose
    private String prizeText;

    @SerializedName("instructions")
    @Expose
    private String instructions;

    @SerializedName("rules")
    @Expose
    private String rules;


    /**
     * Empty constructor, which Gson uses when present to create an instance before filling its
     * fields.
     */
    public GameStatus() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing one
     * read without the matching write shifts every later value.
     */
    protected GameStatus(Parcel in) {
        verbose = in.readInt();
        gamerId = in.readInt();
        scoreMonthy = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        dailyLimitReached = in.readByte() == 1;
        raffleTickets = in.readInt();
        pointIncrement = in.readInt();
        raffleThreshold = in.readInt();
        dailyThreshold = in.readInt();
        prizeText = in.readString();
        gameInactive = in.readInt();
        raffleStatus = in.readInt();
        claimExpires = in.readInt();
        claimCode = in.readString();
        instructions = in.readString();
        rules = in.readString();
    }

    public int getVerbose() {
        return verbose;
    }

    public void setVerbose(int verbose) {
        this.verbose = verbose;
    }

    public int getGamerId() {
        return gamerId;
    }

    public void setGamerId(int gamerId) {
        this.gamerId = gamerId;
    }

    public int getScoreMonthy() {
        return scoreMonthy;
    }

    public void setScoreMonthy(int scoreMonthy) {
        this.scoreMonthy = scoreMonthy;
    }

    public boolean isDailyLimitReached() {
        return dailyLimitReached;
    }

    public void setDailyLimitReached(boolean dailyLimitReached) {
        this.dailyLimitReached = dailyLimitReached;
    }

    public int getRaffleTickets() {
        return raffleTickets;
    }

    public void setRaffleTickets(int raffleTickets) {
        this.raffleTickets = raffleTickets;
    }

    public int getDailyThreshold() {
        return dailyThreshold;
    }

    public void setDailyThreshold(int dailyThreshold) {
        this.dailyThreshold = dailyThreshold;
    }

    public String getPrizeText() {
        return prizeText;
    }

    public void setPrizeText(String prizeText) {
        this.prizeText = prizeText;
    }

    public int getGameInactive() {
        return gameInactive;
    }

    public void setGameInactive(int gameInactive) {
        this.gameInactive = gameInactive;
    }

    public int getRaffleStatus() {
        return raffleStatus;
    }

    public void setRaffleStatus(int raffleStatus) {
        this.raffleStatus = raffleStatus;
    }

    public int getClaimExpires() {
        return claimExpires;
    }

    public void setClaimExpires(int claimExpires) {
        this.claimExpires = claimExpires;
    }

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public int getPointIncrement() {
        return pointIncrement;
    }

    public void setPointIncrement(int pointIncrement) {
        this.pointIncrement = pointIncrement;
    }

    public int getRaffleThreshold() {
        return raffleThreshold;
    }

    public void setRaffleThreshold(int raffleThreshold) {
        this.raffleThreshold = raffleThreshold;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Writes all fifteen fields; any field added to the class must be written here and read at the
     * same position in the Parcel constructor, or it is lost on transfer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(verbose);
        parcel.writeInt(gamerId);
        parcel.writeInt(scoreMonthy);
        parcel.writeByte((byte)(dailyLimitReached ? 1 : 0));
        parcel.writeInt(raffleTickets);
        parcel.writeInt(pointIncrement);
        parcel.writeInt(raffleThreshold);
        parcel.writeInt(dailyThreshold);
        parcel.writeString(prizeText);
        parcel.writeInt(gameInactive);
        parcel.writeInt(raffleStatus);
        parcel.writeInt(claimExpires);
        parcel.writeString(claimCode);
        parcel.writeString(instructions);
        parcel.writeString(rules);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
