package app.download;

import android.os.Handler;
import android.os.Looper;

import com.liulishuo.okdownload.DownloadMonitor;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * The downloader's monitor: shows the progress notification while a task runs and, when the
 * manager's current task ends, turns a completed task's notification into one that opens the
 * file, marks the file done (status 0) with its size and starts the next task.
 */
public class DownloadCallbackAdapter implements DownloadMonitor {

    public final DownloadManager manager;

    public DownloadCallbackAdapter(DownloadManager manager){
        this.manager = manager;
    }

    @Override
    public void taskStart(DownloadTask task) {
        Notifications.showProgressNotification(task.getFilename(), "0%", task.getId(), 0, 100, task.getFile().getPath());
    }

    @Override
    public void taskDownloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
    }

    @Override
    public void taskDownloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
    }

    /**
     * Runs on the download thread, so the queue is moved on the main thread, where tasks are
     * enqueued and cancelled and the progress was posted. A failed task keeps status 1; a
     * cancelled one was already removed.
     */
    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cause == EndCause.COMPLETED) {
                Notifications.showProgressNotification(task.getFilename(), "下载完成", task.getId(), 100, 100, task.getFile().getPath());
            } else {
                Notifications.cancelNotification(task.getId());
            }
            DownloadManager.DownloadTask current = manager.currentTask;
            if (current == null || current.task.getId() != task.getId()) {
                return;
            }
            if (cause == EndCause.COMPLETED) {
                current.fileBean.setFileSize(task.getFile().length());
                manager.updateStatus(current.fileBean, 0);
            }
            manager.currentTask = null;
            manager.startNextTask();
        });
    }
}
