/*
 * Plain holder for one video: an id, a display name, an image url and a video url, read through
 * getters only.
 */
package com.garsadex.pom.model.bean;

/**
 * One video of a demo video set.
 */
public class DemoVideo {

    public int id;
    public String name;
    public String imgUrl;
    public String videoUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
