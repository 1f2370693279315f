/*
 * Base screen that requires a logged-in user and enforces a 15-minute idle logout. The user and
 * game status come from saved state, the launching intent or UserRepository. A static last-touch
 * time, shared by all instances, is reset by onCreate and every touch. onResume logs out when that
 * time is 15 minutes or more in the past; otherwise it schedules the logout runnable for 15
 * minutes ahead. A missing user or no network sends the app to the login screen with the task
 * cleared. Game-point awards are posted to the games service, optionally with an on-screen
 * animation.
 */
package com.telvovel.ms.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvanor.games.GamesInterface;
import com.fenvanor.games.GamesServiceGenerator;
import com.fenvanor.games.models.GamePointContext;
import com.fenvanor.games.models.GamePoints;
import com.fenvanor.games.models.GameStatus;
import com.fenvanor.launchorder.LaunchOrders;
import com.fenvanor.sdk.models.User;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.analytics.Analytics;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.analytics.POCAnalytics;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.interfaces.ILoginIntentInterface;
import com.telvovel.ms.util.UserRepository;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base activity for screens that need a logged-in user. It handles the session timeout and login redirects.
 */
public abstract class UserActivity extends AnyPresenceActivity implements ILoginIntentInterface
{
	private static final String GAME_STATUS = "game_status";
	public static final String USER = "user";

	/**
	 * Static, so a touch in any instance keeps the whole session alive; onResume measures idle
	 * time from it.
	 */
	private static long lastActivity;
	/**
	 * Only ever set to true, so RESUME analytics are sent on every resume except the first.
	 */
	private boolean appInFront = false;
	private Handler sessionLogoutHandler;
	public User user;
	public GameStatus gameStatus = null;
	/**
	 * Posted with a 15-minute delay; it logs out unless a touch or resume reposts it first.
	 */
	private Runnable sessionLogoutRunnable = () -> {
		Toast.makeText(getBaseContext(),getBaseContext().getString(R.string.logout_session_expired),Toast.LENGTH_LONG).show();
		logout();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// An empty bundle lets the containsKey checks below run on the first creation.
			savedInstanceState = new Bundle();
		}
		if (savedInstanceState.containsKey(USER))
			user = (User) savedInstanceState.get(USER);
		if (savedInstanceState.containsKey(GAME_STATUS))
			gameStatus = (GameStatus) savedInstanceState.get(GAME_STATUS);

		// The intent may explicitly set the user
		if (getIntent() != null && getIntent().hasExtra(USER))
			user = (User) getIntent().getParcelableExtra(USER);

		// Creating a screen counts as activity, so the onResume that follows cannot time out at
		// once.
		lastActivity = new Date().getTime();
		if (user == null) {
			User u = UserRepository.getUser(this);
			if (u != null) {
				user = u;
				sendAnalytics(Analytics.CREATE);
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// session times out after 15 minutes without touch input
		if (new Date().getTime() - lastActivity >= (15 * 60000L)) {
			// Example: a last touch at 10:00 and a resume at 10:15 give 900000 ms elapsed, which
			// meets the threshold and logs out.
			logout();
			return;
		} else {
			if (sessionLogoutHandler == null)
				sessionLogoutHandler = new Handler();
			// Removing before posting leaves at most one pending timeout per instance.
			sessionLogoutHandler.removeCallbacks(sessionLogoutRunnable);
			sessionLogoutHandler.postDelayed(sessionLogoutRunnable, 15 * 60000L);
		}

		// CREATE is sent here even if the repository also returns null.
		if (user == null) {
			user = UserRepository.getUser(this);
			sendAnalytics(Analytics.CREATE);
		}
		if (user == null || !isNetworkAvailable()) {
			Intent iLoginIntent = getLoginActivityIntent();
			// Clearing the task means the back key cannot return to this screen.
			iLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(iLoginIntent);
		} else {
			if (appInFront) sendAnalytics(Analytics.RESUME);
			appInFront = true;
			AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.REFRESH, mGAName, UserRepository.getUserId(this));

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outstate)
	{
		// Both values go through putParcelable, so User and GameStatus must be Parcelable.
		outstate.putParcelable(USER, user);
		outstate.putParcelable(GAME_STATUS, gameStatus);
		super.onSaveInstanceState(outstate);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)					//reload the user from the repository if it is missing
	{
	    super.onConfigurationChanged(newConfig);
		if(user == null)
			user = UserRepository.getUser(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		appInFront = true;
	}

	@Override
	protected void onStop()
	{
		// Once the screen is not visible, the timer is dropped; onResume checks the elapsed time
		// instead.
		sessionLogoutHandler.removeCallbacks(sessionLogoutRunnable);
		super.onStop();
	}

	private boolean isNetworkAvailable()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Left empty, so sendAnalytics calls in this class have no effect unless a subclass overrides
	 * it.
	 */
	@Override
	protected void sendAnalytics(Analytics status)
	{

	}

	protected void logout()
	{
		// Clears the stored user and the launch-order state before the login screen replaces the
		// task.
		UserRepository.deleteUser(this);
		if (getApplicationContext() instanceof AppStatusApplication) {
			((AppStatusApplication) getApplicationContext()).setDidLaunchOrders(false);
		}
		LaunchOrders.INSTANCE.resetLaunchOrders(this);
		Intent iLoginIntent = getLoginActivityIntent();
		iLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(iLoginIntent);
		finish();
	}

	@Override
	public void onDestroy(){
		// STOP is sent only when this activity is the root of its task and a logged-in user
		// exists.
		if(isTaskRoot() && UserRepository.getLoggedInUser() != null){
			AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.STOP, mGAName, UserRepository.getLoggedInUser().getId());
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch restarts the full 15-minute window.
		lastActivity = new Date().getTime();
		sessionLogoutHandler.removeCallbacks(sessionLogoutRunnable);
		sessionLogoutHandler.postDelayed(sessionLogoutRunnable, 15 * 60000L);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	// Currently not called.
	private void loadGameStatus()
	{
		// Requires a user with a non-negative id; otherwise only an error is logged.
		if(user !=null && user.getId()!=null && user.getId()>=0) {
			Call<GameStatus> statusCall = GamesServiceGenerator.createService(GamesInterface.class).getGameStatus(GamesServiceGenerator.GAME_ID, user.getId(), GameStatus.GAMES_PATIENT_ID);
			statusCall.enqueue(new Callback<GameStatus>() {

				@Override
				public void onResponse(Call<GameStatus> call, Response<GameStatus> response) {
					// Only a 200 response stores the status, runs the login-credit check and
					// notifies subclasses.
					if (response.code() == 200) {
						gameStatus = response.body();
						deservesLoginCredit(gameStatus);
						// Callback for so Activities that override, can take action now that they have the gameStatus
						onLoadGameStatusComplete(gameStatus);
					}
				}

				@Override
				public void onFailure(Call<GameStatus> call, Throwable t) {
					Log.e("PIK", "Failed to load gameStatus", t);
				}
			});
		}else
			Log.e("PIK", "failed to load game status, user is null");
	}

	private void deservesLoginCredit(GameStatus gameStatus)
	{
		if(user==null)
			return;
		// A user with no recorded last login never receives login credit.
		Date lastLoginTimeStamp = user.getLastLoginTimestamp();
		if(lastLoginTimeStamp==null)
			return;
		Date today = new Date();
		Calendar tomorrowCal = new GregorianCalendar();
		tomorrowCal.setTime(lastLoginTimeStamp);
		// Adding to DAY_OF_YEAR rolls over into the next month or year, so a last login on the
		// final day of a year still gets a correct threshold.
		tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
		// Example: a last login at 09:00 Monday sets the threshold to 09:00 Tuesday. Credit is
		// granted once the current time is past that threshold.
		if(today.after(tomorrowCal.getTime())) {  // This is a new day, give them credit.
			Log.d("PIK","new day, giving credit for new login");
			addAtPoints(false, gameStatus.getPointIncrement(), 1, GamePointContext.LOGIN);
		}
	}

	public void addAtPoints(boolean displayAnimation, int points, int addPointsFactor, GamePointContext pointContext)
	{
		final TextView atPointsTextView = (TextView) findViewById(R.id.award_badge_points_img);
		GamesInterface api = GamesServiceGenerator.createService(GamesInterface.class);
		// For example, 10 points with factor 1 gives 10, and that value is both sent and
		// displayed.
		final int addedPoints = (points * addPointsFactor);
		GamePoints gamePoints = new GamePoints();
		gamePoints.setGameId(GamesServiceGenerator.GAME_ID);
		gamePoints.setGamerId(user.getId());
		gamePoints.setTargetId(user.getAppId());
		gamePoints.setPoints(addedPoints);
		gamePoints.setContext(GamePoints.getContextValue(pointContext));

		// The request is sent whether or not the animation is shown, and the animation does not
		// wait for the response.
		api.setGamePoints(true, gamePoints).enqueue(new Callback<GamePoints>() {

			@Override
			public void onResponse(Call<GamePoints> call, Response<GamePoints> response) {
				GamePoints gamePoints = response.body();
				if (gamePoints != null)
					Log.d("PIK", "added game points successful, added:"+gamePoints.getPoints());
			}

			@Override
			public void onFailure(Call<GamePoints> call, Throwable t) {
				Log.e("PIK", "failed", t);
			}
		});

		if (displayAnimation) {
			// For example, 10 added points show as "10" above "@ Points" on a second line.
			atPointsTextView.setText(addedPoints + "\n@ Points");
			atPointsTextView.setVisibility(View.VISIBLE);
			Animation atAnim = AnimationUtils.loadAnimation(this, R.anim.award_points_animation);
			atAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The badge is hidden one second after the animation ends.
					atPointsTextView.postDelayed(() -> atPointsTextView.setVisibility(View.GONE), 1000);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			atPointsTextView.startAnimation(atAnim);
		}
	}

	@Override
	public Intent getLoginActivityIntent() {
		// The login target used by both onResume and logout; subclasses can override it to choose
		// another screen.
		return new Intent(this, LoginActivity.class);
	}

	// Called once the gameStatus object is retrieved; meant to be overridden by subclasses.
	public void onLoadGameStatusComplete(GameStatus gameStatus) {

	}
}
