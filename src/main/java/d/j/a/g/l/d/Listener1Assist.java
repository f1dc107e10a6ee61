package d.j.a.g.l.d;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Factory for the per-task Listener1Model entries. The ListenerModelHandler it owns calls back
 * create(int) to make each one.
 */
public class Listener1Assist implements ListenerModelHandler.ModelCreator {
    public final ListenerModelHandler<Listener1Model> modelHandler = new ListenerModelHandler<>(this);

    public Listener1Callback callback;

    @Override
    public ListenerModelHandler.ListenerModel create(int id) {
        return new Listener1Model(id);
    }

    public interface Listener1Callback {
    }

    public static class Listener1Model implements ListenerModelHandler.ListenerModel {

        public final AtomicLong currentOffset = new AtomicLong();

        public volatile Boolean isFirstConnect;

        public Boolean isFromResumed;

        public Boolean isStarted;

        public int blockCount;

        public long totalLength;

        public final int id;

        public Listener1Model(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void onInfoLoaded(BreakpointInfo info) {
            blockCount = info.getBlockCount();
            totalLength = info.getTotalLength();
            currentOffset.set(info.getTotalOffset());

            // Each flag is filled only while it is still null, so a value set before info arrives
            // is kept. isFromResumed becomes true only when currentOffset is positive.
            if (isStarted == null) {
                isStarted = false;
            }
            if (isFromResumed == null) {
                isFromResumed = currentOffset.get() > 0;
            }
            if (isFirstConnect == null) {
                isFirstConnect = true;
            }
        }
    }
}
