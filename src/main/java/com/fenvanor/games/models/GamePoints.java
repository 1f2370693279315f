/*
 * Gson-mapped record of one point award, written with snake_case keys for the games service and
 * filled back from its reply. Callers set the game, gamer, target, amount and an integer context,
 * then send it, and the reply's flags and message come back in the same shape.
 */
package com.fenvanor.games.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamePoints {
    @SerializedName("game_id")
    @Expose
    private int gameId;

    @SerializedName("gamer_id")
    @Expose
    private int gamerId;

    @SerializedName("target_id")
    @Expose
    private int targetId;

    @Expose
    private int points;

    /**
     * Holds an integer context code, either produced by getContextValue or written directly, e.g.
     * 3 for FATIGUE.
     */
    @Expose
    private int context;

    @SerializedName("dev_mode")
    @Expose
    private boolean devMode;

    @SerializedName("points_applied")
    @Expose
    private boolean pointsApplied;

    @Expose
    private String message;

    /**
     * Maps each constant to the same number its getValue returns, so LOGIN and any unmatched case
     * give 0; a null argument throws NullPointerException because a switch on a null enum does.
     */
    public static int getContextValue(GamePointContext gamePointContext){
        switch (gamePointContext) {
            case JOURNAL: return 1;
            case EDUCATION: return 2;
            case FATIGUE: return 3;
            case SYNC: return 4;
            case TREATMENT: return 5;
            case TYPES: return 6;
            case LOGIN:
            default:
                return 0;
        }
    }


    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGamerId() {
        return gamerId;
    }

    public void setGamerId(int gamerId) {
        this.gamerId = gamerId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getContext() {
        return context;
    }

    public void setContext(int context) {
        this.context = context;
    }

    public boolean isDevMode() {
        return devMode;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    public boolean isPointsApplied() {
        return pointsApplied;
    }

    public void setPointsApplied(boolean pointsApplied) {
        this.pointsApplied = pointsApplied;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
