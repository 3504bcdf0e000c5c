/*
 * Drives the app from its launcher entry to the login screen against a StubBackend and saves a
 * numbered screenshot at each stop. tour() sets the order of the screens. Each next screen is read
 * from the previous activity's shadow, as the intent that activity started after a click. start()
 * turns that intent back into a live activity by its class name. shot() draws the window's decor
 * view, and any dialog over it, into a PNG whose number comes from the shots counter shared across
 * calls.
 */
package com.melrirex.project628all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.network.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app the way it runs here (README "Run the app"): the stub server, then the manifest's
 * launcher activity under its Application, through the privacy dialog and the country list to
 * login. Prints each screen and saves a screenshot of it under target/screenshots. Not a test:
 * surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppTour {

    /**
     * The folder can be moved with -Dscreenshot.dir, and mkdirs in shot creates it on the first
     * save.
     */
    private final File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    /**
     * shot increments it before use, so the files run 01, 02, 03 in the order they are taken.
     */
    private int shots;

    @Test
    public void tour() throws Exception {
        StubBackend backend = new StubBackend();
        System.out.println("stub server at " + backend.server.getUrl());
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application " + context.getClass().getName());

        // The manifest's launcher intent comes from the package manager, so the first activity is
        // not named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity welcome = start(launch);
        shot(welcome, null, "splash");
        // The first screen shows its dialog while it starts, so the latest dialog Robolectric
        // recorded is that one.
        Dialog privacy = ShadowDialog.getLatestDialog();
        shot(welcome, privacy, "first run");
        privacy.findViewById(R.id.tv_select_sure).performClick();

        Activity first = start(shadowOf(welcome).getNextStartedActivity());
        RecyclerView countries = first.findViewById(R.id.recycle_view_country);
        // The list fills from the stub server asynchronously, so the count is polled before it is
        // printed and before the first row is clicked.
        StubBackend.await(() -> countries.getAdapter().getItemCount() > 0);
        shot(first, null, countries.getAdapter().getItemCount() + " countries from the stub server");
        countries.getChildAt(0).performClick();

        Activity login = start(shadowOf(first).getNextStartedActivity());
        shot(login, null, "");
        backend.stop();
    }

    private Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains the tasks posted to the main looper while the activity started, so the screen has
        // settled before shot draws it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Prints the screen and saves it, with a showing dialog drawn over it, as a PNG. */
    private void shot(Activity activity, Dialog dialog, String note) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, which the @Config qualifiers fix at 360x640
        // dp on an xxhdpi screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 1080 px wide screen and a 900 px wide dialog give a shift of
            // (1080 - 900) / 2 = 90 px.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        dir.mkdirs();
        // Names run like 01-Name.png, or 02-Name-DialogClass.png when a dialog was drawn; %02d
        // pads the count to two digits.
        File file = new File(dir, String.format("%02d-%s%s.png", ++shots, activity.getClass().getSimpleName(), dialog != null ? "-" + dialog.getClass().getSimpleName() : ""));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : "")
                + (note.isEmpty() ? "" : " (" + note + ")") + " -> " + file);
    }
}
