/*
 * Plain holder for one case: an id, a title, a url and an image url, read through getters.
 */
package com.garsadex.pom.model.bean;

/**
 * One successful case.
 */
public class SuccessfulCase {

    public int id;
    public String title;
    public String url;
    public String imgUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
