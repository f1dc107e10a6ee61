/*
 * Process-wide event bus: one serialized PublishSubject that ofType filters by event class, so a
 * subscriber gets only events of that class posted after it subscribes.
 */
package app.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Rx 事件总线
 */
public class RxBus {

    public static volatile RxBus instance;

    /**
     * Double-checked locking over the volatile field builds one bus.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null)
                    instance = new RxBus();
            }
        }
        return instance;
    }

    public final Subject<Object> bus;

    public RxBus() {
        Subject<Object> subject = PublishSubject.create();
        // The subject is serialized, so every post and subscription
        // goes through the wrapper.
        bus = subject.toSerialized();
    }

    public <T> Observable<T> ofType(Class<T> clazz) {
        return bus.ofType(clazz);
    }
}
