package app.download;

import android.util.Log;

import d.j.a.g.l.c_2;
import app.download.block.b_2;

import java.util.List;
import java.util.Map;

/**
 * Logs each download callback. Its only state is the length from the last info-ready call, used
 * for the progress ratio.
 */
public class DefaultDownloadListener extends c_2 {
    /**
     * Starts at 1, so progress reported before info-ready still divides by a non-zero value.
     */
    public long totalSize = 1;

    public DefaultDownloadListener(DownloadManager downloadManager){}

    @Override
    public void a(d.j.a.c_2 task) {
        Log.i("zxDownloadManager", "taskStart: default download listener" );
    }

    @Override
    public void b(d.j.a.c_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        Log.i("zxDownloadManager", "connectStart: default download listener" );
    }

    @Override
    public void a(d.j.a.c_2 task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        Log.i("zxDownloadManager", "connectEnd: default download listener" );
    }

    @Override
    public void a(d.j.a.c_2 task, d.j.a.g.d.c_2 info, boolean fromBreakpoint, b_2.b_3 stashedTaskInfo) {
        Log.i("zxDownloadManager", "infoReady: default download listener");
        totalSize = info.d();
    }

    @Override
    public void a(d.j.a.c_2 task, int blockIndex, long currentBlockOffset) {
        Log.i("zxDownloadManager", "progressBlock: default download listener. " +
                "blockIndex:"+blockIndex+" currentBlockOffset:"+currentBlockOffset );
    }

    @Override
    public void a(d.j.a.c_2 task, long currentOffset) {
        float progress = 0.0f;
        // Guards against a zero length. Progress is the offset over the total; 512 of 2048 gives
        // 0.25.
        if(totalSize != 0l){
            progress = (float) currentOffset/(float) totalSize;
        }
        Log.i("zxDownloadManager", "progress: default download listener. progress:"+progress);
    }

    @Override
    public void a(d.j.a.c_2 task, int blockIndex, d.j.a.g.d.a_2 blockInfo) {
        Log.i("zxDownloadManager", "blockEnd: default download listener. blockIndex:"+blockIndex);
    }

    @Override
    public void a(d.j.a.c_2 task, d.j.a.g.e.a_2 cause, Exception realCause, b_2.b_3 stashedTaskInfo) {
        // cause is dereferenced, so it must be non-null. realCause may be null.
        Log.i("zxDownloadManager", "taskEnd: default download listener. cause:"+cause.name());
        if(realCause != null){
            realCause.printStackTrace();
        }
    }
}
