/*
 * Base activity that creates the shared API client, records a first-install flag once, and sends a
 * view-open analytics event on each start. The view name for that event survives recreation
 * through saved state. It also runs an optional bar of icon buttons under the action bar.
 * Subclasses fill an ActionMenuView through the two sub-menu hooks, and each prepare pass rebuilds
 * the bar from that menu's visible items. expand and collapse slide the bar in and out by
 * re-parenting the content view, and the showSubmenu, isShowingSubmenu and isAnimating flags
 * decide which toggle menu item is shown and which requests are ignored.
 */
package com.telvovel.ms.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;

import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.sdk.api.EvergladesServiceGenerator;
import com.telvovel.ms.R;
import com.telvovel.ms.analytics.Analytics;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.util.CustomActionBar;

import java.util.ArrayList;
import java.util.List;

public abstract class AnyPresenceActivity extends AppCompatActivity
{
	public static final int APP_ID = 1;

	public static final String FIRST_INSTALL = "first_install";

	private static final String ANALYTIC_NAME = "analytic_name";

	protected static final String TAG = "PIK";

	/**
	 * Static, so one client is shared by every activity in the process and created by the first
	 * onCreate that finds it null.
	 */
	public static EvergladesInterface webService;
	protected String mGAName = null;

	private ViewGroup submenuLayout;
	private ActionMenuView submenu;

	private final List<SubmenuListener> submenuListeners = new ArrayList<>();

	private boolean showSubmenu = false;
	private boolean isShowingSubmenu = false;
	private boolean isAnimating = false;

	@Override
	protected void onCreate(final Bundle savedInstanceBundle)
	{
		super.onCreate(savedInstanceBundle);

		if (webService == null)
		{
			webService = EvergladesServiceGenerator.createService(EvergladesInterface.class, APP_ID);
			EvergladesServiceGenerator.setProductTarget("MSPatient");
		}

		if (getSupportActionBar() != null)
		{
			CustomActionBar.build(getSupportActionBar());
		}

		// Defaults to false, so the flag is written and the install analytics called only once per
		// install's preference data.
		if (!PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean(FIRST_INSTALL, false))
		{
			PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putBoolean(FIRST_INSTALL, true).apply();

			sendAnalytics(Analytics.FIRST_INSTALL);
		}

		// Restores the name for onStart; a subclass that calls setGoogleAnalyticViewName after
		// super.onCreate overrides it.
		if ((savedInstanceBundle != null) && (savedInstanceBundle.containsKey(ANALYTIC_NAME)))
		{
			mGAName = savedInstanceBundle.getString(ANALYTIC_NAME);
		}
	}
	@Override
	public void onStart()
	{
		super.onStart();

		// Runs on every onStart, so coming back from the background counts as another open.
		if (mGAName != null)
		{
			((AppStatusApplication) getApplication()).sendGATrackEvent(getString(
					R.string.ga_category_view),
					getString(R.string.ga_action_open),
					mGAName);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceBundle)
	{
		savedInstanceBundle.putString(ANALYTIC_NAME, mGAName);
		super.onSaveInstanceState(savedInstanceBundle);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * A null name is ignored and the previous name is kept.
	 */
	public void setGoogleAnalyticViewName(final String name)
	{
		if (name != null)
		{
			this.mGAName = name;
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu)
	{
		super.onPrepareOptionsMenu(menu);

		// submenu is null until onCreateOptionsMenu here has run, so the hooks must accept null.
		onPrepareOptionsSubMenu(this.submenu);
		loadSubmenu(this.submenu);

		MenuItem expand = menu.findItem(R.id.expand);
		MenuItem collapse = menu.findItem(R.id.collapse);
		// With showSubmenu true and the bar hidden, only expand shows; once expanded, only
		// collapse shows; with showSubmenu false both stay hidden.
		if (expand != null)
			expand.setVisible(showSubmenu && !isShowingSubmenu);
		if (collapse != null)
			collapse.setVisible(showSubmenu && isShowingSubmenu);

		return true;
	}

	public boolean isSubmenuShown()
	{
		return this.isShowingSubmenu;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		this.getMenuInflater().inflate(R.menu.submenu_menu, menu);

		this.submenu = new ActionMenuView(this);
		onCreateOptionsSubMenu(this.submenu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.expand:
				expand();
				break;
			case R.id.collapse:
				collapse();
				break;
			default:
				com.telvovel.ms.util.Menu.options(item.getItemId(), this);
		}
		return true;
	}

	private void loadSubmenu(final ActionMenuView v)
	{
		if (this.submenuLayout == null)
		{
			this.submenuLayout = (ViewGroup) View.inflate(this, R.layout.view_submenu, null);
			// The bar height is 50dp, which is 150px at density 3.
			this.submenuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())));
		}

		this.supportInvalidateOptionsSubMenu();

		// A measure with unspecified specs fills getMeasuredHeight before the bar is attached,
		// which expand and collapse use as the slide distance.
		this.submenuLayout.measure(0, 0);
	}

	/**
	 * Expects loadSubmenu to have inflated submenuLayout first. Each visible item becomes an
	 * equally weighted gray button. A click routes to onOptionsItemSelected, so a subclass
	 * override receives it, and a long press shows the item title.
	 */
	public void supportInvalidateOptionsSubMenu()
	{
		if (this.submenu == null)
			return;

		this.submenuLayout.removeAllViews();
		for (int i = 0; i < this.submenu.getMenu().size(); i++)
		{
			final MenuItem item = this.submenu.getMenu().getItem(i);
			if (item == null || !item.isVisible())
				continue;

			final ImageButton btn = new ImageButton(this);
			btn.setImageDrawable(item.getIcon());
			btn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					AnyPresenceActivity.this.onOptionsItemSelected(item);
				}
			});
			btn.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					Toast.makeText(AnyPresenceActivity.this.getBaseContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
					return true;
				}
			});
			int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
			btn.setPadding(pixels, pixels, pixels, pixels);
			btn.setBackgroundColor(Color.GRAY);
			btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
			this.submenuLayout.addView(btn);
		}
	}

	public void showSubmenu(final boolean b)
	{
		this.showSubmenu = b;
		// Invalidating makes onPrepareOptionsMenu run again so the toggle items match the new
		// flag.
		supportInvalidateOptionsMenu();
	}

	public void expand()
	{

		if (this.isShowingSubmenu || this.isAnimating)
			return;

		// Set before the animation so a second call returns at once. isAnimating turns true only
		// in onAnimationStart.
		this.isShowingSubmenu = true;

		final ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);

		// Content root's first child is moved into a vertical wrapper below the bar, and collapse
		// later expects the content at index 1. Adding submenuLayout works only while it has no
		// parent, which collapse restores by clearing the wrapper.
		final LinearLayout newLayout = new LinearLayout(this);
		newLayout.setOrientation(LinearLayout.VERTICAL);
		newLayout.addView(this.submenuLayout);
		final View v = parent.getChildAt(0);
		parent.removeViewAt(0);
		newLayout.addView(v);
		parent.addView(newLayout);

		this.supportInvalidateOptionsMenu();

		// Starts one bar-height above (for example -150px) and slides to 0; fillAfter keeps the
		// final position.
		final Animation anim = new TranslateAnimation(0, 0, -this.submenuLayout.getMeasuredHeight(), 0);
		anim.setDuration(300);
		anim.setFillAfter(true);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(final Animation animation)
			{
				AnyPresenceActivity.this.isAnimating = true;
			}

			@Override
			public void onAnimationRepeat(final Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				AnyPresenceActivity.this.isAnimating = false;
			}
		});
		newLayout.startAnimation(anim);

		// Listeners are told at once, before the slide ends.
		for (final SubmenuListener l : this.submenuListeners)
			l.onChange(this.isShowingSubmenu);
	}

	public void collapse()
	{
		// if its not showing submenu OR its animating ignore the request
		if (!this.isShowingSubmenu || this.isAnimating)
			return;

		this.isShowingSubmenu = false;
		final ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
		if (!(parent.getChildAt(0) instanceof LinearLayout))
		{
			Log.e(TAG, "wrong layout, exiting.");
			return;
		}
		final LinearLayout current = (LinearLayout) parent.getChildAt(0);

		// Index 1 is the original content that expand placed under the bar.
		final View child = current.getChildAt(1);
		if (child == null)
		{
			Log.e(TAG, "null child view, exiting, failing to collapse");
			return;
		}
		this.supportInvalidateOptionsMenu();
		final Animation animation = new TranslateAnimation(0, 0, 0, -this.submenuLayout.getMeasuredHeight());
		animation.setDuration(300);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(final Animation animation)
			{
				AnyPresenceActivity.this.isAnimating = true;
			}

			@Override
			public void onAnimationRepeat(final Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(final Animation animation)
			{
				// Unwraps only after the slide so the bar stays visible while moving. Clearing the
				// wrapper detaches both children, so the content can go back to the root and the
				// bar can be reused by the next expand.
				if (parent.getChildAt(0) instanceof LinearLayout)
				{
					final LinearLayout current = (LinearLayout) parent.getChildAt(0);
					parent.removeViewAt(0);
					current.removeAllViews();
					parent.addView(child);
				}
				AnyPresenceActivity.this.isAnimating = false;
			}
		});
		current.startAnimation(animation);

		for (final SubmenuListener l : this.submenuListeners)
			l.onChange(this.isShowingSubmenu);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event)
	{
		return super.dispatchTouchEvent(event);
	}

	protected void sendAnalytics(final Analytics status)
	{
		if (status.equals(Analytics.FIRST_INSTALL))
		{
			String.format("http://analytics.example/android/analytics/installation.cfm?book=%s", "MSPatient");
		}
	}

	/**
	 * Listeners are kept for the activity's lifetime.
	 */
	public void addSubmenuListener(final SubmenuListener l)
	{
		this.submenuListeners.add(l);
	}

	/**
	 * Default hooks add nothing, so the bar stays empty unless a subclass fills the menu.
	 */
	public boolean onCreateOptionsSubMenu(final ActionMenuView v)
	{
		return true;
	}

	public boolean onPrepareOptionsSubMenu(final ActionMenuView v)
	{
		return true;
	}

	/**
	 * onChange receives the new state, true when the bar has just been opened.
	 */
	public static abstract class SubmenuListener
	{
		public abstract void onChange(final boolean isOpen);
	}
}
