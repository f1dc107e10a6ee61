package d.j.a.g.l.d;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import android.util.SparseArray;

public class b_2<T extends b_2.b_3> {

    public final c_2<T> b;

    public a_2 a;

    public b_2(c_2.b_2<T> factory) {
        b = new c_2<>(factory);
    }

    /**
     * Takes the task's entry out of the cache, or builds one from task.getInfo() on a miss, and hands it
     * to listener a if one is set. The method is synchronized, so concurrent ends run one at a
     * time.
     */
    public synchronized void a(DownloadTask task, EndCause cause,
                               Exception e) {
        b_3 model = b.c(task, task.getInfo());
        if (a != null) {
            a.a(task, cause, e, model);
        }
    }

    public interface a_2 {

        void a(DownloadTask task, int blockIndex, long increaseBytes);

        void a(DownloadTask task, int blockIndex, BlockInfo blockInfo);

        void a(DownloadTask task, long increaseBytes);

        void a(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, b_3 stashedTaskInfo);

        void a(DownloadTask task, EndCause cause, Exception e, b_3 stashedTaskInfo);
    }

    /** 用於緩存下載中的任務信息。 */
    public static class b_3 implements c_2.a_2 {

        public SparseArray<Long> d;

        public long c;

        public BreakpointInfo b;

        public final int a;

        public b_3(int id) {
            this.a = id;
        }

        @Override
        public int a() {
            return a;
        }

        /**
         * Snapshots info. c takes info.getTotalOffset(), and d maps each block index 0..getBlockCount()-1
         * to that block's getCurrentOffset() value. A fresh array replaces d instead of changing the old one.
         */
        @Override
        public void a(BreakpointInfo info) {
            this.b = info;
            c = info.getTotalOffset();
            SparseArray<Long> blockProgress = new SparseArray<>();
            for (int i = 0, len = info.getBlockCount(); i < len; i++) {
                blockProgress.put(i, info.getBlock(i).getCurrentOffset());
            }
            this.d = blockProgress;
        }
    }

}
