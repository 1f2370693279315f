/*
 * Resolves the launch intent from the package manager, loads the activity class it names and
 * builds it through setup, as a device start would. Before the screen is read, the test waits,
 * sleeps one real second and waits again, which gives loading started at launch time to finish.
 * The screen's texts are then printed, and the decor view is drawn into a bitmap of its laid-out
 * size.
 */
package com.telvovel.ms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the stand-in server, then the app as a device would (the
 * manifest's application, then its launcher activity), prints what the screen shows and writes
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The three calls give slower loading work time to post back to the main thread before the
        // screen is read.
        Screens.await(() -> true);
        Thread.sleep(1000);
        Screens.await(() -> true);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : Screens.texts(activity)) {
            System.out.println(text);
        }
        View root = activity.getWindow().getDecorView();
        // Native graphics mode lets this drawing produce real pixels; the size is taken from the
        // decor view's layout, so it must run after setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The stream fails if the target directory does not exist; PNG is lossless, so the quality
        // value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen written to target/start.png)");
    }
}
