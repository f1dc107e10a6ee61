package app.download;

import d.j.a.b_2;

/**
 * Declares no methods of its own and only keeps a reference to the manager.
 */
public class DownloadCallbackAdapter implements b_2 {

    public final DownloadManager manager;

    public DownloadCallbackAdapter(DownloadManager manager){
        this.manager = manager;
    }
}
