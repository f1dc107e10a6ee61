package app.download;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;

import app.config.AppPaths;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileDeleteByPathCallable;
import app.db.dao.DownloadFileDeleteCallable;
import app.db.dao.DownloadFileInsertCallable;
import app.db.dao.DownloadFileUpdateCallable;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.model.db.AppDatabase;

import d.j.a.c_2;
import d.j.a.e_2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Runs at most one download at a time. currentTask is the active one, and pendingTasks waits in
 * insertion order. Each file's status is mirrored in a database row.
 */
public class DownloadManager {

    public static volatile DownloadManager instance;

    public static DownloadManager getInstance(){
        if(instance == null){
            synchronized (DownloadManager.class){
                if(instance == null){
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }


    /**
     * Passed into each task when it is created. Changing it affects only tasks enqueued
     * afterwards.
     */
    public int callbackInterval = 500;

    public AppDatabase database;

    public DownloadTask currentTask;

    public Map<Integer,DownloadTask> pendingTasks = new LinkedHashMap<>();

    public DownloadManager(){
        e_2.a_2 builder = new e_2.a_2(App.instance);
        // A new task with exactly 200 blocks is refused here. Every other case goes to the default
        // rule.
        builder.f = new d.j.a.g.h.g_2() {
            @Override
            public boolean a(int blockCount, boolean newTask) {
                if (blockCount == 200 && newTask) {
                    return false;
                }
                return super.a(blockCount, newTask);
            }
        };
        builder.h = new DownloadCallbackAdapter(this);
        // Installs the shared downloader. This must run before any task is built or dispatched.
        e_2.a(builder.a());
        database = App.instance.getDatabase();

        new DefaultDownloadListener(this);
    }


    @SuppressLint("CheckResult")
    public final void deleteDownloadFile(DownloadFileBean fileBean){
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.getDownloadHistoryDao();
        // The row delete runs asynchronously on the e.a.w.a_2.c scheduler. Failures are only
        // printed.
        e.a.g_2.a(new DownloadFileDeleteCallable(dao,fileBean)).b(e.a.w.a_2.c)
                .a(integer -> Log.i("zxDownloadManager","delete download file "+integer)
                        ,Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void deleteFileByPath(String path){
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.getDownloadHistoryDao();
        e.a.g_2.a(new DownloadFileDeleteByPathCallable(dao,path)).b(e.a.w.a_2.c)
                .a(NoOpConsumer.INSTANCE
                        ,Throwable::printStackTrace);
        //删除文件
        File deleteFile = new File(path);
        // The file is deleted at once, while the row delete is asynchronous, so the file can
        // vanish before its row does.
        deleteFile.delete();
    }

    /**
     * The bean's status changes immediately. The database write follows asynchronously.
     */
    public final void updateStatus(DownloadFileBean downloadFile, int status){
        downloadFile.setStatus(status);
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.getDownloadHistoryDao();
        e.a.g_2.a(new DownloadFileUpdateCallable(dao,downloadFile)).b(e.a.w.a_2.c)
                .a(integer -> Log.i("zxDownloadManager","update download file. "+integer +"  filebean id="+downloadFile.getId())
                        ,Throwable::printStackTrace);
    }

    /**
     * Does nothing while a task is running. Otherwise it starts the first pending entry whose
     * queued is false, marks it status 1 and removes it from the map.
     */
    public final void startNextTask(){
        if(currentTask != null){
            return;
        }

        for(Map.Entry<Integer,DownloadTask> entry:pendingTasks.entrySet()){
            DownloadTask nextTask = entry.getValue();
            if(!nextTask.queued){
                currentTask = nextTask;
                updateStatus(nextTask.fileBean,1);
                // The loop breaks right after this remove, so the iterator is never advanced over
                // the changed map.
                pendingTasks.remove(entry.getKey());
                currentTask.task.a(entry.getValue().listener);
                Log.i("zxDownloadManager", "startNextTask: enqueue " +currentTask);
                break;
            }
        }
    }

    /**
     * @param headers   请求头
     */
    public int enqueueTask(DownloadFileBean downloadFile, d.j.a.a_2 listener, Map<String,List<String>> headers){
        //原始下载地址
        String originUrl = downloadFile.getRemotePath();
        // The file is saved into the local path's parent directory under the bean's file name.
        File dir = new File(downloadFile.getLocalPath()).getParentFile();
        String filename = downloadFile.getFileName();
        Uri saveLocationUri = Uri.fromFile(dir);

        //创建任务
        c_2 t = new c_2(originUrl, saveLocationUri, 0, 4096, 16384, 65536,
                2000, true,callbackInterval,
                headers, filename, true, false, null, 1, null);
        int taskId = t.b;
        downloadFile.setTaskId(taskId);
        if(currentTask == null){
            downloadFile.setStatus(1);
            currentTask = new DownloadTask(t,listener,downloadFile,false);
            t.q = listener;
            d.j.a.g.g.b_2 dispatcher = e_2.a().a;
            // h is raised only for the length of the dispatch call and lowered right after.
            dispatcher.h.incrementAndGet();
            dispatcher.b(t);
            dispatcher.h.decrementAndGet();
        }else{
            downloadFile.setStatus(0);
            pendingTasks.put(taskId,new DownloadTask(t,listener,downloadFile,false));
        }

        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.getDownloadHistoryDao();
        e.a.g_2.a(new DownloadFileInsertCallable(dao,downloadFile)).b(e.a.w.a_2.c)
                .a(integer -> {
                    Log.i("zxDownloadManager","inset download file "+integer);
                    downloadFile.setId(integer);
                }
                        ,Throwable::printStackTrace);
        return taskId;
    }

    public void cancelTask(int taskId){
        // If the id is the running task, this cancels it, deletes its row and file, then starts
        // the next task. Otherwise it drops only a pending entry, and an unknown id does nothing.
        if(currentTask != null && taskId == currentTask.task.b){
            c_2 task = currentTask.task;
            e_2 downloader = e_2.a();
            d.j.a.g.g.b_2 dispatcher = downloader.a;
            dispatcher.h.incrementAndGet();
            dispatcher.a((d.j.a.g.a_2) task);//取消任务
            dispatcher.h.decrementAndGet();
            dispatcher.b();
            //删除下载文件记录
            deleteDownloadFile(currentTask.fileBean);
            //删除文件
            String filePath = currentTask.fileBean.getLocalPath();
            File deleteFile = new File(filePath);
            deleteFile.delete();
            //启动下一个
            currentTask = null;
            startNextTask();
        }else{
            DownloadTask nextTask = pendingTasks.get(taskId);
            if(nextTask != null){
                deleteDownloadFile(nextTask.fileBean);
            }
            pendingTasks.remove(taskId);
        }
    }

    public boolean isDownloading(String filePath){
        // Exact string match on the local path. Two different spellings of the same file do not
        // match.
        return currentTask!= null && filePath.equals(currentTask.fileBean.getLocalPath());
    }

    /**
     * Returns the ids of records whose file name is missing from the download directory. It also
     * inserts a status-0 record for each file that has no record. If the directory was missing, it
     * is created and every id is returned.
     */
    public List syncLocalFiles(List downloadFiles) throws Exception{
        List fileList = new LinkedList<>();
        File dir = new File(AppPaths.downloadDir);

        if(!dir.exists()){
            dir.mkdirs();
            for(DownloadFileBean entry:(List<DownloadFileBean>)downloadFiles){
                fileList.add(entry.getId());
            }
            return fileList;
        }

        String[] fileNames = dir.list((dir1, name) -> {
            File currentFile = new File(dir1,name);
            if(currentFile.isDirectory()){
                return false;
            }
            return true;
        });
        // A null listing, for example from an unreadable directory, returns an empty list and
        // inserts nothing.
        if(fileNames == null){
            return fileList;
        }

        for(DownloadFileBean entry:(List<DownloadFileBean>)downloadFiles){
            boolean exists = false;
            for(int i = 0; i<fileNames.length; i++){
                String fileName = fileNames[i];
                if(entry.getFileName().equals(fileName)) {
                    exists = true;
                    // Matched names are nulled, so each file satisfies at most one record and the
                    // loop below sees only unmatched files.
                    fileNames[i] = null;
                    break;
                }
            }
            if(!exists){
                fileList.add(entry.getId());
            }
        }

        //数据库没有此文件的记录
        for(String name:fileNames){
            if(name != null){
                DownloadFileBean fileBean = new DownloadFileBean();
                File locFile = new File(dir,name);
                String locPath = locFile.getPath();
                String locName = name;
                fileBean.setLocalPath(locPath);
                fileBean.setFileName(locName);
                fileBean.setFileSize(locFile.length());
                fileBean.setStatus(0);
                DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.getDownloadHistoryDao();
                // This runs synchronously on the caller's thread. d() runs in finally even if the
                // insert throws, and g() is reached only after the insert succeeds.
                dao.db.b();
                dao.db.c();
                try {
                    dao.insertAdapter.a(fileBean);
                    dao.db.g();
                } finally {
                    dao.db.d();
                }
            }
        }
        return fileList;
    }

    public void deleteByIds(List idList) throws Exception{
        // Each id gets its own bracketed delete. An exception stops the loop and leaves the
        // remaining ids untouched.
        for(long data:(List<Long>)idList){
            DownloadFileBean bean = new DownloadFileBean();
            bean.setId(data);
            DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.getDownloadHistoryDao();
            dao.db.b();
            dao.db.c();
            try {
                dao.deleteAdapter.a(bean);
                dao.db.g();
            } finally {
                dao.db.d();
            }
        }

    }



    /**
     * Pairs a downloader task with its listener and database record. startNextTask picks only
     * entries whose queued is false.
     */
    public class DownloadTask{
        public boolean queued = true;
        public c_2 task;
        public d.j.a.a_2 listener;
        public DownloadFileBean fileBean;

        public DownloadTask(c_2 task,d.j.a.a_2 listener,DownloadFileBean fileBean,boolean queued){
            this.task = task;
            this.listener = listener;
            this.fileBean = fileBean;
            this.queued = queued;
        }
    }
}
