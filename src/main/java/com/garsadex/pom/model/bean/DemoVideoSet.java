/*
 * Holds one video category (its id and name) with one page of its videos and the paging counters
 * that come with them.
 */
package com.garsadex.pom.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemoVideoSet {

    public int id;

    /**
     * Gson fills name from the JSON key cate_name.
     */
    @SerializedName("cate_name")
    public String name;
    /**
     * The page's rows come in under the JSON key data, not videos.
     */
    @SerializedName("data")
    public List<DemoVideo> videos;
    public int current_page;
    public int last_page;
    public int total;
    /**
     * Page size is a String, while the other counters are ints.
     */
    public String per_page;

    public int getCurrent_page() {
        return current_page;
    }

    public int getId() {
        return id;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getName() {
        return name;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this object.
     */
    public List<DemoVideo> getVideos() {
        return videos;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVideos(List<DemoVideo> videos) {
        this.videos = videos;
    }
}
