/*
 * Records one downloadable entry: where it lives remotely and locally, its name, suffix, size,
 * date, cookie and download task id. Its status also serves as the list item type, so a multi-type
 * adapter can show a different layout for each download state. Changing status through setStatus
 * therefore also changes the item type this object reports.
 */
package com.garsadex.pom.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DownloadFileBean implements MultiItemEntity {

    /**
     * Status codes 0 to 3. They are also the item types that getItemType returns, so they must
     * stay distinct.
     */
    public static final int STATUS_DOWNLOADED  = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_SUSPEND     = 2;
    public static final int STATUS_WAITING     = 3;

    public boolean isFile;
    public long    id;
    public String  remotePath;
    public String  localPath;
    public String  fileName;
    public String  fileSuffix;
    public String  date;
    /**
     * A new bean starts as downloaded, not waiting, until setStatus changes it.
     */
    public int     status = STATUS_DOWNLOADED;
    public int     taskId;
    /**
     * Kept as a long, so sizes above 2^31 - 1 bytes still fit.
     */
    public long    fileSize;
    public String  cookie;

    public String getCookie() {
        return cookie;
    }

    public String getDate() {
        return date;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Returns status directly, so the item type always matches the current download status.
        return status;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFile(boolean isFile) {
        this.isFile = isFile;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
