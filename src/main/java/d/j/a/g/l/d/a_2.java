package d.j.a.g.l.d;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Factory for the per-task b_2 entries. The c_2 cache it owns calls back a(int) to create each
 * one.
 */
public class a_2 implements c_2.b_2 {
    public final c_2<b_2> a = new c_2<>(this);

    public a_3 b;

    @Override
    public c_2.a_2 a(int id) {
        return new b_2(id);
    }

    public interface a_3 {
    }

    public static class b_2 implements c_2.a_2 {

        public final AtomicLong g = new AtomicLong();

        public volatile Boolean d;

        public Boolean c;

        public Boolean b;

        public int e;

        public long f;

        public final int a;

        public b_2(int id) {
            this.a = id;
        }

        @Override
        public int a() {
            return a;
        }

        @Override
        public void a(BreakpointInfo info) {
            e = info.getBlockCount();
            f = info.getTotalLength();
            g.set(info.getTotalOffset());

            // Each flag is filled only while it is still null, so a value set before info arrives
            // is kept. c becomes true only when g is positive.
            if (b == null) {
                b = false;
            }
            if (c == null) {
                c = g.get() > 0;
            }
            if (d == null) {
                d = true;
            }
        }
    }
}
