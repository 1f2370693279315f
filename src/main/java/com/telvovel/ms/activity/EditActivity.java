/*
 * Base screen for editing one server-backed object and saving or deleting it. The object is read
 * from saved state or the launching intent, and a shallow copy is kept to detect changes. The save
 * menu item, and the back key for stored objects, both lead to saveObject, which runs the subclass
 * save() hook. saveObject then returns the item to the caller, skips an unchanged item, or sends
 * an update or insert; success ends with RESULT_OK and finish(). The saving flag is shared by save
 * and delete, so only one request is in flight at a time.
 */
package com.telvovel.ms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.fenvanor.sdk.api.EvergladesObject;
import com.fenvanor.sdk.api.Utilities;
import com.telvovel.ms.R;

import java.lang.reflect.InvocationTargetException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The userActivity for editing an {@link EvergladesObject} subclass
 */
public abstract class EditActivity<T extends EvergladesObject> extends UserActivity
{

	/**
	 * Key for the edited object in the launching intent, the saved-state bundle and the result
	 * intent.
	 */
	public static final String OBJECT = "object";
	/**
	 * Boolean intent extra; when true, saveObject returns the edited item to the caller without
	 * any server request.
	 */
	public static final String FOR_RESULT = "for_result";
	protected T item;
	/**
	 * Baseline taken in onCreate; saveObject compares item against it with equals to skip
	 * unchanged saves. It stays null if the reflective copy fails.
	 */
	private T clone;
	private boolean disableDelete = false;
	/**
	 * Set when a save or delete starts and cleared only on failure paths, so repeated taps during
	 * a request, or after success, do nothing.
	 */
	private boolean saving = false;
	private boolean forResult;

	/**
	 * Subclass hook that deleteObject runs before it sends the server delete request.
	 */
	public abstract void delete();

	public void afterDelete(){
	}

	public void afterSave(){

	}

	/**
	 * Subclass hook that saveObject runs first, so changes it makes to item are included in the
	 * comparison, the result and the request.
	 */
	public abstract void save();

	/**
	 * Returning false makes saveObject return at once with no side effects; the default allows
	 * every save.
	 */
	protected boolean saveVerification(){
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Saved state takes precedence over the intent, so edits survive the activity being
		// recreated.
		if (savedInstanceState != null && savedInstanceState.containsKey(OBJECT))
			item = (T) savedInstanceState.get(OBJECT);
		else
		{
			Intent intent = this.getIntent();
			if (intent.getExtras() == null) // nothing to edit without extras
			{
				finish();
				return;
			}
			item = (T) intent.getExtras().get(OBJECT);
		}

		Timber.d("ITEM LOADED: %s", item);
		try
		{
			// The copy needs a public no-argument constructor on the runtime class; any reflection
			// failure is only logged.
			if(item != null && item.getClass() != null){
				// keep an unmodified copy to detect changes on save
				Class<?> aclass = item.getClass();
				clone = (T) aclass.getConstructor().newInstance();
				Utilities.shallowCopyObjects(clone, item);
			}
		}
		catch (InstantiationException e)
		{
			Timber.e(e, "Failed to instantiate object");
		}
		catch (IllegalAccessException e)
		{
			Timber.e(e, "Failed to get access to object");
		}
		catch (InvocationTargetException e)
		{
			Timber.e(e, "Failed to invocate target");
		}
		catch (NoSuchMethodException e)
		{
			Timber.e(e, "No method found");
		}
		forResult = getIntent().getExtras().getBoolean(FOR_RESULT, false);
		// The result stays cancelled unless a save path later sets RESULT_OK.
		setResult(RESULT_CANCELED);
	}

	@Override
	protected void onSaveInstanceState(Bundle outstate)
	{
		// Stores the edited item rather than the original, so onCreate restores work in progress.
		outstate.putSerializable(OBJECT, item);
		super.onSaveInstanceState(outstate);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		// Delete is offered only for objects that already have an id and only when
		// setDisableDelete(true) has not been called.
		if (item != null && item.getId() != null && !disableDelete)
		{
			inflater.inflate(R.menu.delete_menu, menu);
		}
		inflater.inflate(R.menu.save_menu, menu);
		return true;
	}

	public void setDisableDelete(boolean disable)
	{
		disableDelete = disable;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.save:
			saveObject();
			break;
		case R.id.delete:
			deleteObject();
			break;
		default:
			super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A new object with no id gets normal back handling, which discards it; a stored object is
		// saved instead, and saveObject decides when to finish.
		if (item.getId() == null)
			return super.onKeyDown(keyCode, event);

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			saveObject();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void saveObject()
	{
		if (!saveVerification())
			return;
		if (!saving)
		{
			saving = true;
			save();
			if (forResult)
			{
				Intent intent = new Intent();
				intent.putExtra(OBJECT, item);
				setResult(RESULT_OK, intent);
				finish();
			} else
			{
				// An unchanged item finishes without a request and leaves the result as
				// RESULT_CANCELED.
				if (item.equals(clone))
				{
					finish();
					return;
				}
				// A positive id means the object exists on the server; a null, zero or negative id
				// triggers an insert.
				if (item.getId() != null && item.getId() > 0)
				{
					item.update(new Callback<Void>()
					{
						@Override
						public void onResponse(Call<Void> call, Response<Void> response)
						{
							// Only 201 and 204 count as success; for example, a 200 goes to the
							// failure branch.
							if (response.code() == 201
									|| response.code() == 204)
							{

								Log.d("PIK", "successfully saved object");

								afterSave();
								Intent intent = new Intent();
								intent.putExtra(OBJECT, item);
								setResult(RESULT_OK, intent);
								finish();
							} else
							{
								Toast.makeText(getBaseContext(), R.string.failed_to_save, Toast.LENGTH_SHORT)
										.show();
								saving = false;
							}
						}

						@Override
						public void onFailure(Call<Void> call, Throwable t)
						{
							Timber.e(t);
							Toast.makeText(getBaseContext(), R.string.failed_to_save, Toast.LENGTH_SHORT)
									.show();
							saving = false;
						}
					});
				} else
				{
					item.insert(new Callback<T>()
					{
						@Override
						public void onResponse(Call<T> call, Response<T> response)
						{
							if (response.code() == 201
									|| response.code() == 204)
							{

								Log.d("PIK", "successfully saved object");
								// Copies the server-assigned id into item so that the returned
								// object carries it.
								if (response.body() instanceof EvergladesObject)
									item.setId(((EvergladesObject) response.body()).getId());
								afterSave();
								Intent intent = new Intent();
								intent.putExtra(OBJECT, item);
								setResult(RESULT_OK, intent);
								finish();
							} else
							{
								Timber.e("Received invalid response code %s", response);
								Toast.makeText(getBaseContext(), R.string.failed_to_save, Toast.LENGTH_SHORT)
										.show();
								saving = false;
							}
						}

						@Override
						public void onFailure(Call<T> call, Throwable t)
						{
							Timber.e(t);
							Toast.makeText(getBaseContext(), R.string.failed_to_save, Toast.LENGTH_SHORT)
									.show();
							saving = false;
						}
					});
				}
			}
		}
	}

	public void deleteObject()
	{
		if (!saving)
		{
			saving = true;
			// The delete() hook runs before the request, whatever the request's outcome.
			delete();
			item.delete(new Callback<Void>()
			{
				@Override
				public void onResponse(Call<Void> call, Response<Void> response)
				{
					int responseCode = response.code();
					if (responseCode == 201
							|| responseCode == 204)
					{
						// No setResult is called here, so a caller sees RESULT_CANCELED after a
						// successful delete.
						afterDelete();
						finish();
					} else
					{
						Log.e("PIK", "failed to delete object");
						Toast.makeText(getBaseContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
						saving = false;
					}
				}

				@Override
				public void onFailure(Call<Void> call, Throwable t)
				{
					Log.e("PIK", "failed to delete object");
					Toast.makeText(getBaseContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
					saving = false;
				}
			});
		}
	}

	public T getItem()
	{
		return item;
	}

}
