/*
 * One page of entries: current_page, last_page and total carry the paging counts, and data holds
 * this page's entries. Setters cover the three counts but not data, which is only set directly.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * One page of product folders and files.
 */
public class ProductFileFolderData {

    public int current_page;
    public int last_page;
    public int total;
    public List<ProductFileFolder> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public List<ProductFileFolder> getData() {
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
}
