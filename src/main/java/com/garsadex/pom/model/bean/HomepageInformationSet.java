/*
 * Stores one page of homepage news items together with paging counters, a tab id and a title. If
 * no title was set, getTitle fills it from the static TITLES table indexed by id and keeps it in
 * the field.
 */
package com.garsadex.pom.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 保存服务器返回的首页资讯数据
 */
public class HomepageInformationSet {

    /**
     * Default tab titles, indexed by id from 0 to 5.
     */
    public static final String[] TITLES = {"全部", "产品", "方案", "渠道", "冲刺", "区域"};

    public int id;
    public String title;

    @SerializedName("data")
    public List<HomepageInformation> homepageInformations;

    public int current_page;

    public int last_page;

    public int total;

    public String per_page;

    public int getCurrent_page() {
        return current_page;
    }

    public List<HomepageInformation> getHomepageInformations() {
        return homepageInformations;
    }

    public int getId() {
        return id;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public String getTitle() {
        if(title == null) {
            // Lazy fallback: with title null and id 2, the title becomes TITLES[2] and is kept for
            // later calls. An id outside 0 to 5 throws ArrayIndexOutOfBoundsException.
            title = TITLES[id];
        }
        return title;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setHomepageInformations(List<HomepageInformation> homepageInformations) {
        this.homepageInformations = homepageInformations;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Holder for a single deleted count, separate from the outer class's fields.
     */
    public static class DeleteSuccessData {

        public int deleted;

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }
    }
}
