/*
 * Plain holder for a banner's id, name, image url and type, with getters and setters, plus getUrl,
 * which derives the page address from id.
 */
package com.garsadex.pom.model.bean;

import android.annotation.SuppressLint;

/**
 * A homepage banner; it opens the information item of its id. Also a row of the ImageBanner table.
 */
public class ImageBanner {

    public long id;
    public String infor_name;
    public String banner_url;
    public int type;

    public long getId() {
        return id;
    }

    public String getInfor_name() {
        return infor_name;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfor_name(String infor_name) {
        this.infor_name = infor_name;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Formats id as a decimal into a fixed address, so id 12 gives a url ending in /view/12.
     * DefaultLocale is suppressed because String.format here runs with the device locale.
     */
    @SuppressLint("DefaultLocale")
    public String getUrl() {
        return String.format("http://api.example:8086/api/infor/view/%d", id);
    }
}
