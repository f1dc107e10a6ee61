/*
 * Runs a one-at-a-time download queue over OkDownload and keeps a database record of each file.
 * enqueueTask starts a task at once when currentTask is null and otherwise parks it in
 * pendingTasks. When the current task ends, the monitor built in the constructor calls
 * updateStatus and startNextTask; cancelTask advances the queue itself. Record writes from the
 * queue go through callables on Rx schedulers, while syncLocalFiles and deleteByIds write
 * synchronously inside transactions.
 */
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

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.download.DownloadStrategy;
import com.liulishuo.okdownload.core.listener.DownloadListenerBunch;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    public static volatile DownloadManager instance;

    /**
     * Double-checked locking: the volatile field makes an instance built inside the lock visible
     * to threads that skip the lock.
     */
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
     * Passed to each OkDownload task as its callback interval.
     */
    public int callbackInterval = 500;

    public AppDatabase database;

    public DownloadTask currentTask;

    /**
     * Waiting tasks keyed by OkDownload task id; LinkedHashMap keeps insertion order, so
     * startNextTask takes the oldest waiting entry.
     */
    public Map<Integer,DownloadTask> pendingTasks = new LinkedHashMap<>();

    /** Runs beside each task's own listener and keeps its notification's progress. */
    public DefaultDownloadListener defaultListener;

    /**
     * Installs the configured OkDownload as its singleton and registers a monitor that holds this
     * manager, which is how task ends reach currentTask and the queue.
     */
    public DownloadManager(){
        OkDownload.Builder builder = new OkDownload.Builder(App.instance);
        // A 200 answer to a download that already has data is not taken as a server cancel here.
        // Every other case goes to the default rule.
        builder.downloadStrategy(new DownloadStrategy() {
            @Override
            public boolean isServerCanceled(int responseCode, boolean isAlreadyProceed) {
                if (responseCode == 200 && isAlreadyProceed) {
                    return false;
                }
                return super.isServerCanceled(responseCode, isAlreadyProceed);
            }
        });
        builder.monitor(new DownloadCallbackAdapter(this));
        OkDownload.setSingletonInstance(builder.build());
        database = App.instance.getDatabase();

        defaultListener = new DefaultDownloadListener(this);
    }


    @SuppressLint("CheckResult")
    public final void deleteDownloadFile(DownloadFileBean fileBean){
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.downloadFileDao();
        // The row delete runs asynchronously on the single scheduler, as the insert and the status
        // updates do, so it comes after the insert that gives the bean its id. Failures are only
        // printed.
        Maybe.fromCallable(new DownloadFileDeleteCallable(dao,fileBean)).subscribeOn(Schedulers.single())
                .subscribe(integer -> Log.i("zxDownloadManager","delete download file "+integer)
                        ,Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void deleteFileByPath(String path){
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.downloadFileDao();
        // The record delete runs on the io scheduler rather than the single one, so its order
        // against inserts and updates is not fixed; NoOpConsumer drops its result.
        Maybe.fromCallable(new DownloadFileDeleteByPathCallable(dao,path)).subscribeOn(Schedulers.io())
                .subscribe(NoOpConsumer.INSTANCE
                        ,Throwable::printStackTrace);
        //删除文件
        File deleteFile = new File(path);
        // The file is removed at once on the calling thread, without waiting for the record
        // delete.
        deleteFile.delete();
    }

    public final void updateStatus(DownloadFileBean downloadFile, int status){
        // The status is set on the bean before the update callable runs, so the written row
        // carries it; the callable's result is only logged.
        downloadFile.setStatus(status);
        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.downloadFileDao();
        Maybe.fromCallable(new DownloadFileUpdateCallable(dao,downloadFile)).subscribeOn(Schedulers.single())
                .subscribe(integer -> Log.i("zxDownloadManager","update download file. "+integer +"  filebean id="+downloadFile.getId())
                        ,Throwable::printStackTrace);
    }

    public final void startNextTask(){
        // Does nothing while a task is current, so this method starts at most one task.
        if(currentTask != null){
            return;
        }

        for(Map.Entry<Integer,DownloadTask> entry:pendingTasks.entrySet()){
            DownloadTask nextTask = entry.getValue();
            // Every entry built in this class has queued false, so the first entry in insertion
            // order is taken.
            if(!nextTask.queued){
                currentTask = nextTask;
                updateStatus(nextTask.fileBean,1);
                // The entry is removed inside the loop, and the break right after it keeps the
                // iterator from advancing over the changed map.
                pendingTasks.remove(entry.getKey());
                // The stored listener is wrapped with defaultListener, so the notification
                // progress updates alongside the caller's listener.
                currentTask.task.enqueue(withProgress(entry.getValue().listener));
                Log.i("zxDownloadManager", "startNextTask: enqueue " +currentTask);
                break;
            }
        }
    }

    /**
     * @param headers   请求头
     */
    public int enqueueTask(DownloadFileBean downloadFile, DownloadListener listener, Map<String,List<String>> headers){
        //原始下载地址
        String originUrl = downloadFile.getRemotePath();
        File dir = new File(downloadFile.getLocalPath()).getParentFile();
        String filename = downloadFile.getFileName();
        Uri saveLocationUri = Uri.fromFile(dir);

        //创建任务
        com.liulishuo.okdownload.DownloadTask task = new com.liulishuo.okdownload.DownloadTask(originUrl, saveLocationUri, 0, 4096, 16384, 65536,
                2000, true,callbackInterval,
                headers, filename, true, false, null, 1, null);
        // The id OkDownload gives the task becomes the bean's task id and the pendingTasks key.
        int taskId = task.getId();
        downloadFile.setTaskId(taskId);
        // Example: enqueue A, then B. A runs with status 1, B waits with status 3, and when A ends
        // the monitor starts B.
        if(currentTask == null){
            downloadFile.setStatus(1);
            currentTask = new DownloadTask(task,listener,downloadFile,false);
            task.enqueue(withProgress(listener));
        }else{
            downloadFile.setStatus(3);
            pendingTasks.put(taskId,new DownloadTask(task,listener,downloadFile,false));
        }

        DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.downloadFileDao();
        // The bean is inserted with its status already set; the generated row id is written back
        // only when the insert finishes, which can be after taskId is returned.
        Maybe.fromCallable(new DownloadFileInsertCallable(dao,downloadFile)).subscribeOn(Schedulers.single())
                .subscribe(integer -> {
                    Log.i("zxDownloadManager","inset download file "+integer);
                    downloadFile.setId(integer);
                }
                        ,Throwable::printStackTrace);
        return taskId;
    }

    public DownloadListener withProgress(DownloadListener listener){
        // Caller listener first, then defaultListener; the shared defaultListener keeps one
        // totalSize, matching the manager's single current task.
        return new DownloadListenerBunch.Builder().append(listener).append(defaultListener).build();
    }

    public void cancelTask(int taskId){
        // Cancelling the current task also deletes its record and local file, clears currentTask
        // and starts the next waiting task.
        if(currentTask != null && taskId == currentTask.task.getId()){
            com.liulishuo.okdownload.DownloadTask task = currentTask.task;
            task.cancel();//取消任务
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
            // A waiting task was never enqueued, so only its record is deleted; an unknown id
            // changes nothing.
            DownloadTask pending = pendingTasks.get(taskId);
            if(pending != null){
                deleteDownloadFile(pending.fileBean);
            }
            pendingTasks.remove(taskId);
        }
    }

    public boolean isDownloading(String filePath){
        // Only the current task counts, so a waiting task with this path gives false.
        return currentTask!= null && filePath.equals(currentTask.fileBean.getLocalPath());
    }

    /**
     * Returns ids of records whose file name is not among the plain files in the download folder,
     * and inserts status-0 records for files no record names. Example: records a.pdf and b.pdf
     * with files a.pdf and c.txt return b.pdf's id and add a record for c.txt.
     */
    public List syncLocalFiles(List downloadFiles) throws Exception{
        List missingIds = new LinkedList<>();
        File dir = new File(AppPaths.downloadDir);

        // A missing folder is created, and every record counts as missing.
        if(!dir.exists()){
            dir.mkdirs();
            for(DownloadFileBean entry:(List<DownloadFileBean>)downloadFiles){
                missingIds.add(entry.getId());
            }
            return missingIds;
        }

        String[] fileNames = dir.list((parent, name) -> {
            File currentFile = new File(parent,name);
            if(currentFile.isDirectory()){
                return false;
            }
            return true;
        });
        // dir.list gives null on an I/O error; then no id is returned and nothing is inserted.
        if(fileNames == null){
            return missingIds;
        }

        for(DownloadFileBean entry:(List<DownloadFileBean>)downloadFiles){
            boolean exists = false;
            for(int i = 0; i<fileNames.length; i++){
                String fileName = fileNames[i];
                if(entry.getFileName().equals(fileName)) {
                    exists = true;
                    // Nulling the matched name lets each file match at most one record, so a
                    // second record with the same name is reported missing and the file is not
                    // inserted again.
                    fileNames[i] = null;
                    break;
                }
            }
            if(!exists){
                missingIds.add(entry.getId());
            }
        }

        //数据库没有此文件的记录
        for(String name:fileNames){
            if(name != null){
                DownloadFileBean fileBean = new DownloadFileBean();
                File locFile = new File(dir,name);
                String locPath = locFile.getPath();
                fileBean.setLocalPath(locPath);
                fileBean.setFileName(name);
                fileBean.setFileSize(locFile.length());
                fileBean.setStatus(0);
                DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.downloadFileDao();
                // This runs synchronously on the caller's thread. endTransaction() runs in finally even
                // if the insert throws, and setTransactionSuccessful() only after the insert succeeds.
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    dao.insertionAdapter.insert(fileBean);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }
        }
        return missingIds;
    }

    public void deleteByIds(List idList) throws Exception{
        // Each id gets its own transaction, so earlier deletes stay if a later one throws; a null
        // element fails on unboxing.
        for(long id:(List<Long>)idList){
            DownloadFileBean bean = new DownloadFileBean();
            bean.setId(id);
            DownloadFileDaoImpl dao = (DownloadFileDaoImpl) database.downloadFileDao();
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                dao.deletionAdapter.handle(bean);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }

    }



    /**
     * Queue entry tying an OkDownload task to its listener and its record bean; startNextTask
     * skips entries whose queued is true.
     */
    public class DownloadTask{
        public boolean queued = true;
        public com.liulishuo.okdownload.DownloadTask task;
        public DownloadListener listener;
        public DownloadFileBean fileBean;

        public DownloadTask(com.liulishuo.okdownload.DownloadTask task,DownloadListener listener,DownloadFileBean fileBean,boolean queued){
            this.task = task;
            this.listener = listener;
            this.fileBean = fileBean;
            this.queued = queued;
        }
    }
}
