/*
 * One page of SalesTool entries with current_page and last_page; setData replaces the list itself
 * rather than adding to it.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * One page of sales tools.
 */
public class SalesToolSet {

    public int current_page;
    public int last_page;
    public List<SalesTool> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<SalesTool> getData() {
        return data;
    }

    public void setData(List<SalesTool> data) {
        this.data = data;
    }
}
