/*
 * Stores a finished download, opens MyDownloadActivity, taps the share icon of the first row and
 * checks the toast. The file is written to the download folder and inserted with status 0 so that
 * the download list picks it up. The read permission is granted before the activity is built. The
 * list loads off the main thread, so the test waits for one entry and then idles the looper so the
 * row's view exists before the click.
 */
package app.share.wechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.garsadex.pom.R;
import com.garsadex.pom.ServerTest;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.my.MyDownloadActivity;
import com.garsadex.pom.module.my.MyDownloadFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppPaths;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileInsertCallable;
import d.o.d.SupportHelper;

/**
 * WeChat sharing: a downloaded file's share button builds the WeChat request through the
 * WeChat SDK, which answers that WeChat is not installed, and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest extends ServerTest {

    @Test
    public void sharingADownloadedFileReportsWeChatAbsent() throws Exception {
        File file = new File(AppPaths.downloadDir, "方案.pdf");
        file.getParentFile().mkdirs();
        // 2048 zero bytes give the file a nonzero length, which is recorded on the bean.
        Files.write(file.toPath(), new byte[2048]);
        DownloadFileBean bean = new DownloadFileBean();
        bean.setFileName(file.getName());
        bean.setLocalPath(file.getPath());
        bean.setRemotePath("/files/plan.pdf");
        bean.setFileSize(file.length());
        bean.setStatus(0);
        new DownloadFileInsertCallable((DownloadFileDaoImpl) App.instance.getDatabase().downloadFileDao(), bean).call();
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        MyDownloadFragment downloads = SupportHelper.findFragment(activity.getSupportFragmentManager(), MyDownloadFragment.class);
        waitUntil("the downloaded file", () -> downloads.downloadList != null && downloads.downloadList.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The iv_action view of row 0 exists only once the adapter has bound that row.
        View share = downloads.downloadAdapter.getViewByPosition(0, R.id.iv_action);
        share.performClick();
        // The click's work finishes on the main looper, so the looper is idled before the latest
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
