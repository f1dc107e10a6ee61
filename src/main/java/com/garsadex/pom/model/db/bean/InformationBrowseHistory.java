/*
 * Records that an item with a given id was browsed, by which user and when; two records are equal
 * when their ids match.
 */
package com.garsadex.pom.model.db.bean;

import java.sql.Date;

public class InformationBrowseHistory {

    public long id;
    //用户id
    public int userId;
    //浏览时间
    public Date browseDate;

    public InformationBrowseHistory() {
    }

    /**
     * Leaves browseDate null and userId 0.
     */
    public InformationBrowseHistory(long id) {
        this.id = id;
    }

    public InformationBrowseHistory(long id, Date browseDate) {
        this.id = id;
        this.browseDate = browseDate;
    }

    public InformationBrowseHistory(long id, Date browseDate, int userId) {
        this.id = id;
        this.browseDate = browseDate;
        this.userId = userId;
    }

    public Date getBrowseDate() {
        return browseDate;
    }

    public long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setBrowseDate(Date browseDate) {
        this.browseDate = browseDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        // Only id is compared: two records with id 5 but different users or dates are equal, so
        // list lookups and removals match on the id alone.
        if (!(obj instanceof InformationBrowseHistory)) return false;
        return id == ((InformationBrowseHistory) obj).id;
    }
}
