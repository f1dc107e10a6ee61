package app.event;

import e.a.j_2;
import e.a.t.d_2;
import e.a.u.e.d.f_2;
import e.a.x.b_2;
import e.a.x.c_2;

/**
 * Rx 事件总线
 */
public class RxBus {

    public static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null)
                    instance = new RxBus();
            }
        }
        return instance;
    }

    public final c_2<Object> bus;

    public RxBus() {
        c_2<Object> subject = new e.a.x.a_2<>();
        // The subject is wrapped in b_2 unless it already is one, so every post and subscription
        // goes through the wrapper.
        bus = !(subject instanceof b_2) ? new b_2<>(subject) : subject;
    }

    /**
     * Emits only posted objects that are instances of clazz, cast to T. A null clazz throws with
     * "clazz is null".
     */
    public <T> j_2<T> ofType(Class<T> clazz) {
        e.a.u.b.b_2.a(clazz, "clazz is null");
        d_2 predicate = e.a.u.b.a_2.b(clazz);
        e.a.u.b.b_2.a(predicate, "predicate is null");
        j_2 filtered = new f_2<>(bus, predicate);
        e.a.u.b.b_2.a(clazz, "clazz is null");
        return filtered.b(e.a.u.b.a_2.a(clazz));
    }
}
