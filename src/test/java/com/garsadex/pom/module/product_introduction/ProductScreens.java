package com.garsadex.pom.module.product_introduction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.config.AppPaths;

import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileSingleCallable;
import app.download.DefaultDownloadListener;
import app.download.DownloadManager;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.ServerTest;

import product.intro.BranchPickerDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import me.yokeyword.fragmentation.ISupportFragment;

/** The replacement server, the download singletons of a fresh App, and screen helpers. */
public abstract class ProductScreens extends ServerTest {

    @Before
    public void resetDownloads() throws Exception {
        // okdownload checks the free space of the download folder before writing.
        ShadowStatFs.registerStats(AppPaths.downloadDir, 100000, 100000, 100000);
    }

    /** Runs the main looper, moving the clock on so that layout frames run too. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds (io work answers through it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /** Opens the main screen's all-modules tab and taps the tile with this label. */
    public static Intent tapModuleTile(String label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.item_all_modules).performClick();
        idle();
        RecyclerView groups = main.findViewById(R.id.rv);
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        layout(groups);
        clickText(groups, label);
        return nextStarted(main);
    }

    public static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Opens the products screen as its module tile does. */
    public static ProductIntroductionActivity openProducts(Intent intent) {
        ProductIntroductionActivity activity = Robolectric.buildActivity(ProductIntroductionActivity.class, intent).setup().get();
        ProductIntroductionFragment products = (ProductIntroductionFragment) top(activity);
        waitUntil(() -> products.adapter.getData().size() > 0);
        return activity;
    }

    /**
     * Taps the product at productIndex of the set in list row setRow (row 0 is the spacing header),
     * then the branch named branchName in the picker, and returns the page that opens.
     */
    public static Fragment openBranch(ProductIntroductionActivity activity, int setRow, int productIndex, String branchName) {
        ProductIntroductionFragment products = (ProductIntroductionFragment) top(activity);
        RecyclerView productsOfSet = row(products.rvProductIntroduction, setRow).findViewById(R.id.set_product);
        row(productsOfSet, productIndex).performClick();
        BranchPickerDialog dialog = products.branchDialog;
        assertTrue(dialog.isShowing());
        waitUntil(() -> dialog.adapter.getData().size() > 0);
        RecyclerView branches = dialog.findViewById(R.id.recycler);
        layout(branches);
        clickText(branches, branchName);
        idle();
        assertFalse(dialog.isShowing());
        return top(activity);
    }

    /** The visible fragment on top of the activity's stack. */
    public static Fragment top(FragmentActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ISupportFragment && !f.isHidden()) {
                top = f;
            }
        }
        return top;
    }

    /** Lays a list out tall enough to hold every row, so that each row has a view. */
    public static void layout(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        view.layout(0, 0, 480, 6000);
    }

    /** The view of the list's row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** Taps the nearest clickable view around the first text equal to text. */
    public static void clickText(View root, String text) {
        View found = find(root, TextView.class, view -> text.contentEquals(view.getText()));
        assertTrue("no view shows " + text, found != null);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** Answers the newest permission request of the activity as the user would: all granted. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Downloads a server file through DownloadManager and waits until its row is done (0). */
    public static DownloadFileBean downloadDone(String name, String serverFile) {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadFileBean bean = new DownloadFileBean();
        bean.setFileName(name);
        bean.setRemotePath(server.origin() + "/files/" + serverFile);
        bean.setLocalPath(AppPaths.downloadDir + name);
        manager.enqueueTask(bean, new DefaultDownloadListener(manager), null);
        waitUntil(() -> manager.currentTask == null && storedStatus(bean.getLocalPath()) == 0);
        return bean;
    }

    /** The status of the stored row for this local path, -1 when there is none. */
    public static int storedStatus(String localPath) {
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) App.instance.getDatabase().downloadFileDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from downloadfilebean where localPath = ?", 1);
        query.bindString(1, localPath);
        try {
            DownloadFileBean row = new DownloadFileSingleCallable(dao, query).call();
            return row == null ? -1 : row.getStatus();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
