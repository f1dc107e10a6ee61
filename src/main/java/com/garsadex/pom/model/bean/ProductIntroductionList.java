/*
 * Paged list of DataBean rows: current_page, last_page and total carry the paging counts, and data
 * holds this page's rows. Setters cover the three counts only, so data is set directly.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * One page of the versions or models of a product branch.
 */
public class ProductIntroductionList {

    public int current_page;
    public int last_page;
    public int total;
    public List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One version or model row: its id, a title and the update time kept as the raw updated_at
     * string.
     */
    public static class DataBean {

        public int id;
        public String title;
        public String updated_at;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
