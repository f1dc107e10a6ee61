package d.j.a.g.l.d;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import android.util.SparseArray;

public class Listener4Assist<T extends Listener4Assist.Listener4Model> {

    public final ListenerModelHandler<T> modelHandler;

    public Listener4Callback callback;

    public Listener4Assist(ListenerModelHandler.ModelCreator<T> factory) {
        modelHandler = new ListenerModelHandler<>(factory);
    }

    /**
     * Takes the task's entry out of the cache, or builds one from task.getInfo() on a miss, and hands it
     * to the callback if one is set. The method is synchronized, so concurrent ends run one at a
     * time.
     */
    public synchronized void taskEnd(DownloadTask task, EndCause cause,
                               Exception e) {
        Listener4Model model = modelHandler.removeOrCreate(task, task.getInfo());
        if (callback != null) {
            callback.taskEnd(task, cause, e, model);
        }
    }

    public interface Listener4Callback {

        void progressBlock(DownloadTask task, int blockIndex, long increaseBytes);

        void blockEnd(DownloadTask task, int blockIndex, BlockInfo blockInfo);

        void progress(DownloadTask task, long increaseBytes);

        void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4Model stashedTaskInfo);

        void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener4Model stashedTaskInfo);
    }

    /** 用於緩存下載中的任務信息。 */
    public static class Listener4Model implements ListenerModelHandler.ListenerModel {

        public SparseArray<Long> blockCurrentOffsetMap;

        public long currentOffset;

        public BreakpointInfo info;

        public final int id;

        public Listener4Model(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return id;
        }

        /**
         * Snapshots info. currentOffset takes info.getTotalOffset(), and blockCurrentOffsetMap maps each
         * block index 0..getBlockCount()-1 to that block's getCurrentOffset() value. A fresh array
         * replaces the map instead of changing the old one.
         */
        @Override
        public void onInfoLoaded(BreakpointInfo info) {
            this.info = info;
            currentOffset = info.getTotalOffset();
            SparseArray<Long> blockProgress = new SparseArray<>();
            for (int i = 0, len = info.getBlockCount(); i < len; i++) {
                blockProgress.put(i, info.getBlock(i).getCurrentOffset());
            }
            this.blockCurrentOffsetMap = blockProgress;
        }
    }

}
