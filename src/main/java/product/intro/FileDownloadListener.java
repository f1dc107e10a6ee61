/*
 * Tracks one OkDownload task for ProductIntFileDownloadFragment and mirrors it in that fragment's
 * UI. connectEnd takes the real size from the response headers and stores it on the fragment's
 * fileBean. progress turns the byte offset into the bar value and percent text. taskEnd shows the
 * open button on completion, re-enqueues the file once after another failure, and restores the
 * download button with a toast if that also fails. UI work is skipped when the fragment has no
 * activity, and most of it is posted with runOnUiThread.
 */
package product.intro;

import android.annotation.SuppressLint;
import android.view.View;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;
import com.garsadex.pom.R;
import com.garsadex.pom.module.product_introduction.ProductIntFileDownloadFragment;

import app.download.DownloadManager;
import d.h.b.d.d.a.CommonUtils;

import java.util.List;
import java.util.Map;

public class FileDownloadListener extends DownloadListener4 {

    public final ProductIntFileDownloadFragment fragment;
    public long fileSize;
    public int retryCount = 1;

    public FileDownloadListener(ProductIntFileDownloadFragment fragment) {
        super();
        this.fragment = fragment;
        // Sizes of 1000 bytes or less are raised to 1000 until connectEnd learns the real size.
        // For example, a fileSize of 0 becomes 1000, and the bar divisor (1000 + 1) / 1000 is then
        // 1.
        this.fileSize = fragment.fileSize <= 1000 ? 1000 : fragment.fileSize;
        this.retryCount = 1;
    }

    @Override
    public void taskStart(DownloadTask task) {
        CommonUtils.log("taskStart", new Object[]{});
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                fragment.tvProgress.setText("0%");
            });
        }
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        // Header map lookups are case-sensitive, so both spellings are tried, and only the first
        // value is used.
        List<String> contentLengthList = responseHeaderFields.get("content-length");
        if (null == contentLengthList) {
            contentLengthList = responseHeaderFields.get("Content-Length");
        }
        if (null != contentLengthList && contentLengthList.size() > 0) {
            // 可以取得文件实际大小
            this.fileSize = Long.valueOf(contentLengthList.get(0));
        }


        List<String> acceptRangeList = responseHeaderFields.get("content-range");
        if (null == acceptRangeList) {
            acceptRangeList = responseHeaderFields.get("Content-Range");
        }
        if (null != acceptRangeList && acceptRangeList.size() > 0) {
            // 服务器支持单线程断点续传
            String contentRange = acceptRangeList.get(0);
            // Content-Range has the form "bytes start-end/total", and the part after the slash is
            // the full length. For example, "bytes 0-499/1234" gives 1234, which replaces the
            // Content-Length of the partial body. With no slash the size is kept, and a
            // non-numeric total such as "*" is caught and leaves it unchanged.
            String[] vals = contentRange.split("/");
            try {
                long totalLength = vals.length > 1 ? Long.valueOf(vals[1]) : this.fileSize;
                this.fileSize = totalLength;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The size is written back to fileBean, the same object that taskEnd re-enqueues on a
        // retry.
        fragment.fileBean.setFileSize(this.fileSize);
        CommonUtils.log("connectEnd totalLength=" + fileSize, new Object[]{});
    }



    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void progress(DownloadTask task, long currentOffset) {
        CommonUtils.log(String.format("progress %d  /  %d", currentOffset, this.fileSize), new Object[]{});
        if (fragment.getActivity() != null) {
            // the bar counts in thousandths, the text in percent; divisors stay at least 1 for tiny files
            fragment.getActivity().runOnUiThread(() -> {
                // As a worked example, for fileSize 1,000,000 the bar divisor is 1,000,001 / 1000
                // = 1000, so offset 500,000 gives 500. The text divisor is 10,000, giving "50%".
                fragment.progressBar.setProgress((int) (currentOffset / Math.max((fileSize + 1) / 1000, 1L)));
            });
            fragment.tvProgress.setText("" + currentOffset / Math.max((fileSize + 1) / 100, 1L) + "%");
        }
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener4Assist.Listener4Model model) {
        CommonUtils.log("taskEnd cause: " + cause, new Object[]{});

        if (null != realCause) {
            realCause.printStackTrace();
        }


        // Only COMPLETED shows the open button. CANCELED ends quietly, with no retry and no toast.
        if (cause.equals(EndCause.COMPLETED)) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.showOpenButton();
                });
            }
        } else {
            // The comparison runs before the decrement. Starting at 1, the first failure
            // re-enqueues (1 > 0) and leaves 0, and the next one reaches the failure UI (0 > 0 is
            // false). The same listener instance is reused, so the count carries over.
            if (!cause.equals(EndCause.CANCELED) && retryCount-- > 0) {
                // retry the download once
                DownloadManager.getInstance().enqueueTask(fragment.fileBean, this, null);
            } else if (!cause.equals(EndCause.CANCELED)) {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> {
                        // The download button reappears in place of the progress group.
                        fragment.tvDownload.setVisibility(View.VISIBLE);
                        fragment.gpDownload.setVisibility(View.GONE);
                        fragment.showToast(R.string.product_intro_download_fail);
                    });
                }
            }
        }
    }

    /**
     * The remaining callbacks are required by DownloadListener4 and need no action here.
     */
    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo block) {

    }

    @Override
    public void connectStart(DownloadTask task, int index, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4Assist.Listener4Model model) {

    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset) {

    }
}
