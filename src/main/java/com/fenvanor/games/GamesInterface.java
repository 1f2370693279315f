/*
 * Declares the game endpoints as Retrofit calls, resolved against the base URL set in
 * GamesServiceGenerator. Each method returns an unexecuted Call that the caller must execute or
 * enqueue.
 */
package com.fenvanor.games;

import com.fenvanor.games.models.GamePoints;
import com.fenvanor.games.models.GameStatus;
import com.fenvanor.games.models.GamerStatuses;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GamesInterface {

    /**
     * devmode travels in the query string, while the GamePoints object is serialized by Gson as
     * the JSON request body.
     */
    @POST("game_points")
    Call<GamePoints> setGamePoints(@Query("devmode") Boolean dev_mode,
                                   @Body GamePoints gamePoints);

    @GET("game_status")
    Call<GameStatus> getGameStatus(@Query("id_game") Integer gameId,
                                    @Query("gamer_id") Integer gamerId,
                                    @Query("target_id") Integer targetId);

    /**
     * Overload of the call above that adds verbose. Retrofit leaves a query parameter out when its
     * value is null, so passing null sends the same request as the three-argument form.
     */
    @GET("game_status")
    Call<GameStatus> getGameStatus(@Query("id_game") Integer gameId,
                                   @Query("gamer_id") Integer gamerId,
                                   @Query("target_id") Integer targetId,
                                   @Query("verbose") Boolean verbose);


    @GET("gamer_status")
    Call<GamerStatuses> getGamerStatus(@Query("gamer_id") Integer gamerId);


    /**
     * Despite the set prefix, this is a GET that sends gamer_id and claim_status as query
     * parameters and reads back a GameStatus.
     */
    @GET("raffle_winner_toggle")
    Call<GameStatus> setRaffleWinnerToggle(@Query("gamer_id") Integer gamerId,
                                           @Query("claim_status") String claimStatus);
}
