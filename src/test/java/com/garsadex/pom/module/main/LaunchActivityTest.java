/*
 * Runs LaunchActivity under Robolectric and checks that it starts MainActivity and finishes, both
 * when storage permission is denied and when its startup Completable fails. The second test reruns
 * the first with an RxJava assembly hook installed.
 */
package com.garsadex.pom.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.garsadex.pom.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.plugins.RxJavaPlugins;

/** The launch screen asks for storage and opens MainActivity even when the user denies it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends ServerTest {
    @Test
    public void deniedStoragePermissionStillOpensMain() throws Exception {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The first started intent is the permission request; its presence shows storage was asked
        // for.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertNotNull("storage permission asked", request);
        // Delivers a denial with request code 2 straight to the activity's permission callback.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = null;
        // Polls for up to 10 seconds, idling the main looper every 50 ms, since MainActivity is
        // started only after the startup work completes.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }

    /** The startup task fails (its SDK start throws): MainActivity still opens. */
    @Test
    public void failedStartupTaskStillOpensMain() throws Exception {
        // Every Completable built with Completable.create is swapped for one that fails at once;
        // Completable.error is not a CompletableCreate, so the hook leaves its own result alone.
        RxJavaPlugins.setOnCompletableAssembly(c -> c instanceof CompletableCreate ? Completable.error(new IllegalStateException("init")) : c);
        try {
            deniedStoragePermissionStillOpensMain();
        } finally {
            // Resets the hook so other tests run with normal Completables.
            RxJavaPlugins.reset();
        }
    }
}
