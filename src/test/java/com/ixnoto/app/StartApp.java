/*
 * Runs the launch path from start to finish. The activity named by the launcher Intent plays
 * through its first-launch timeline, and a tap on continue_layout starts the next activity. That
 * activity is built and awaited until all eight home sections are visible. At each stop, show
 * prints the visible texts and draws the decor view into a PNG under target/. Native graphics mode
 * is what makes draw produce real pixels.
 */
package com.ixnoto.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

/** The start command (README, "Start"): the stand-in server, then the launcher's first launch on to the home screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-mdpi")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The first screen is resolved from the manifest's launcher entry, so the test follows
        // whatever the app declares rather than a fixed class.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Fifteen seconds of looper time lets the first-launch animations finish so
        // continue_layout can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        show(splash, "splash");
        splash.findViewById(R.id.continue_layout).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The taller screen is set before the home activity is built, so all eight sections fit in
        // its picture.
        RuntimeEnvironment.setQualifiers("w411dp-h4500dp-mdpi");
        final Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The sections become visible at different times, so the check passes only when none of
        // the eight is still hidden.
        await(() -> {
            for (int section : new int[]{R.id.activities_ll, R.id.new_ll, R.id.people_ll, R.id.good_smr_ll, R.id.memories_ll, R.id.good_deed_ll, R.id.jingles_ll, R.id.initiative_ll}) {
                if (home.findViewById(section).getVisibility() != View.VISIBLE) return false;
            }
            return true;
        });
        show(home, "home");
    }

    static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(decor);
        // createBitmap throws on a zero width or height, so the decor must already be laid out;
        // the target directory must also exist, or the FileOutputStream fails.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: target/" + name + ".png)");
    }

    static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so text inside hidden sections
        // is skipped; children are visited depth first, in order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("   " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
