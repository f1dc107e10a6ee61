/*
 * Holds one download-history record: an id, its text content and the time it was last updated.
 */
package com.garsadex.pom.model.db.bean;

import java.sql.Date;

public class DownloadFileHistory {

    public int id;
    //内容
    public String content;
    //最后一次更新的时间
    public Date latestTime = new Date(System.currentTimeMillis());

    /**
     * Both constructors leave id at 0 and latestTime at the moment the object was built, because
     * the field initializer runs first.
     */
    public DownloadFileHistory() {
    }

    public DownloadFileHistory(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public Date getLatestTime() {
        return latestTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestTime(Date latestTime) {
        this.latestTime = latestTime;
    }
}
