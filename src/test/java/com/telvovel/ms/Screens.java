package com.telvovel.ms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Test helpers: wait for the stand-in server's replies to reach the main looper, read what a
 * screen shows, act on it as a user does, and set up and read the stand-in server's records.
 */
public final class Screens {
    private Screens() {
    }

    /** Starts the app's launcher screen, as the start command does. */
    public static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in from the launcher screen and returns the screen the app opens then. */
    public static Activity logIn(String email, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.submit).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null || biometricOffer() != null);
        if (biometricOffer() != null) {
            biometricOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        return next(login);
    }

    /** The dialog in which the app offers biometric log-in after a log-in, if it shows. */
    public static AlertDialog biometricOffer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).contains("Biometric login") ? (AlertDialog) dialog : null;
    }

    /** Builds and shows the next activity that the given one started. */
    public static Activity next(Activity from) {
        return start(from).get();
    }

    /** Builds and shows the next activity that the given one started, with its controller. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<T> next = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            await(() -> true);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps Home's tile with that name, scrolled to as a user does, after what Home started on its own. */
    public static void tapTile(Activity home, String name) {
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        await(() -> {
            if (viewWithText(tiles, name) == null) {
                tiles.scrollBy(0, 100);
            }
            return viewWithText(tiles, name) != null;
        });
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what Home started on its own
        }
        tap(home, name);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; the screen shows: " + shown());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String shown() {
        return dialogTexts().isEmpty() ? "no dialog" : "dialog " + dialogTexts();
    }

    /** The texts of the latest dialog while it shows, else none. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : List.of();
    }

    /** The texts (and hints of empty fields) of the shown views, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first shown or hidden view under the given one whose text is the given text. */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view that shows the given text, as a user does. */
    public static void tap(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        if (view == null || !view.isShown()) {
            throw new AssertionError("no " + text + " shown; the screen shows " + texts(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent(); // a tap on a caption reaches the view that takes it
        }
        view.performClick();
    }

    /** Picks the entry of the spinner that shows the given text, as a user taps it. */
    public static void choose(Spinner spinner, String text) {
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (viewWithText(spinner.getAdapter().getView(i, null, spinner), text) != null) {
                spinner.setSelection(i);
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no entry " + text + " in the spinner");
    }

    /** Turns the picker to that position, as a user's swipe does. */
    public static void turn(NumberPicker picker, int position) {
        int old = picker.getValue();
        picker.setValue(position);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, position);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** The list fragment with that tag once its list has loaded, or null. */
    public static ListFragment listed(FragmentActivity activity, String tag) {
        ListFragment fragment = (ListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || fragment.getListAdapter() == null ? null : fragment;
    }

    /**
     * Drags the list's row at that adapter position to the left past the remove button, lets go
     * and taps the uncovered button, as a finger does; the list draws between the moves.
     */
    public static void swipeAwayRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 20;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x - step * 25, y);
            draw(list);
        }
        touch(list, MotionEvent.ACTION_UP, x - 250, y);
        draw(list);
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        await(() -> true);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Registers an account of one's own on the stand-in server, as the set-up of a test, with the
     * given profile fields; returns its e-mail, made unique from the given name.
     */
    public static String newAccount(String name, String password, JsonObject profile) {
        String email = name + "." + System.nanoTime() + "@mail.example";
        profile.addProperty("email", email);
        profile.addProperty("password", password);
        profile.addProperty("app_id", 1);
        post("user_profiles", profile);
        return email;
    }

    /** The stand-in server's record of the account with that e-mail. */
    public static JsonObject account(String email) {
        return StubServer.records("user_profiles").stream().filter(row -> email.equals(str(row, "email")))
                .findFirst().orElseThrow();
    }

    /** Stores a record on the stand-in server, as the set-up of a test. */
    public static void post(String path, JsonObject body) {
        Request request = new Request.Builder().url("https://api.service.example/api-omni-patient/1.0/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.code() != 201) {
                throw new AssertionError(path + ": " + response.code());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in server's records of that resource that belong to the patient. */
    public static List<JsonObject> recordsOf(String resource, int patient) {
        return StubServer.records(resource).stream()
                .filter(row -> String.valueOf(patient).equals(str(row, "patient_id"))).collect(Collectors.toList());
    }

    /** A record's field as text, or null. */
    public static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
