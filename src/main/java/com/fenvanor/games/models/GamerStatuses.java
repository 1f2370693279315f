/*
 * Gson container for a list of per-gamer point records, read from the JSON array under
 * gamer_status. Each record gives the game and gamer ids, points, an integer context code and a
 * timestamp parsed by GameTimestampSerializer.
 */
package com.fenvanor.games.models;

import com.fenvanor.games.GameTimestampSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GamerStatuses {
    @SerializedName("gamer_status")
    List<GamerStatus> gamerStatuses;

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing GamerStatuses
     * object.
     */
    public class GamerStatus {
        @SerializedName("id_game")
        @Expose
        private int idGame;

        @SerializedName("gamer_id")
        @Expose
        private int gamerId;

        @Expose
        private int points;

        /**
         * Integer code matching the values of GamePointContext, e.g. 1 for JOURNAL.
         */
        @Expose
        private int context;

        @Expose
        @JsonAdapter(value = GameTimestampSerializer.class)
        private Date timestamp;

        /**
         * Boxed Boolean, so it stays null when the key is absent from the JSON.
         */
        @Expose
        private Boolean eligible;

        public int getIdGame() {
            return idGame;
        }

        public void setIdGame(int idGame) {
            this.idGame = idGame;
        }

        public int getGamerId() {
            return gamerId;
        }

        public void setGamerId(int gamerId) {
            this.gamerId = gamerId;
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

        public Boolean getEligible() {
            return eligible;
        }

        public void setEligible(Boolean eligible) {
            this.eligible = eligible;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Date timestamp) {
            this.timestamp = timestamp;
        }
    }
}
