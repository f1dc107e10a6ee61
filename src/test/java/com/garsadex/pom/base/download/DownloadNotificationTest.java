/*
 * Drives real DownloadManager downloads against the test server and checks what the user sees and
 * does in the notifications Robolectric records. enqueueBigFile registers a 64 MB file in the
 * server's store and queues it. The tests then poll, with sleep between checks, until the download
 * thread has posted its notification or stored its row. One test cancels a transfer midway through
 * the notification's dialog, one follows the progress text to completion and opens the file, and
 * one sends the open broadcast straight to DownloadReceiver. The DownloadManager singleton and the
 * server store are state the tests share.
 */
package com.garsadex.pom.base.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.config.AppPaths;
import app.download.DefaultDownloadListener;
import app.download.DownloadManager;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.product_introduction.ProductScreens;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The actions of the download notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest extends ProductScreens {

    /**
     * A 10 ms pause between polls of state written by the download thread; an interrupt is
     * rethrown unchecked so the polling loops need not handle it.
     */
    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Queues a 64 MB server file through DownloadManager. */
    static DownloadFileBean enqueueBigFile(DownloadListener listener) {
        // The file is registered under "files" before the bean points at its URL; 64 << 20 is
        // 67,108,864 bytes.
        server.store().data.getAsJsonObject("files").addProperty("big.pdf", 64 << 20);
        DownloadFileBean bean = new DownloadFileBean();
        bean.setFileName("big.pdf");
        bean.setRemotePath(server.origin() + "/files/big.pdf");
        bean.setLocalPath(AppPaths.downloadDir + "big.pdf");
        // The listener passed in receives the task's callbacks; the third argument is left null
        // here.
        DownloadManager.getInstance().enqueueTask(bean, listener, null);
        return bean;
    }

    /**
     * The cancel path: tapping a running download's notification starts DownloadAlertActivity, and
     * confirming its dialog stops the task; afterwards both the stored row and the partial file
     * are gone.
     */
    @Test
    public void cancellingARunningDownloadFromItsNotificationLeavesNoRowAndNoFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = DownloadManager.getInstance();
        // the server holds the second half of the file until the user has answered
        CountDownLatch answered = new CountDownLatch(1);
        // The latch is registered before the task is queued, so the hold is already in place when
        // the transfer reaches it; otherwise the download could finish before the dialog is
        // answered.
        server.held.put("big.pdf", answered);
        DownloadFileBean bean = enqueueBigFile(new DefaultDownloadListener(manager));

        // the download thread posts the progress notification and the row is stored
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 10 s until a notification exists and the bean has a non-zero id, which
        // this test takes as the sign that its row was written; the running download's stored
        // status is then expected to be 1.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(notifications).getAllNotifications().isEmpty() || bean.getId() == 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep();
        }
        assertEquals(1, storedStatus(bean.getLocalPath()));

        // tapping the notification opens the cancel dialog
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Sending the content intent and idling the main looper lets its target run; that target
        // records the alert activity as the next started one.
        notification.contentIntent.send();
        idle();
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadAlertActivity.class.getName(), alert.getComponent().getClassName());
        // Under Robolectric a started intent creates nothing by itself, so the activity is built
        // from the recorded intent to make its dialog appear.
        Robolectric.buildActivity(DownloadAlertActivity.class, alert).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialog_content_cancel_download), shadowOf(dialog).getMessage().toString());

        // The task is still downloading because the server has not released the held half.
        assertTrue(manager.isDownloading(bean.getLocalPath()));
        // Confirming before counting the latch down makes the cancel happen while data is still
        // pending; the release afterwards unblocks the held server thread.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answered.countDown();
        idle();
        // The manager clears its current task right away, but the row's removal is waited for
        // until storedStatus gives -1; the main looper is idled again before the file check.
        assertNull(manager.currentTask);
        waitUntil(() -> storedStatus(bean.getLocalPath()) == -1);
        idle();
        assertFalse(new File(bean.getLocalPath()).exists());
    }

    /**
     * A silent listener is attached, so every text read here comes from the manager's own
     * notification, found by the bean's task id, on its way to the completion string.
     */
    @Test
    public void theNotificationShowsTheRisingProgressAndOnceDoneOpensTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = DownloadManager.getInstance();
        // a listener of its own that shows nothing, as the web page's downloads pass
        DownloadFileBean bean = enqueueBigFile(new DownloadListener2() {
            @Override public void taskStart(DownloadTask task) {}
            @Override public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {}
        });

        // the text the notification shows each time the clock moves on by the progress interval
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        // Collects the notification texts for up to 30 s; each pass sleeps 10 ms and advances the
        // main clock by callbackInterval, so throttled progress updates get posted.
        long end = System.currentTimeMillis() + 30_000;
        while (!texts.contains("下载完成")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager.callbackInterval));
            Notification shown = shadowOf(notifications).getNotification(bean.getTaskId());
            String text = shown == null ? null : shown.extras.getString(Notification.EXTRA_TEXT);
            // A text is kept only when it differs from the last one kept, so 10%, 10%, 25% is
            // stored as 10%, 25%; a null notification or text is skipped.
            if (text != null && (texts.isEmpty() || !text.equals(texts.get(texts.size() - 1)))) texts.add(text);
        }
        List<Integer> percents = new ArrayList<>();
        // Texts ending in % become numbers, for example 37% becomes 37; the completion text is
        // skipped.
        for (String text : texts) if (text.endsWith("%")) percents.add(Integer.valueOf(text.replace("%", "")));
        // A value strictly between 0 and 100 shows that intermediate progress was displayed.
        // Equality with the sorted copy shows the values never went down: 10, 25, 25 passes, while
        // 25, 10 fails.
        assertTrue(texts.toString(), percents.stream().anyMatch(p -> p > 0 && p < 100));
        assertEquals(texts.toString(), percents.stream().sorted().collect(Collectors.toList()), percents);

        // tapping the finished download's notification opens the file
        shadowOf(notifications).getNotification(bean.getTaskId()).contentIntent.send();
        // Tapping the finished notification is expected to start an ACTION_VIEW whose data path
        // ends with the file name.
        idle();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().getPath().endsWith("/big.pdf"));
    }

    /**
     * The open action is type 1 with the file path, broadcast to DownloadReceiver. A file on disk
     * opens in a viewer, while a deleted one gets the not-found toast, loses its row and starts
     * nothing.
     */
    @Test
    public void theOpenActionOpensAFinishedFileAndDropsAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadFileBean file = downloadDone("AF用户手册.pdf", "file-1101.pdf");
        Intent open = new Intent(app, DownloadReceiver.class).putExtra("type", 1).putExtra("filePath", file.getLocalPath());
        app.sendBroadcast(open);
        idle();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().getPath().endsWith("/AF用户手册.pdf"));

        // a file gone from storage loses its row instead
        assertTrue(new File(file.getLocalPath()).delete());
        // The same intent is sent a second time, now with the file removed from storage.
        app.sendBroadcast(open);
        idle();
        assertEquals(app.getString(R.string.cannot_found_file), ShadowToast.getTextOfLatestToast());
        // The row's removal is waited for rather than checked at once, and no viewer intent may
        // have been queued.
        waitUntil(() -> storedStatus(file.getLocalPath()) == -1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
