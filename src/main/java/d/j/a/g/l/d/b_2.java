package d.j.a.g.l.d;

import android.util.SparseArray;

public class b_2<T extends b_2.b_3> {

    public final c_2<T> b;

    public a_2 a;

    public b_2(c_2.b_2<T> factory) {
        b = new c_2<>(factory);
    }

    /**
     * Takes the task's entry out of the cache, or builds one from task.g() on a miss, and hands it
     * to listener a if one is set. The method is synchronized, so concurrent ends run one at a
     * time.
     */
    public synchronized void a(d.j.a.c_2 task, d.j.a.g.e.a_2 cause,
                               Exception e) {
        b_3 model = b.c(task, task.g());
        if (a != null) {
            a.a(task, cause, e, model);
        }
    }

    public interface a_2 {

        void a(d.j.a.c_2 task, int blockIndex, long increaseBytes);

        void a(d.j.a.c_2 task, int blockIndex, d.j.a.g.d.a_2 blockInfo);

        void a(d.j.a.c_2 task, long increaseBytes);

        void a(d.j.a.c_2 task, d.j.a.g.d.c_2 info, boolean fromBreakpoint, b_3 stashedTaskInfo);

        void a(d.j.a.c_2 task, d.j.a.g.e.a_2 cause, Exception e, b_3 stashedTaskInfo);
    }

    /** 用於緩存下載中的任務信息。 */
    public static class b_3 implements c_2.a_2 {

        public SparseArray<Long> d;

        public long c;

        public d.j.a.g.d.c_2 b;

        public final int a;

        public b_3(int id) {
            this.a = id;
        }

        @Override
        public int a() {
            return a;
        }

        /**
         * Snapshots info. c takes info.e(), and d maps each block index 0..b()-1 to that block's
         * a() value. A fresh array replaces d instead of changing the old one.
         */
        @Override
        public void a(d.j.a.g.d.c_2 info) {
            this.b = info;
            c = info.e();
            SparseArray<Long> blockProgress = new SparseArray<>();
            for (int i = 0, len = info.b(); i < len; i++) {
                blockProgress.put(i, info.a(i).a());
            }
            this.d = blockProgress;
        }
    }

}
