/*
 * Sends feedback from SuggestionActivity with two images picked through a test content provider
 * registered under the media authority, and checks the submit rule and the leave prompt.
 * `photoInGallery` writes a noisy PNG to the cache and maps a content uri to its path in
 * `Gallery.paths`. `pick` clicks the last image slot and answers the picker request with that uri.
 * The upload test then checks on the server that each image arrived as a JPEG of at most 512 KB.
 * Native graphics mode makes bitmap pixels and compression do real work.
 */
package com.garsadex.pom.module.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.garsadex.pom.app.App;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Feedback with two images picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuggestionTest extends LoggedInBase {

    /** The gallery's content provider: each picked uri names a file by its "_data" column. */
    public static class Gallery extends ContentProvider {
        /**
         * Filled by `photoInGallery` and read by `query`; an unmapped uri yields a row whose path
         * is null.
         */
        static final Map<Uri, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns one row with a single `_data` column whatever projection, selection or sort
            // order is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{paths.get(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports `image/png`, matching the files `photoInGallery` writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    SuggestionActivity open() {
        logIn();
        return Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    /** A photo of 1200x1200 noisy pixels, far above 512 KB as a full-quality JPEG. */
    static Uri photoInGallery(String name, int seed) throws IOException {
        // A fixed seed gives the same pixels, and so the same file, on every run.
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1200; x++) {
                // Red follows x+y plus random noise, green mirrors it and blue is fully random, so
                // the image compresses poorly.
                int v = (x + y) / 10 + random.nextInt(40);
                bitmap.setPixel(x, y, 0xff000000 | v << 16 | (255 - v) << 8 | random.nextInt(256));
            }
        }
        File file = new File(App.context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the file keeps all the noise; the server checks below expect
            // JPEG bytes no larger than 512 KB.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The seed doubles as the media id, so the two photos get distinct uris.
        Uri uri = Uri.parse("content://media/external/images/media/" + seed);
        Gallery.paths.put(uri, file.getPath());
        return uri;
    }

    static void pick(SuggestionActivity activity, Uri photo) {
        // The last cell of the image grid, at index `imageFiles.size() - 1`, is the one whose
        // click starts the picker for a result.
        activity.recyclerView.findViewHolderForAdapterPosition(activity.imageFiles.size() - 1).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // 10002 is the request code of the picker; the result comes back with RESULT_OK and the
        // photo uri as data.
        assertEquals(10002, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    @Test
    public void feedbackWithTwoPickedImagesReachesTheServer() throws IOException {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SuggestionActivity activity = open();
        pick(activity, photoInGallery("photo-1.png", 1));
        pick(activity, photoInGallery("photo-2.png", 2));
        assertEquals("已添加 2/3 张", activity.tvImgLabel.getText().toString());

        activity.etQuestion.setText("下载页面打不开");
        activity.etContact.setText("13800000001");
        activity.tvSubmit.performClick();
        waitUntil(activity::isFinishing);

        JsonObject feedback = server.store().feedback.get(0);
        assertEquals("下载页面打不开", feedback.get("opinion").getAsString());
        assertEquals("13800000001", feedback.get("contact_infor").getAsString());
        // `img_ids` is a comma-separated string of server image ids, one per picked photo.
        assertEquals(2, feedback.get("img_ids").getAsString().split(",").length);
        for (String id : feedback.get("img_ids").getAsString().split(",")) {
            byte[] image = server.store().images.get(Integer.parseInt(id));
            assertTrue(image.length <= 512 * 1024);
            // 0xFF 0xD8 is the JPEG start-of-image marker, so each upload was re-encoded from the
            // PNG.
            assertEquals((byte) 0xFF, image[0]);
            assertEquals((byte) 0xD8, image[1]);
        }
        // The first upload must match, byte for byte, the `temp-0-photo-1.png` file the activity
        // left in its files directory.
        assertArrayEquals(Files.readAllBytes(new File(activity.getFilesDir(), "temp-0-photo-1.png").toPath()),
                server.store().images.get(Integer.parseInt(feedback.get("img_ids").getAsString().split(",")[0])));
    }

    @Test
    public void aQuestionUnderFourCharactersKeepsSubmitDisabled() {
        SuggestionActivity activity = open();
        // Only the question's length decides here; the contact field is left empty throughout.
        activity.etQuestion.setText("打不开");
        assertFalse(activity.tvSubmit.isEnabled());
        activity.etQuestion.setText("打不开了");
        assertTrue(activity.tvSubmit.isEnabled());
    }

    @Test
    public void leavingWithTypedTextAsksFirst() {
        SuggestionActivity activity = open();
        // Even one typed character in the contact field makes back open a confirm dialog instead
        // of finishing.
        activity.etContact.setText("1");
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
