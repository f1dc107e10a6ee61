/*
 * Grants the storage permissions, starts LaunchActivity and then follows the activities it starts,
 * for at most five screens, saving each screen as a PNG. For each screen it idles the main looper
 * and looks for a started intent that has a component. When it finds one, it builds that activity
 * from the same intent and continues. MainActivity ends the walk after three seconds so its tabs
 * can load; any other screen ends it after ten seconds with no next intent.
 */
package com.garsadex.pom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garsadex.pom.module.main.LaunchActivity;
import com.garsadex.pom.module.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the replacement server on a free loopback port, launches LaunchActivity and
 * follows the activities it starts, writing a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {
    @Test
    public void start() throws Exception {
        // The user grants the storage permission the launch screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int screen = 0; activity != null && screen < 5; screen++) {
            boolean main = activity instanceof MainActivity;
            Intent next = null;
            // Waits for the next screen, or on MainActivity lets its tabs load their data.
            for (long end = System.currentTimeMillis() + (main ? 3000 : 10000); System.currentTimeMillis() < end
                    && (main || next == null); ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                // An intent without a component can't be built as an activity here, so it is
                // dropped and the wait goes on.
                if (next != null && next.getComponent() == null) {
                    next = null;
                }
                // The loop sleeps only while nothing has been found, so it exits at once after a
                // hit.
                Thread.sleep(next == null ? 100 : 0);
            }
            writePng(activity, screen);
            System.out.println("AppStart reached screen " + screen + ": " + activity.getClass().getName());
            if (main || next == null) {
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = controller.setup().get();
        }
    }

    static void writePng(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Both sides are at least 1, because createBitmap rejects a zero size, which a decor view
        // that hasn't been laid out can have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Names look like 0-LaunchActivity.png: the screen index, a dash and the simple class
        // name.
        File out = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
