package d.j.a.g.l.d;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import android.util.SparseArray;

/**
 * The first live entry sits in singleTaskModel for a quick check. Later entries go into
 * modelList, keyed by task id.
 */
public class ListenerModelHandler<T extends ListenerModelHandler.ListenerModel> {
    public final ModelCreator<T> creator;

    public final SparseArray<T> modelList = new SparseArray<>();

    public volatile T singleTaskModel;

    public Boolean alwaysRecoverModel;

    public ListenerModelHandler(ModelCreator<T> factory) {
        this.creator = factory;
    }

    /**
     * This always builds a new entry through the factory. It fills singleTaskModel when that is empty,
     * or else replaces any entry with the same id in modelList.
     */
    public T addAndGetModel(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();
        final T entry = creator.create(id);

        synchronized (this) {
            if (singleTaskModel == null) {
                singleTaskModel = entry;
            } else {
                modelList.put(id, entry);
            }

            if (info != null) entry.onInfoLoaded(info);
            return entry;
        }
    }

    public T getOrRecoverModel(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();
        T entry = null;
        synchronized (this) {
            if (singleTaskModel != null && singleTaskModel.getId() == id) entry = singleTaskModel;
            if (entry == null) entry = modelList.get(id);
        }

        // On a miss, an entry is created only when alwaysRecoverModel is TRUE. A null or FALSE value
        // returns null.
        if (entry == null && Boolean.TRUE.equals(alwaysRecoverModel)) {
            return addAndGetModel(task, info);
        }

        return entry;
    }

    public T removeOrCreate(DownloadTask task, BreakpointInfo info) {
        final int id = task.getId();
        T entry;
        synchronized (this) {
            if (singleTaskModel != null && singleTaskModel.getId() == id) {
                entry = singleTaskModel;
                singleTaskModel = null;
            } else {
                entry = modelList.get(id);
                modelList.remove(id);
            }
        }

        // On a miss, a fresh entry is built but not stored, so this never returns null.
        if (entry == null) {
            entry = creator.create(id);
            if (info != null) entry.onInfoLoaded(info);
        }

        return entry;
    }

    /** Information kept with its index. */
    public interface ListenerModel {

        int getId();

        void onInfoLoaded(BreakpointInfo info);
    }

    /** 緩存信息工廠 */
    public interface ModelCreator<T extends ListenerModel> {

        T create(int id);
    }
}
