/*
 * Plain holder for one tool: an id, a display name, a link url and an image url, with getters
 * only.
 */
package com.garsadex.pom.model.bean;

/**
 * One sales tool.
 */
public class SalesTool {

    public int id;
    public String name;
    public String url;
    public String imgUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
