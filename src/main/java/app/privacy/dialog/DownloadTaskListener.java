/*
 * Drives an UpdateDialog's action button and progress bar from okdownload callbacks for one file.
 * taskStart swaps the button for the bar, connectEnd records the response length, progress moves
 * the bar, and taskEnd offers install, gives up with a toast, or queues the file again. The same
 * instance goes back to the queue, so totalLength and retryCount carry over between attempts.
 */
package app.privacy.dialog;

import android.view.View;
import android.widget.Toast;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;

import app.download.DownloadManager;
import d.h.b.d.d.a.CommonUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;

import java.util.List;
import java.util.Map;

public class DownloadTaskListener extends DownloadListener4 {
    public final UpdateDialog dialog;
    public final DownloadFileBean fileBean;
    /**
     * Stays 0 until a response carries a content length; a response without one keeps the earlier
     * value.
     */
    public long totalLength;
    public int retryCount = 1;

    public DownloadTaskListener(UpdateDialog dialog, DownloadFileBean fileBean) {
        this.dialog = dialog;
        this.fileBean = fileBean;
    }

    @Override
    public void taskStart(DownloadTask task) {
        CommonUtils.log("taskStart", new Object[0]);
        dialog.actionButton.setVisibility(View.INVISIBLE);
        dialog.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        // Map keys match exactly, so both the lowercase and the capitalised spelling are tried.
        List<String> contentLength = responseHeaderFields.get("content-length");
        if (contentLength == null) contentLength = responseHeaderFields.get("Content-Length");
        boolean noContentLength = contentLength == null || contentLength.size() <= 0;
        if (!noContentLength) {
            // Only the first value is used; a non-numeric one makes Long.parseLong throw
            // NumberFormatException.
            totalLength = Long.parseLong(contentLength.get(0));
        }
        CommonUtils.log("connectEnd totalLength=" + totalLength, new Object[0]);

    }

    @Override
    public void progress(DownloadTask task, long offset) {
        CommonUtils.log("progress " + (double) offset / (totalLength + 1), new Object[0]);
        // Scales to the bar's 0..1000 range: 512 of 2048 bytes gives 0.25 × 1000 = 250.
        dialog.progressBar.setProgress((int) ((double) offset / (totalLength) * 1000));
    }


    @Override
    public void taskEnd(DownloadTask task, EndCause cause, final Exception realCause, Listener4Assist.Listener4Model taskInfo) {
        CommonUtils.log("taskEnd cause: " + cause, new Object[0]);
        if (realCause != null) {
            realCause.printStackTrace();
        }
        if (cause.equals(EndCause.COMPLETED)) {
            String localPath = fileBean.getLocalPath();
            dialog.actionButton.setVisibility(View.VISIBLE);
            dialog.progressBar.setVisibility(View.GONE);
            dialog.actionButton.setText(R.string.install);
            dialog.actionButton.setOnClickListener(v -> dialog.onInstallClick(localPath, v));
        } else if (cause.equals(EndCause.CANCELED) || retryCount-- <= 0) {
            // This branch runs on a cancel, where || skips the decrement, or once retries are used
            // up. Starting from retryCount 1, the first failure tests 1 <= 0, which is false,
            // leaves 0 and re-queues; the second tests 0 <= 0 and gives up, so there is one
            // automatic retry.
            dialog.actionButton.setVisibility(View.VISIBLE);
            dialog.progressBar.setVisibility(View.GONE);
            dialog.actionButton.setText(R.string.retry);
            Toast.makeText(dialog.getContext(), R.string.error_download_msg, Toast.LENGTH_SHORT).show();
            // The relabelled button runs onCloseClick, which closes the dialog and cancels the
            // stored task.
            dialog.actionButton.setOnClickListener(v -> dialog.onCloseClick(v));
        } else {
            DownloadManager.getInstance().enqueueTask(fileBean, this, null);

        }

    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo block) {

    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long contentLength) {

    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromProceed, Listener4Assist.Listener4Model taskInfo) {

    }
}
