/*
 * Receives OkDownload's per-task callbacks as the second listener in the bunch that
 * DownloadManager.withProgress builds, so it runs after the caller's own listener. infoReady
 * stores the task length in totalSize, and progress divides the current offset by that length to
 * update the task's notification. The other callbacks only log.
 */
package app.download;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;

import java.util.List;
import java.util.Map;

/**
 * Logs each download callback and shows the progress in the task's notification. Its only state
 * is the length from the last info-ready call, used for the progress ratio.
 */
public class DefaultDownloadListener extends DownloadListener4 {
    /**
     * Replaced on each infoReady; one instance serves every task the manager starts, and the
     * manager starts them one at a time.
     */
    public long totalSize = 1;

    /**
     * The manager argument is not stored.
     */
    public DefaultDownloadListener(DownloadManager downloadManager){}

    @Override
    public void taskStart(DownloadTask task) {
        Log.i("zxDownloadManager", "taskStart: default download listener" );
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        Log.i("zxDownloadManager", "connectStart: default download listener" );
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        Log.i("zxDownloadManager", "connectEnd: default download listener" );
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4Assist.Listener4Model stashedTaskInfo) {
        Log.i("zxDownloadManager", "infoReady: default download listener");
        totalSize = info.getTotalLength();
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset) {
        Log.i("zxDownloadManager", "progressBlock: default download listener. " +
                "blockIndex:"+blockIndex+" currentBlockOffset:"+currentBlockOffset );
    }

    @Override
    public void progress(DownloadTask task, long currentOffset) {
        float progress = 0.0f;
        // A zero length leaves progress at 0 rather than dividing by it. Example: an offset of
        // 2,500,000 out of 10,000,000 gives 0.25, then 25, and the text "25%".
        if(totalSize != 0l){
            progress = (float) currentOffset/(float) totalSize;
        }
        Log.i("zxDownloadManager", "progress: default download listener. progress:"+progress);
        // The int cast truncates, so 0.999 shows 99, and only the full length reaches 100.
        int percent = (int) (progress * 100);
        // Posting under the task id replaces that task's earlier notification; at 100 the tap
        // intent switches to the open type.
        Notifications.showProgressNotification(task.getFilename(), percent + "%", task.getId(), percent, 100, task.getFile().getPath());
    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo blockInfo) {
        Log.i("zxDownloadManager", "blockEnd: default download listener. blockIndex:"+blockIndex);
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener4Assist.Listener4Model stashedTaskInfo) {
        Log.i("zxDownloadManager", "taskEnd: default download listener. cause:"+cause.name());
        // Only a non-null cause is printed.
        if(realCause != null){
            realCause.printStackTrace();
        }
    }
}
