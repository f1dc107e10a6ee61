package d.j.a.g.l.d;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import android.util.SparseArray;

/**
 * The first live entry sits in field a for a quick check. Later entries go into b, keyed by task
 * id.
 */
public class c_2<T extends c_2.a_2> {
    public final b_2<T> d;

    public final SparseArray<T> b = new SparseArray<>();

    public volatile T a;

    public Boolean c;

    public c_2(b_2<T> factory) {
        this.d = factory;
    }

    /**
     * This always builds a new entry through the factory. It fills slot a when a is empty, or else
     * replaces any entry with the same id in b.
     */
    public T a(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();
        final T entry = d.a(id);

        synchronized (this) {
            if (a == null) {
                a = entry;
            } else {
                b.put(id, entry);
            }

            if (info != null) entry.a(info);
            return entry;
        }
    }

    public T b(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();
        T entry = null;
        synchronized (this) {
            if (a != null && a.a() == id) entry = a;
            if (entry == null) entry = b.get(id);
        }

        // On a miss, an entry is created only when c is TRUE. A null or FALSE c returns null.
        if (entry == null && Boolean.TRUE.equals(c)) {
            return a(task, info);
        }

        return entry;
    }

    public T c(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();
        T entry;
        synchronized (this) {
            if (a != null && a.a() == id) {
                entry = a;
                a = null;
            } else {
                entry = b.get(id);
                b.remove(id);
            }
        }

        // On a miss, a fresh entry is built but not stored, so this never returns null.
        if (entry == null) {
            entry = d.a(id);
            if (info != null) entry.a(info);
        }

        return entry;
    }

    /** Information kept with its index. */
    public interface a_2 {

        int a();

        void a(BreakpointInfo info);
    }

    /** 緩存信息工廠 */
    public interface b_2<T extends a_2> {

        T a(int id);
    }
}
