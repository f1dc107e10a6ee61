/*
 * Generic page wrapper: data holds the page's items of type T, and last_page the number of the
 * final page.
 */
package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * One page of a list.
 */
public class PagerData<T> {

    public List<T> data;
    public int last_page;

    public List<T> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }
}
